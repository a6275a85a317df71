package com.hn669.sdk.http.params;

/**
 * The Alipay password red packet request; no field is set by the game.
 */
public class AlipayPwdRedRequestParams {
}
