/*
 * Opens one HttpURLConnection per call and returns its response stream; the caller must close that
 * stream.
 */
package com.hn669.sdk.http.requester;

import com.hn669.sdk.http.params.PostRequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HttpURLConnection requester; POST sends the params as an application/x-www-form-urlencoded
 * UTF-8 body.
 */
public class BaseHttpRequester implements HttpRequester {

	/**
	 * In milliseconds, so 15 s, applied separately to connecting and to each read.
	 */
	private static final int TIMEOUT = 15000;

	@Override
	public InputStream getInputStream(String url, Method method, PostRequestParams params) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT);
		connection.setReadTimeout(TIMEOUT);
		connection.setRequestMethod(method.name());
		if (method == Method.POST) {
			// The fixed streaming length is the byte count, not the string length, so multi-byte
			// characters are counted correctly. It must be set before getOutputStream is called.
			byte[] body = params.toString().getBytes("utf-8");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			connection.setFixedLengthStreamingMode(body.length);
			OutputStream output = connection.getOutputStream();
			try {
				output.write(body);
			} finally {
				output.close();
			}
		}
		// For a status of 400 or more, HttpURLConnection throws an IOException here instead of
		// returning a body.
		return connection.getInputStream();
	}
}
