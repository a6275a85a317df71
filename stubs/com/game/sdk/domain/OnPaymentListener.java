/* Stand-in for the YXF channel SDK's payment listener. */
package com.game.sdk.domain;

public interface OnPaymentListener {
	void paymentSuccess(PaymentCallback paymentCallback);
	void paymentError(PaymentErrorMsg paymentErrorMsg);
}
