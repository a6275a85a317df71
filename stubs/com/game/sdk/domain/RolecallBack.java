/* Stand-in for the YXF channel SDK's role call result. */
package com.game.sdk.domain;

public class RolecallBack {
	public String msg;

	public RolecallBack(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "RolecallBack{msg=" + msg + "}";
	}
}
