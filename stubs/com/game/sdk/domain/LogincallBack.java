/* Stand-in for the YXF channel SDK's sign-in result. */
package com.game.sdk.domain;

public class LogincallBack {
	public String userId;
	public String username;
	public String sign;
	public long logintime;
	public boolean isok;
}
