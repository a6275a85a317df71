/*
 * The field names are the form keys. HN669Platform.verifyLogin sets all three, with extension
 * holding the channel's login JSON.
 */
package com.hn669.sdk.http.params;

/**
 * The login verification request.
 */
public class LoginRequestParams {

	private String appID;
	private String channelID;
	private String extension;

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
