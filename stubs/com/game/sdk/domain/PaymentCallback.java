/* Stand-in for the YXF channel SDK's payment result. */
package com.game.sdk.domain;

public class PaymentCallback {
	public String msg;

	public PaymentCallback(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "PaymentCallback{msg=" + msg + "}";
	}
}
