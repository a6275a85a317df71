/* Stand-in for the YXF channel SDK's role call listener. */
package com.game.sdk.domain;

public interface onRoleListener {
	void onSuccess(RolecallBack rolecallBack);
	void onError(RolecallBack rolecallBack);
}
