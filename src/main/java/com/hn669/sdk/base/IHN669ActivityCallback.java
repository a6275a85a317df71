/*
 * Declares Activity lifecycle, result, permission-result and back-press hooks, so an implementer
 * can receive the events a host Activity forwards to it, with matching Android Intent and
 * Configuration arguments.
 */
package com.hn669.sdk.base;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * Activity callback methods
 */
public interface IHN669ActivityCallback {
    public void onCreate();
    public void onNewIntent(Intent intent);
    public void onRestart();
    public void onConfigurationChanged(Configuration newConfig);
    public void onActivityResult(int requestCode, int resultCode, Intent data);
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
    public void onStart();
    public void onResume();
    public void onPause();
    public void onStop();
    public void onBackPressed();
    public void onDestroy();
}
