/*
 * Gives every activity hook an empty body, so the lifecycle calls forwarded through HN669SDK's
 * onStart, onResume and the rest end here with no effect. HN669SDK has no method that forwards
 * onCreate, onConfigurationChanged, onRequestPermissionResult or onBackPressed at all.
 */
package com.hn669.sdk;

import android.content.Intent;
import android.content.res.Configuration;

import com.hn669.sdk.base.IHN669ActivityCallback;

/**
 * The YXF channel needs none of the activity's lifecycle calls.
 */
public class YXFanActivityCallback implements IHN669ActivityCallback {
	@Override
	public void onCreate() {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onDestroy() {
	}
}
