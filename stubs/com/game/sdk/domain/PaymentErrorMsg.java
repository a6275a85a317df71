/* Stand-in for the YXF channel SDK's payment error. */
package com.game.sdk.domain;

public class PaymentErrorMsg {
	public String msg;

	public PaymentErrorMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "PaymentErrorMsg{msg=" + msg + "}";
	}
}
