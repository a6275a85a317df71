/*
 * Exercises HttpEngine's login task against a local HttpServer and records, in order, which
 * AsyncResponseHandler callbacks fire. Those callbacks are posted to the main looper, so each test
 * drives that looper through awaitEvents before comparing the recorded list with what it expects.
 */
package com.hn669.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hn669.sdk.http.handler.AsyncResponseHandler;
import com.hn669.sdk.http.params.LoginRequestParams;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The engine is one for the JVM's life: the shutdown test runs last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HttpEngineTest {

	/**
	 * A new list for each test, because JUnit creates a fresh instance for every test method.
	 */
	final List<String> events = new ArrayList<String>();

	final AsyncResponseHandler handler = new AsyncResponseHandler() {
		@Override
		public void onAsyncSendRequest(int flag) {
			events.add("send");
		}

		@Override
		public void onAsyncResponseSuccess(int flag, String responseStr) {
			events.add("success");
		}

		@Override
		public void onAsyncCancel(int flag) {
			events.add("cancel");
		}

		@Override
		public void onAsyncException(int flag, Exception ex) {
			// Failures are recorded by exception class name, for example "ConnectException".
			events.add(ex.getClass().getSimpleName());
		}
	};

	/** Runs the main looper until the handler has heard of the task's end. */
	void awaitEvents(String... expected) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Stops once enough events have arrived or after 10000 ms. The exact comparison that
		// follows also fails on extra events or events out of order.
		while (events.size() < expected.length && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals(Arrays.asList(expected), events);
	}

	@Test
	public void cancelOfARunningTaskEndsInOnCancel() throws Exception {
		final CountDownLatch answering = new CountDownLatch(1);
		final CountDownLatch cancelled = new CountDownLatch(1);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// A length of 0 makes HttpServer stream the body, and the flush sends the headers,
				// so the client is in the middle of the response while the handler waits.
				exchange.sendResponseHeaders(200, 0);
				exchange.getResponseBody().flush();
				answering.countDown();
				try {
					// Holds back the body until the test has cancelled, for at most 10 s, so the
					// task is still running when cancelTask is called.
					cancelled.await(10, TimeUnit.SECONDS);
					exchange.getResponseBody().write("{}".getBytes("utf-8"));
				} catch (InterruptedException e) {
				}
				exchange.close();
			}
		});
		server.start();
		try {
			int taskId = HttpEngine.getInstance().login("http://localhost:" + server.getAddress().getPort() + "/",
					new LoginRequestParams(), handler);
			assertTrue(answering.await(10, TimeUnit.SECONDS));
			HttpEngine.getInstance().cancelTask(taskId);
			cancelled.countDown();
			// Only send and then cancel: a cancelled task must not also report success.
			awaitEvents("send", "cancel");
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void unreachableServerEndsInOnException() throws Exception {
		// Binding to port 0 picks a free port, and closing the socket at once leaves a port that
		// refuses the connection.
		ServerSocket socket = new ServerSocket(0);
		int closedPort = socket.getLocalPort();
		socket.close();
		HttpEngine.getInstance().login("http://localhost:" + closedPort + "/", new LoginRequestParams(), handler);
		awaitEvents("send", ConnectException.class.getSimpleName());
	}

	@Test
	public void zAfterShutdownARequestReturnsMinusOne() {
		// Names starting with "z" sort after the other test names, so shutting down the shared
		// engine cannot break the other tests.
		HttpEngine.getInstance().shutdown();
		// After shutdown, login starts nothing and returns -1 instead of a task id.
		assertEquals(-1, HttpEngine.getInstance().login("http://localhost/", new LoginRequestParams(), handler));
		assertTrue(HttpEngine.getInstance().isShutdown());
	}
}
