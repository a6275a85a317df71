/*
 * A request bean that PostRequestParams turns into a form, using each field name as a key, so
 * renaming a field changes what the server receives. Every field is a String, and a field left
 * null is left out of the form.
 */
package com.hn669.sdk.http.params;

/**
 * The device report request.
 */
public class DeviceInfoRequestParams {

	private String appID;
	private String channelID;
	private String deviceID;
	private String mac;
	private String deviceType;
	private String deviceOS;
	private String deviceDpi;

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setDeviceOS(String deviceOS) {
		this.deviceOS = deviceOS;
	}

	public void setDeviceDpi(String deviceDpi) {
		this.deviceDpi = deviceDpi;
	}
}
