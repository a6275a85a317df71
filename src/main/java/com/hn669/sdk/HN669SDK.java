/*
 * Keeps the process-wide SDK state in one instance made on first use: the activity, the app and
 * channel ids read from the manifest meta-data, the channel's user plugin and three listeners.
 * HN669Platform sets the SDK listener and then calls init. From then on, results from the plugin
 * and from the login check reach that listener through onResult, onLoginResult, onAuthResult and
 * onLogout. The lifecycle methods at the end only forward to the activity callback, so it must be
 * set before the first of them runs.
 */
package com.hn669.sdk;

import android.app.Activity;
import android.content.Intent;

import com.hn669.sdk.analytics.HN669Device;
import com.hn669.sdk.analytics.HN669Manager;
import com.hn669.sdk.base.IHN669ActivityCallback;
import com.hn669.sdk.base.IHN669SDKListener;
import com.hn669.sdk.platform.HN669ExitListener;
import com.hn669.sdk.verify.HN669Token;

/**
 * The SDK's core: the app's settings from the meta-data, the channel's user plugin, and the
 * listener that every result goes to.
 */
public class HN669SDK {

	private static HN669SDK instance;

	/**
	 * The activity given to init. HN669Platform reads it back for meta-data lookups and device
	 * data.
	 */
	private Activity context;
	private IHN669SDKListener listener;
	private IHN669ActivityCallback activityCallback;
	private HN669ExitListener exitListener;
	private HN669UserAdapter userPlugin;
	private int appID;
	private String appKey;
	private int channel;
	private int subChannel;

	private HN669SDK() {
	}

	/**
	 * Made on the first call and then kept for the rest of the process; nothing here resets it.
	 */
	public static HN669SDK getInstance() {
		if (instance == null) {
			instance = new HN669SDK();
		}
		return instance;
	}

	public void init(Activity activity) {
		this.context = activity;
		// getMetaData gives null for a missing key, and parseInt then throws
		// NumberFormatException. So HN669_APPID, HN669_CHANNEL and HN669_SUBCHANNEL must all be in
		// the manifest as numbers.
		appID = Integer.parseInt(HN669SDKTools.getMetaData(activity, "HN669_APPID"));
		appKey = HN669SDKTools.getMetaData(activity, "HN669_APPKEY");
		channel = Integer.parseInt(HN669SDKTools.getMetaData(activity, "HN669_CHANNEL"));
		subChannel = Integer.parseInt(HN669SDKTools.getMetaData(activity, "HN669_SUBCHANNEL"));
		userPlugin = new YXFanUser(activity);
		// This goes straight to the listener, so setSDKListener must have run before init. Through
		// HN669Platform it reaches the game as onInitResult(1, "init success").
		onResult(1, "init success");

		// The game has already heard of init before the device data is collected. A null device
		// skips the report.
		HN669Device device = HN669Manager.getInstance().collectDeviceInfo(activity, appID, channel, subChannel);
		if (device != null) {
			HN669Manager.getInstance().submitDeviceInfo(activity,
					HN669SDKTools.getMetaData(activity, "HN669_DEVICE_URL"), appKey, device);
		}
	}

	public Activity getContext() {
		return context;
	}

	public HN669UserAdapter getUserPlugin() {
		return userPlugin;
	}

	public int getAppID() {
		return appID;
	}

	public String getAppKey() {
		return appKey;
	}

	public int getCurrChannel() {
		return channel;
	}

	public int getSubChannel() {
		return subChannel;
	}

	public void setSDKListener(IHN669SDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(IHN669ActivityCallback callback) {
		this.activityCallback = callback;
	}

	public HN669ExitListener getExitListener() {
		return exitListener;
	}

	public void setExitListener(HN669ExitListener exitListener) {
		this.exitListener = exitListener;
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onLoginResult(String result) {
		listener.onLoginResult(result);
	}

	public void onAuthResult(HN669Token token) {
		listener.onAuthResult(token);
	}

	public void onLogout() {
		listener.onLogout();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityCallback.onActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		activityCallback.onNewIntent(intent);
	}

	public void onRestart() {
		activityCallback.onRestart();
	}

	public void onStart() {
		activityCallback.onStart();
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}
}
