/*
 * Adapts the HN669 user interface to the YXF channel by passing login, extra data and exit to the
 * YXFanSDK singleton; construction registers a YXFanActivityCallback.
 */
package com.hn669.sdk;

import android.app.Activity;

import com.hn669.sdk.utils.Arrays;

public class YXFanUser extends HN669UserAdapter {

	public YXFanUser(Activity activity) {
		HN669SDK.getInstance().setActivityCallback(new YXFanActivityCallback());
	}

	@Override
	public void login() {
		YXFanSDK.getInstance().login();
	}

	@Override
	public void submitExtraData(HN669UserExtraData userData) {
		YXFanSDK.getInstance().submitGameData(userData);
	}

	@Override
	public void exit() {
		YXFanSDK.getInstance().exit();
	}

	/**
	 * isSupportMethod answers true for these three names only.
	 */
	private String[] supportedMethods = new String[] { "login", "exit", "submitExtraData" };

	@Override
	public boolean isSupportMethod(String methodName) {
		return Arrays.contain(supportedMethods, methodName);
	}

}
