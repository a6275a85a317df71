/*
 * Moves the four outcomes of an HTTP task from the worker thread to Android's main thread. The
 * engine is given the interface from getResponseHanderInterface. Each of its methods posts a
 * Runnable that calls the matching abstract onAsync method, so subclass code always runs on the
 * main looper, in the order the worker reported the outcomes.
 */
package com.hn669.sdk.http.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Receives a task's outcome on the main thread.
 */
public abstract class AsyncResponseHandler {

	/**
	 * Bound to the main looper explicitly, so a subclass can be built on any thread, even one that
	 * has no looper.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public abstract void onAsyncSendRequest(int flag);

	public abstract void onAsyncResponseSuccess(int flag, String responseStr);

	public abstract void onAsyncCancel(int flag);

	public abstract void onAsyncException(int flag, Exception ex);

	/**
	 * The HTTP thread's side: each call is posted to the main looper.
	 */
	public ResponseHanderInterface getResponseHanderInterface() {
		return new ResponseHanderInterface() {
			@Override
			public void onSendRequest(final int flag) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						onAsyncSendRequest(flag);
					}
				});
			}

			@Override
			public void onResponseSuccess(final int flag, final String responseStr) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						onAsyncResponseSuccess(flag, responseStr);
					}
				});
			}

			@Override
			public void onCancel(final int flag) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						onAsyncCancel(flag);
					}
				});
			}

			@Override
			public void onException(final int flag, final Exception ex) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						onAsyncException(flag, ex);
					}
				});
			}
		};
	}
}
