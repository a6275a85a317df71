/*
 * Tests that a Lua login hands Lua the server's token JSON through event_sdk_login_succ, and that
 * a Lua logout is reported back to Lua.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.sdk.YXFSDKManager;
import com.hn669.server.HN669Server;

import org.json.JSONObject;
import org.junit.Test;

public class LoginTest extends AppTest {

	@Test
	public void luaLoginGetsTheTokenThatTheServerIssued() throws Exception {
		YXFSDKManager.signIn("42", "sign-42");
		assertEquals("", AppInterface.callJava("SdkLogin", "", ""));

		String call = awaitLua();
		String prefix = "event_sdk_login_succ(";
		assertTrue(call, call.startsWith(prefix));
		// Cuts the prefix and the closing parenthesis to leave the JSON argument.
		JSONObject token = new JSONObject(call.substring(prefix.length(), call.length() - 1));
		assertEquals("42", token.getString("userId"));
		assertEquals(1001, token.getInt("appId"));
		// The token must be one the replacement server generated, not one made on the device.
		assertEquals(HN669Server.tokens.get(0), token.getString("token"));
	}

	@Test
	public void luaLogoutIsReportedToLua() throws Exception {
		AppInterface.callJava("SdkLogout", "", "");
		assertEquals("event_sdk_logout_result()", awaitLua());
	}
}
