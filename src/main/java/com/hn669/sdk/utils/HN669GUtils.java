/*
 * Reads device identity and screen size from Android system services for the HN669 reports.
 */
package com.hn669.sdk.utils;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Device data for the device report.
 */
public class HN669GUtils {

	public static String getDeviceID(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// Read through the application context, from the current Wi-Fi connection info.
		return wifi.getConnectionInfo().getMacAddress();
	}

	/**
	 * The screen size in pixels as "width×height".
	 */
	public static String getScreenDpi(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// A 1080 by 1920 screen gives "1080×1920". The separator is the multiplication sign, not
		// the letter x.
		return dm.widthPixels + "×" + dm.heightPixels;
	}
}
