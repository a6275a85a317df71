/*
 * Runs one HTTP request on a worker thread, reading the response body as UTF-8 text in chunks of
 * up to 1024 chars and reporting to an optional handler: onSendRequest first, then
 * onResponseSuccess, onException or onCancel. Cancellation is cooperative: cancel sets a flag that
 * is checked, together with thread interruption, after the stream opens and after each chunk. Ids
 * come from a synchronized static counter, and a finished task removes itself from HttpEngine's
 * map.
 */
package com.hn669.sdk.http;

import com.hn669.sdk.http.handler.ResponseHanderInterface;
import com.hn669.sdk.http.params.PostRequestParams;
import com.hn669.sdk.http.requester.HttpRequester;
import com.hn669.sdk.log.Log;
import com.hn669.sdk.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * HTTP task
 */
public final class HttpEngineTask implements Runnable {
	private static final String TAG = HttpEngineTask.class.getSimpleName();
	private final HttpRequester httpRequester;
	private final HttpEngineInfo engineInfo;
	private final ResponseHanderInterface handler;
	private final int taskId;
	/**
	 * Atomic because cancel is called from another thread while run reads the flag on the worker
	 * thread.
	 */
	private AtomicBoolean isCanceled = new AtomicBoolean(false);

	private HttpEngineTask(HttpEngineInfo info) {
		this.httpRequester = info.requester;
		this.handler = info.handler;
		this.engineInfo = info;
		// The id is taken when the task is built, so each task gets its own id even if it is never
		// submitted.
		this.taskId = EngineTaskCount.next();
	}

	public static HttpEngineTask createHttpGetEngineTask(String url, ResponseHanderInterface handler) {
		return createHttpEngineTask(url, HttpRequester.Method.GET, null, handler);
	}

	public static HttpEngineTask createHttpPostEngineTask(String url, PostRequestParams params,
			ResponseHanderInterface handler) {
		return createHttpEngineTask(url, HttpRequester.Method.POST, params, handler);
	}

	/**
	 * Create HTTP request task
	 */
	protected static HttpEngineTask createHttpEngineTask(String url, HttpRequester.Method httpMethod, PostRequestParams params,
			ResponseHanderInterface handler) {
		return new HttpEngineTask(new HttpEngineInfo(url, httpMethod, params, handler));
	}

	public final int getCurrentTaskId() {
		return taskId;
	}

	public final void cancel() {
		isCanceled.set(true);
	}

	private void checkTaskCancelled() throws TaskCancelledException {
		if (isTaskInterrupted() || isCancelledTask()) {
			throw new TaskCancelledException();
		}
	}

	private boolean isTaskInterrupted() {
		// Thread.interrupted also clears the interrupt flag, so one interruption is seen by only
		// one check.
		boolean interrupted = Thread.interrupted();
		if (interrupted) {
			Log.d(TAG, "isTaskInterrupted ---> Thread is interrupted.");
		}
		return interrupted;
	}

	private boolean isCancelledTask() {
		return isCanceled.get();
	}

	@Override
	public void run() {
		if (handler != null) {
			handler.onSendRequest(taskId);
		}

		StringBuilder result = new StringBuilder();
		InputStream input = null;
		InputStreamReader reader = null;
		try {
			input = httpRequester.getInputStream(engineInfo.url, engineInfo.httpMethod, engineInfo.requestParams);
			reader = new InputStreamReader(input, "utf-8");
			// Checked before reading, so a task cancelled while it was queued or connecting reads
			// no body.
			checkTaskCancelled();
			char buf[] = new char[1024];
			int len;
			// For example, a 2500-char body typically arrives as 1024, 1024 and 452 chars, with a
			// cancel check after each.
			while ((len = reader.read(buf)) != -1) {
				result.append(buf, 0, len);
				checkTaskCancelled();
			}
			if (handler != null) {
				handler.onResponseSuccess(taskId, result.toString());
			}
			Log.d(TAG, "run ---> response result: " + result.toString());
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "run ---> UnsupportedEncodingException");
			if (handler != null) {
				handler.onException(taskId, e);
			}
		} catch (IOException e) {
			Log.e(TAG, "run ---> IOException");
			if (handler != null) {
				handler.onException(taskId, e);
			}
		} 
		catch (TaskCancelledException e) {
			Log.e(TAG, "run ---> TaskCancelledException");
			if (handler != null) {
				handler.onCancel(taskId);
			}
		} 
		finally {
			IoUtils.closeSilently(reader);
			IoUtils.closeSilently(input);
			// Removes this task's entry from the engine's map; setting the flag on a finished task
			// has no effect.
			HttpEngine.getInstance().cancelTask(taskId);
		}
	}

	private static class EngineTaskCount {
		private static int count = 0;

		public static synchronized int next() {
			// Ids start at 1; when the counter passes Integer.MAX_VALUE it becomes negative, is
			// reset and returns 0, so ids stay non-negative.
			if (++count < 0) {
				count = 0;
			}
			return count;
		}
	}

	private static class TaskCancelledException extends Exception {
	}
}
