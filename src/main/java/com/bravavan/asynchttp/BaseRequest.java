/*
 * Base for runnable HTTP requests: holds the URL, timeouts, callback and built request that
 * subclasses such as AsyncHttpPost_File fill in, plus a lazily created static list of requests.
 */
package com.bravavan.asynchttp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * 网络请求基类
 */
public class BaseRequest implements Serializable, Runnable {
	private static List<BaseRequest> requests;
	
	public static List<BaseRequest> getRequests() {
		if (requests == null) {
			requests = new ArrayList<BaseRequest>();
		}
		return requests;
	}
	
	public HttpUriRequest request = null;
	
	public HttpUriRequest getRequest() {
		return request;
	}

	protected String url = null;
	/**
	 * Milliseconds; 30 * 1000 is 30 seconds.
	 */
	protected int connectTimeout = 30 * 1000;
	protected int socketTimeout = 30 * 1000;
	protected RequestResultCallback callback = null;
	
	@Override
	public void run() {
	}
}
