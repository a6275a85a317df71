/*
 * Base for the app tests. Before each test it starts the replacement server, empties the call
 * lists that the bridge and channel classes keep in static fields, and starts AppActivity with the
 * phone permission granted and a fixed device id. The helpers then drive the app as Lua would and
 * wait for its answers: await runs the main looper until a condition holds, awaitLua takes the
 * oldest Lua call, and login signs in through the channel and then through Lua.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.game.sdk.YXFSDKManager;
import com.hn669.server.HN669Server;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Starts the app as a device would: the HN669 server replacement running, READ_PHONE_STATE
 * granted, a device id, then AppActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static final String DEVICE_ID = "860000000000042";

	AppActivity activity;

	@Before
	public void startApp() throws Exception {
		// start returns at once when a server is already up, so one server serves every test in
		// the JVM until a test stops it.
		HN669Server.start();
		HN669Server.roles.clear();
		Cocos2dxLuaJavaBridge.calls.clear();
		YXFSDKManager.calls.clear();
		// Clears the signed-in account, so every test starts signed out of the channel unless it
		// calls signIn itself.
		YXFSDKManager.signIn(null, null);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
		// The id is set on the shadow before setup runs the activity's lifecycle, so the activity
		// reads DEVICE_ID when it starts.
		shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
		activity = controller.setup().get();
	}

	/** The player signs in to the channel, and Lua logs in. */
	static void login() throws Exception {
		YXFSDKManager.signIn("42", "sign-42");
		AppInterface.callJava("SdkLogin", "", "");
		assertTrue(awaitLua().startsWith("event_sdk_login_succ("));
	}

	/** Whether the app has logged msg. */
	static boolean logged(String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}

	/** Runs the main looper until the condition holds. */
	static void await(Callable<Boolean> condition) throws Exception {
		// Ten-second limit. Each round idles the main looper so that posted callbacks run, then
		// sleeps 10 ms so that server and worker threads can progress.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Waits for Lua's next call, and takes it. */
	static String awaitLua() throws Exception {
		final List<String> calls = Cocos2dxLuaJavaBridge.calls;
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !calls.isEmpty();
			}
		});
		// Removing the call means the next awaitLua waits for a newer one and does not see this
		// one again.
		return calls.remove(0);
	}
}
