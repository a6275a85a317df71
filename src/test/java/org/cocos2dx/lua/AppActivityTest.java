/*
 * Tests the app that AppTest starts: AppActivity must initialise the channel SDK and send a device
 * report to the replacement server, and Lua must be able to read the device id through
 * AppInterface.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.hn669.server.HN669Server;

import org.junit.Test;

import java.util.Map;
import java.util.concurrent.Callable;

public class AppActivityTest extends AppTest {

	@Test
	public void startInitsTheSdkAndReportsTheDevice() throws Exception {
		assertTrue(logged("init result.code:1;msg:init success"));

		// The report may arrive after setup returns, so the main looper is run until the server
		// has stored one.
		await(new Callable<Boolean>() {
			public Boolean call() {
				return !HN669Server.devices.isEmpty();
			}
		});
		Map<String, String> device = HN669Server.devices.get(0);
		assertEquals("1001", device.get("appID"));
		assertEquals("22", device.get("channelID"));
		assertEquals(DEVICE_ID, device.get("deviceID"));
		assertEquals(Build.MODEL, device.get("deviceType"));
		assertEquals("1", device.get("deviceOS"));
		assertEquals("02:00:00:00:00:00", device.get("mac"));
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		// deviceDpi is width#height in pixels; for example, a 1080 by 1920 screen gives
		// "1080#1920".
		assertEquals(width + "#" + height, device.get("deviceDpi"));
	}

	@Test
	public void luaGetsTheDeviceId() {
		assertEquals(DEVICE_ID, AppInterface.callJava("GetPhoneDeviceId", "", ""));
	}
}
