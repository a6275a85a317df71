/*
 * Tests each way a Lua login fails: no channel account, an empty sign, a stopped server, and no
 * network. The first three end in event_sdk_login_fail(). Without a network the channel is never
 * asked, init code 0 is logged, and Lua hears nothing.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.game.sdk.YXFSDKManager;
import com.hn669.server.HN669Server;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginErrorTest extends AppTest {

	@Test
	public void channelRefusalShowsItsMessageAndFails() throws Exception {
		AppInterface.callJava("SdkLogin", "", "");
		// The toast shows the msg of the channel's sign-in error.
		assertEquals("No account has signed in", ShadowToast.getTextOfLatestToast());
		assertEquals("event_sdk_login_fail()", awaitLua());
	}

	@Test
	public void serverRefusalFails() throws Exception {
		// The channel accepts the empty sign, so the failure must come from the server's check.
		YXFSDKManager.signIn("42", "");
		AppInterface.callJava("SdkLogin", "", "");
		assertEquals("event_sdk_login_fail()", awaitLua());
	}

	@Test
	public void unreachableServerFails() throws Exception {
		// stop clears the field that start checks, so the next test's startApp starts a new
		// server.
		HN669Server.stop();
		YXFSDKManager.signIn("42", "sign-42");
		AppInterface.callJava("SdkLogin", "", "");
		assertEquals("event_sdk_login_fail()", awaitLua());
	}

	@Test
	public void withoutNetworkNoSignInIsShown() throws Exception {
		YXFSDKManager.signIn("42", "sign-42");
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		AppInterface.callJava("SdkLogin", "", "");
		// Idling first lets any posted work run, so the empty lists below mean that nothing was
		// called at all.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(YXFSDKManager.calls.isEmpty());
		assertTrue(logged("init result.code:0;msg:The network now is unavailable"));
		assertTrue(Cocos2dxLuaJavaBridge.calls.isEmpty());
	}
}
