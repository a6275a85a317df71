/*
 * Holds everything one task needs to run a request: URL, method, optional POST parameters,
 * optional response handler and a new BaseHttpRequester created for each request.
 */
package com.hn669.sdk.http;

import com.hn669.sdk.http.handler.ResponseHanderInterface;
import com.hn669.sdk.http.params.PostRequestParams;
import com.hn669.sdk.http.requester.BaseHttpRequester;
import com.hn669.sdk.http.requester.HttpRequester;

/**
 * Encapsulates HTTP request information
 */
public class HttpEngineInfo {
	final HttpRequester requester;
	final String url;
	final ResponseHanderInterface handler;
	final HttpRequester.Method httpMethod;
	final PostRequestParams requestParams;

	HttpEngineInfo(String url, HttpRequester.Method httpMethod, PostRequestParams requestParams, ResponseHanderInterface handler) {
		this.handler = handler;
		// Each request gets its own requester instance, so tasks share no requester state.
		this.requester = new BaseHttpRequester();
		this.url = url;
		this.httpMethod = httpMethod;
		this.requestParams = requestParams;
	}
}
