/* Stand-in for the YXF channel SDK's sign-in listener. */
package com.game.sdk.domain;

public interface OnLoginListener {
	void loginSuccess(LogincallBack logincallBack);
	void loginError(LoginErrorMsg loginErrorMsg);
}
