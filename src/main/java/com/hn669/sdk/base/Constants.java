package com.hn669.sdk.base;

/**
 * HN669 Constants<br>
 * Common constants
 */
public class Constants {
	/** User Plugin */
	public static final int PLUGIN_TYPE_USER = 1;
	/** Payment Plugin */
	public static final int PLUGIN_TYPE_PAY= 2;
	/** Push Plugin */
	public static final int PLUGIN_TYPE_PUSH = 3;
	/** Share Plugin */
	public static final int PLUGIN_TYPE_SHARE = 4;
	/** Analytics Plugin */
	public static final int PLUGIN_TYPE_ANALYTICS = 5;
	/** Download Plugin */
	public static final int PLUGIN_TYPE_DOWNLOAD = 6;
}
