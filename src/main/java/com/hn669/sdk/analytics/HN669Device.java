/*
 * Holds one device's identity and screen data together with the app and channel ids. It is the
 * bean for the device report that HN669SDK.init asks HN669Manager to collect, and submits only
 * when that call returns non-null.
 */
package com.hn669.sdk.analytics;

/**
 * A device report for the HN669 server.
 */
public class HN669Device {

	/**
	 * This is a boxed Integer, unlike subChannelID, so it stays null when left unset. The int
	 * fields default to 0 instead.
	 */
	private Integer appID;
	private Integer channelID;
	private int subChannelID;
	private String deviceID;
	private String mac;
	private String deviceType;
	private int deviceOS;
	private String deviceDpi;

	public Integer getAppID() {
		return appID;
	}

	public void setAppID(Integer appID) {
		this.appID = appID;
	}

	public Integer getChannelID() {
		return channelID;
	}

	public void setChannelID(Integer channelID) {
		this.channelID = channelID;
	}

	public void setSubChannelID(int subChannelID) {
		this.subChannelID = subChannelID;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public int getDeviceOS() {
		return deviceOS;
	}

	public void setDeviceOS(int deviceOS) {
		this.deviceOS = deviceOS;
	}

	public String getDeviceDpi() {
		return deviceDpi;
	}

	public void setDeviceDpi(String deviceDpi) {
		this.deviceDpi = deviceDpi;
	}
}
