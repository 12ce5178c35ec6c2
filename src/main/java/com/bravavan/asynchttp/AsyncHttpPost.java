/*
 * A Runnable request. run adds the identity headers, form-encodes the parameters as UTF-8 and
 * executes with the timeouts from BaseRequest. It then reports either the trimmed body or a
 * RequestException to the callback. Each exception type maps to its own code and message through
 * fail, and super.run() is called in finally after the callback, whatever the outcome.
 */
package com.bravavan.asynchttp;

import android.util.Log;

import com.bravavan.app.MMBApplication;
import com.bravavan.base.SystemInfo;
import com.bravavan.exception.RequestException;
import com.bravavan.network.Cookies;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * HTTP POST 表单请求 (run on DefaultThreadPool); the answer body goes to the callback on that thread.
 */
public class AsyncHttpPost extends BaseRequest {
	List<RequestParameter> parameter = null;
	/**
	 * Each request gets a new client; no connection state is shared between requests.
	 */
	DefaultHttpClient httpClient = new DefaultHttpClient();

	public AsyncHttpPost(String url, List<RequestParameter> parameter, RequestResultCallback callback) {
		this.url = url;
		this.parameter = parameter;
		this.callback = callback;
		this.request = new HttpPost(url);
	}

	public HttpPost getHttpPost() {
		return (HttpPost) request;
	}

	@Override
	public void run() {
		try {
			request.addHeader("User-Agent", Cookies.userAgent);
			// Token and member id are read from SystemInfo when run starts, so the values current
			// at that moment are sent.
			request.addHeader("token", SystemInfo.getInstance(MMBApplication.getInstance().getApplicationContext()).getToken());
			request.addHeader("memberid", SystemInfo.getInstance(MMBApplication.getInstance().getApplicationContext()).getMemberid());
			request.addHeader("imei", MMBApplication.getInstance().deviceUuid);
			// The Cookie header is added only when a session cookie exists.
			if (Cookies.sessionCookie != null) {
				request.addHeader("Cookie", Cookies.sessionCookie);
			}
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			// A null parameter list sends an empty form body.
			if (parameter != null) {
				for (RequestParameter p : parameter) {
					list.add(new BasicNameValuePair(p.getName(), p.getValue()));
				}
			}
			((HttpPost) request).setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			HttpParams httpParameters = request.getParams();
			httpParameters.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
			httpParameters.setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);
			HttpResponse response = httpClient.execute(request);
			int net_status_code = response.getStatusLine().getStatusCode();
			// Only 200 counts as success. Any other status, such as 500, goes to onFailure with
			// code 8 and the status in the message.
			if (net_status_code == 200) {
				String out_content = EntityUtils.toString(response.getEntity(), "UTF-8").trim();
				if (callback != null) callback.onSuccess(out_content);
			} else if (callback != null) {
				callback.onFailure(new RequestException(8, "响应码异常，响应码：" + net_status_code));
			}
		} catch (ConnectTimeoutException e) {
			fail(6, "连接超时", e);
		} catch (SocketTimeoutException e) {
			fail(6, "读取超时", e);
		} catch (HttpHostConnectException e) {
			fail(2, "连接错误", e);
		} catch (ClientProtocolException e) {
			fail(7, "客户端协议异常", e);
		} catch (IOException e) {
			fail(8, "数据读取异常", e);
		} finally {
			// Runs after the callback on every path, including exceptions not caught above.
			super.run();
		}
	}

	private void fail(int code, String msg, Exception e) {
		// Only the log keeps the exception's own text; the callback gets the fixed message.
		Log.d(AsyncHttpPost.class.getName(), "AsyncHttpPost  request to url :" + this.url + "  onFail  " + e.getMessage());
		if (callback != null) callback.onFailure(new RequestException(code, msg));
	}
}
