/*
 * AsyncResponseHandler's implementation posts each call, flag included, to the main looper
 * unchanged.
 */
package com.hn669.sdk.http.handler;

/**
 * Receives a task's outcome on the HTTP thread; each call carries the task id.
 */
public interface ResponseHanderInterface {
	void onSendRequest(int flag);
	void onResponseSuccess(int flag, String responseStr);
	void onCancel(int flag);
	void onException(int flag, Exception ex);
}
