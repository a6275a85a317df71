package com.hn669.sdk.base;

import com.hn669.sdk.HN669ProductQueryResult;
import com.hn669.sdk.verify.HN669Token;

import java.util.List;

/**
 * The SDK listener includes log-in, log-out, account switch, auth and product query callbacks.
 */
public interface IHN669SDKListener {
    void onResult(int code, String msg);
    void onLogout();
    void onSwitchAccount();
    /**
     * Overload of onSwitchAccount() that also carries the account id being switched to.
     */
    void onSwitchAccount(String account_id);
    void onLoginResult(String result);
    /**
     * Receives the verified HN669Token after authentication.
     */
    void onAuthResult(HN669Token token);
    /**
     * Product query callback
     *
     * @param data queried products
     */
    void onProductQueryResult(List<HN669ProductQueryResult> data);
}
