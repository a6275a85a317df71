/*
 * A form bean for the role report, turned into key=value pairs by PostRequestParams with these
 * field names as keys. Every field is a String, mirroring HN669UserLog with numbers held as text.
 * A null field, such as userID before a verified login, is not sent at all.
 */
package com.hn669.sdk.http.params;

/**
 * The role report request.
 */
public class RoleInfoRequestParams {

	private String userID;
	private String appID;
	private String channelID;
	private String serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	private String roleLevel;
	private String deviceID;
	private String opType;

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public void setChannelID(String channelID) {
		this.channelID = channelID;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setOpType(String opType) {
		this.opType = opType;
	}
}
