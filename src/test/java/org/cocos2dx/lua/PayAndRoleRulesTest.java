/*
 * Tests the rules around pay and role data. Before login both are refused with init code 7. An
 * unpaid channel result gives Lua pay code 11. A pay JSON without ext makes no showPay call. Role
 * data with logId 2 goes to the channel as scene 1, while logId 6 is not sent.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.cocos2dx.lua.PayAndRoleTest.PAY;
import static org.cocos2dx.lua.PayAndRoleTest.lastChannelCall;
import static org.cocos2dx.lua.PayAndRoleTest.role;

import com.game.sdk.YXFSDKManager;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.concurrent.Callable;

/**
 * The channel's uid stays from a sign-in for the JVM's life: the test before any login runs first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PayAndRoleRulesTest extends AppTest {

	@Test
	public void aBeforeLoginPayAndRoleDataAnswerCode7() throws Exception {
		AppInterface.callJava("SdkPay", PAY, "");
		AppInterface.callJava("SdkLog", role(1), "");

		// Neither a channel call, not even showLogin, nor a Lua call was made.
		assertTrue(YXFSDKManager.calls.isEmpty());
		assertTrue(logged("init result.code:7;msg:The sdk has not been logged in yet."));
		assertTrue(Cocos2dxLuaJavaBridge.calls.isEmpty());
		// The role report without a verified user is refused by the server.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return logged("submit user info failed. the state is code: 2 msg: missing userID");
			}
		});
	}

	@Test
	public void unpaidIsCode11() throws Exception {
		login();
		AppInterface.callJava("SdkPay", PAY, "");
		assertEquals("event_sdk_pay(11)", awaitLua());
	}

	@Test
	public void payWithAMissingKeyShowsNoPayScreen() throws Exception {
		login();
		assertEquals("", AppInterface.callJava("SdkPay", PAY.replace("\"ext\"", "\"extra\""), ""));
		// After login the call list holds only showLogin, so the last call still being showLogin
		// proves that showPay never ran.
		assertEquals("showLogin", lastChannelCall());
	}

	@Test
	public void sceneSwapsTypes1And2AndLeavesOtherTypesUnsent() throws Exception {
		login();
		AppInterface.callJava("SdkLog", role(2), "");
		assertEquals("getRoleInfo 1 Hero,12,null,3,S3", lastChannelCall());
		AppInterface.callJava("SdkLog", role(6), "");
		// The two calls are showLogin and the scene-1 getRoleInfo, so logId 6 added none.
		assertEquals(2, YXFSDKManager.calls.size());
	}
}
