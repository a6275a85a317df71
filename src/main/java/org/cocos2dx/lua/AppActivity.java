/*
 * Forwards each lifecycle call of the Cocos2d-x activity to SdkManager after the framework's own
 * handling has run.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: starts the SDK and hands it the activity's lifecycle.
 */
public class AppActivity extends Cocos2dxActivity {

	private SdkManager sdkManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity as the bridge's static instance before the SDK starts, so that
		// callJava and jsonCallbackRunGL can reach it.
		new AppInterface(this);
		// Created only here, so every later lifecycle method relies on onCreate having run first.
		sdkManager = new SdkManager();
		sdkManager.initSDK(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		sdkManager.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		sdkManager.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sdkManager.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		sdkManager.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		sdkManager.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sdkManager.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		sdkManager.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		sdkManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		sdkManager.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so pressing back never closes the activity by itself; it goes only
		// to sdkManager.exit.
		sdkManager.exit();
	}
}
