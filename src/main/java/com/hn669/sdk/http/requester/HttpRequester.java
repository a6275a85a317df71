/*
 * Abstracts opening a response stream. BaseHttpRequester sends Method.name() as the HTTP verb and
 * ignores params for GET.
 */
package com.hn669.sdk.http.requester;

import com.hn669.sdk.http.params.PostRequestParams;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the response body of an HTTP request.
 */
public interface HttpRequester {

	enum Method {
		GET, POST
	}

	/**
	 * params is null for GET.
	 */
	InputStream getInputStream(String url, Method method, PostRequestParams params) throws IOException;
}
