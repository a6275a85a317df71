/*
 * Stand-in for the YXF channel SDK's manager: no channel server and no screens. Sign-in answers
 * loginSuccess for the account that the player has signed in with (signIn), else loginError;
 * billing answers unpaid (paymentError) unless a test's own call of setPaying(true) has set it to
 * pay; getRoleInfo and LoginOut answer onSuccess. Each call is kept in calls.
 */
package com.game.sdk;

import android.app.Activity;
import android.content.Context;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;
import com.game.sdk.domain.OnLoginListener;
import com.game.sdk.domain.OnPaymentListener;
import com.game.sdk.domain.PaymentCallback;
import com.game.sdk.domain.PaymentErrorMsg;
import com.game.sdk.domain.RoleInfo;
import com.game.sdk.domain.RolecallBack;
import com.game.sdk.domain.onRoleListener;

import java.util.ArrayList;
import java.util.List;

public class YXFSDKManager {

	public static final List<String> calls = new ArrayList<String>();

	private static YXFSDKManager instance;
	private static String account;
	private static String sign;
	private static boolean paying;

	public static YXFSDKManager getInstance(Context context) {
		if (instance == null) {
			instance = new YXFSDKManager();
		}
		return instance;
	}

	/** The player signs in to the channel with an account; the channel vouches with sign. */
	public static void signIn(String userId, String userSign) {
		account = userId;
		sign = userSign;
	}

	public static void setPaying(boolean pay) {
		paying = pay;
	}

	public void showLogin(Activity activity, boolean showQuickLogin, OnLoginListener listener) {
		calls.add("showLogin");
		if (account == null) {
			listener.loginError(new LoginErrorMsg(-1, "No account has signed in"));
			return;
		}
		LogincallBack callBack = new LogincallBack();
		callBack.userId = account;
		callBack.username = "player" + account;
		callBack.sign = sign;
		callBack.logintime = System.currentTimeMillis() / 1000L;
		callBack.isok = true;
		listener.loginSuccess(callBack);
	}

	public void showPay(Activity activity, String roleId, String money, String serverId, String productName,
			String productDesc, String attach, OnPaymentListener listener) {
		calls.add("showPay " + roleId + "," + money + "," + serverId + "," + productName + "," + productDesc + "," + attach);
		if (paying) {
			listener.paymentSuccess(new PaymentCallback("paid " + money));
		} else {
			listener.paymentError(new PaymentErrorMsg("unpaid"));
		}
	}

	public void getRoleInfo(Context context, RoleInfo role, int scene, onRoleListener listener) {
		calls.add("getRoleInfo " + scene + " " + role);
		listener.onSuccess(new RolecallBack("role received"));
	}

	public void LoginOut(RoleInfo role, int scene, onRoleListener listener) {
		calls.add("LoginOut " + scene + " " + role);
		listener.onSuccess(new RolecallBack("logged out"));
	}
}
