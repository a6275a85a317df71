/*
 * Runs HTTP requests on one background thread through a process-wide singleton. Each request
 * method wraps the URL and parameters in an HttpEngineTask, records it in a map keyed by its task
 * id and queues it on the executor. The returned id is what cancelTask takes, and each task calls
 * cancelTask on itself when it finishes so that it leaves the map. After shutdown the executor
 * reference is cleared and nothing here rebuilds it, so every later submission returns -1.
 */
package com.hn669.sdk.http;

import com.hn669.sdk.http.handler.AsyncResponseHandler;
import com.hn669.sdk.http.params.AlipayPwdRedRequestParams;
import com.hn669.sdk.http.params.DeviceInfoRequestParams;
import com.hn669.sdk.http.params.LoginRequestParams;
import com.hn669.sdk.http.params.PostRequestParams;
import com.hn669.sdk.http.params.RoleInfoRequestParams;
import com.hn669.sdk.log.Log;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP engine
 */
public final class HttpEngine {

	private static final String TAG = HttpEngine.class.getSimpleName();
	/**
	 * A single-thread executor runs tasks one at a time, in the order they were submitted.
	 */
	ExecutorService httpThreadPool;
	/**
	 * Holds tasks that are queued or running, keyed by task id; an entry leaves on cancel or when
	 * its task finishes.
	 */
	ConcurrentHashMap<Integer, HttpEngineTask> tasks;
	private static HttpEngine instance;

	private HttpEngine() {
		httpThreadPool = Executors.newSingleThreadExecutor();
		tasks = new ConcurrentHashMap<Integer, HttpEngineTask>();
	}

	public static HttpEngine getInstance() {
		if (instance == null) {
			instance = new HttpEngine();
		}
		return instance;
	}

	/**
	 * Stop HTTP engine
	 */
	public void shutdown() {
		if (httpThreadPool != null && !httpThreadPool.isShutdown()) {
			httpThreadPool.shutdown();
			// Clearing the reference makes isShutdown and submitTask treat the engine as stopped;
			// shutdown still lets already queued tasks run.
			httpThreadPool = null;
			Log.d(TAG, "Destroy HttpEngine thread pool");
		}
	}

	/**
	 * Check if HTTP engine is stopped
	 */
	public boolean isShutdown() {
		return httpThreadPool == null ? true : httpThreadPool.isShutdown();
	}

	/**
	 * Submit HTTP task
	 */
	protected int submitTask(HttpEngineTask engineTask) {
		// Task ids from the counter are never negative, so -1 tells the caller that nothing was
		// queued.
		int curTaskId = -1;
		if (httpThreadPool != null && !httpThreadPool.isShutdown()) {
			curTaskId = engineTask.getCurrentTaskId();
			// The task is stored before execute so that its own removal in run's finally block
			// always finds the entry to remove.
			tasks.put(curTaskId, engineTask);
			httpThreadPool.execute(engineTask);
			Log.d(TAG, "Submit new task, id: " + curTaskId);
		}
		return curTaskId;
	}

	/**
	 * Cancel HTTP task
	 */
	public void cancelTask(int taskId) {
		Log.d(TAG, "Cancel old task, id: " + taskId);
		// The flag is set after removal, so a running task stops at its next check and reports
		// onCancel; an unknown or finished id does nothing.
		HttpEngineTask task = tasks.remove(taskId);
		if (task != null) {
			task.cancel();
		}
	}

	/**
	 * GET request
	 */
	protected int get(String url, AsyncResponseHandler responseHander) {
		HttpEngineTask engineTask = HttpEngineTask.createHttpGetEngineTask(url,
				responseHander == null ? null : responseHander.getResponseHanderInterface());
		return submitTask(engineTask);
	}
	
	/**
	 * POST request
	 */
	protected int post(String url, PostRequestParams params, AsyncResponseHandler responseHander) {
		HttpEngineTask engineTask = HttpEngineTask.createHttpPostEngineTask(url, params,
				responseHander == null ? null : responseHander.getResponseHanderInterface());
		return submitTask(engineTask);
	}

	/**
	 * User login
	 */
	public int login(String url, LoginRequestParams params, AsyncResponseHandler responseHander) {
		// Each upload method differs only in the parameter type that createRequestParams turns
		// into POST parameters.
		return post(url, PostRequestParams.createRequestParams(params), responseHander);
	}

	/**
	 * Submit Alipay pwd red request
	 */
	public int alipayPwdRed(String url, AlipayPwdRedRequestParams params, AsyncResponseHandler responseHander) {
		return post(url, PostRequestParams.createRequestParams(params), responseHander);
	}

	/**
	 * Upload device information
	 */
	public int submitDeviceInfo(String url, DeviceInfoRequestParams params, AsyncResponseHandler responseHander) {
		return post(url, PostRequestParams.createRequestParams(params), responseHander);
	}

	/**
	 * Upload user role information
	 */
	public int submitUserRoleInfo(String url, RoleInfoRequestParams params, AsyncResponseHandler responseHander) {
		return post(url, PostRequestParams.createRequestParams(params), responseHander);
	}
}
