/* Stand-in for the YXF channel SDK's role data. */
package com.game.sdk.domain;

/**
 * Holds five strings set by setters; toString joins them with commas for YXFSDKManager's calls
 * log.
 */
public class RoleInfo {
	private String roleName;
	private String roleLevel;
	private String roleVIP;
	private String serverID;
	private String serverName;

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleVIP(String roleVIP) {
		this.roleVIP = roleVIP;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	@Override
	public String toString() {
		return roleName + "," + roleLevel + "," + roleVIP + "," + serverID + "," + serverName;
	}
}
