/*
 * HN669Platform calls logout or exit only when isSupportMethod returns true for "logout" or
 * "exit"; otherwise it answers the game itself.
 */
package com.hn669.sdk;

/**
 * Base of a channel's user plugin. A plugin that has no logout of its own leaves logout() as it
 * is and does not name it in isSupportMethod.
 */
public abstract class HN669UserAdapter {

	public abstract void login();

	public void logout() {
	}

	public abstract void submitExtraData(HN669UserExtraData userData);

	public abstract void exit();

	public abstract boolean isSupportMethod(String methodName);
}
