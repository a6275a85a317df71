/*
 * Holds the userId, token and appId taken from the login check's data object; the constructor
 * alone sets them.
 */
package com.hn669.sdk.verify;

/**
 * The login token that the HN669 server issued.
 */
public class HN669Token {

	private String userId;
	private String token;
	private int appId;

	public HN669Token(String userId, String token, int appId) {
		this.userId = userId;
		this.token = token;
		this.appId = appId;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public int getAppId() {
		return appId;
	}
}
