/*
 * HN669Platform maps SDK result codes onto these calls: 5 is a failed login, 10 and 11 are payment
 * results, and every other code goes to onInitResult.
 */
package com.hn669.sdk.platform;

import com.hn669.sdk.HN669ProductQueryResult;
import com.hn669.sdk.verify.HN669Token;

import java.util.List;

/**
 * The game's listener for the SDK's results.
 */
public interface HN669InitListener {
	void onInitResult(int code, String msg);
	/**
	 * status 4 with the verified token, or 5 with null.
	 */
	void onLoginResult(int status, HN669Token token);
	void onLogout();
	void onPayResult(int code, String msg);
	void onProductQueryResult(List<HN669ProductQueryResult> productList);
	void onSwitchAccount(HN669Token token);
}
