/*
 * Sends a multipart POST body on a worker thread and reports the outcome through a
 * RequestResultCallback. The constructor stores the URL, body and callback. run(), executed for
 * example by DefaultThreadPool, builds the request with identity headers and the inherited
 * timeouts, then executes it. A 200 body becomes a string for onSuccess; any other status or
 * caught exception becomes a RequestException for onFailure. The built HttpPost stays in the
 * inherited request field.
 */
package com.bravavan.asynchttp;

import android.util.Log;

import com.bravavan.app.MMBApplication;
import com.bravavan.base.SystemInfo;
import com.bravavan.exception.RequestException;
import com.bravavan.network.Cookies;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

/**
 * HTTP POST 上传文件
 * 
 */
public class AsyncHttpPost_File extends BaseRequest {
	MultipartEntity entity = null;
	/**
	 * Each instance creates its own client in the constructor, so connections are not shared
	 * between uploads.
	 */
	DefaultHttpClient httpClient;
	
	public AsyncHttpPost_File(String url, MultipartEntity entity, RequestResultCallback callback) {
		this.url = url;
		this.entity = entity;
		this.callback = callback;
		if (httpClient == null) {
			httpClient = new DefaultHttpClient();
		}
	}
	
	@Override
	public void run() {
		try {
			request = new HttpPost(this.url);
			// The user agent and optional session cookie come from Cookies, the token and member
			// id from SystemInfo, and the device id from the application; all are read when run()
			// executes, not at construction.
			request.addHeader("User-Agent", Cookies.userAgent);
			request.addHeader("token", SystemInfo.getInstance(MMBApplication.getInstance().getApplicationContext()).getToken());
			request.addHeader("memberid", SystemInfo.getInstance(MMBApplication.getInstance().getApplicationContext()).getMemberid());
            request.addHeader("imei",MMBApplication.getInstance().deviceUuid);
			if (Cookies.sessionCookie != null) {
				request.addHeader("Cookie", Cookies.sessionCookie);
			}

			Log.d(AsyncHttpPost_File.class.getName(), "AsyncHttpGet  request to url :" + this.url);
			// Timeouts go on this request's own params, in milliseconds, from BaseRequest (30000
			// each unless changed); connect expiry raises ConnectTimeoutException, read expiry
			// SocketTimeoutException.
			HttpParams httpParameters = request.getParams();
			httpParameters.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeout);
			httpParameters.setParameter(CoreConnectionPNames.SO_TIMEOUT, socketTimeout);
			((HttpPost)request).setEntity(entity);
			HttpResponse response = httpClient.execute(request);
			
			int net_status_code =  response.getStatusLine().getStatusCode();
			if (net_status_code == 200) {
				HttpEntity r_entity = response.getEntity();
				// The whole response is buffered in memory, decoded with the platform default
				// charset and trimmed before reaching onSuccess.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();  
				r_entity.writeTo(baos); 
				String out_content = new String(baos.toByteArray());  
				out_content = out_content.trim();
				baos.close();  
				
				if (callback != null) {
					callback.onSuccess(out_content);
					return;
				}
			} else {
				// Any status other than 200, e.g. 404 or 500, becomes a code 8 RequestException
				// whose message ends with that numeric status.
				RequestException e = new RequestException(8, "响应码异\ufffd?响应码：" + net_status_code);
				callback.onFailure(e);
			}

			Log.d(AsyncHttpPost_File.class.getName(), "AsyncHttpGet  request to url :" + this.url + "  finished !");
		} catch (IllegalArgumentException e) {
			RequestException r_e = new RequestException(8, "连接错误");
			callback.onFailure(r_e);
			Log.d(AsyncHttpPost_File.class.getName(), "AsyncHttpPost  request to url :" + this.url + "  onFail  " + e.getMessage());
		} catch (ConnectTimeoutException e) {
			RequestException r_e = new RequestException(6, "连接超时");
			callback.onFailure(r_e);
			Log.d(AsyncHttpPost_File.class.getName(), "AsyncHttpGet  request to url :" + this.url + "  onFail  " + e.getMessage());
		} catch (SocketTimeoutException e) {
			RequestException r_e = new RequestException(6, "读取超时");
			callback.onFailure(r_e);
			Log.d(AsyncHttpPost_File.class.getName(), "AsyncHttpGet  request to url :" + this.url + "  onFail  " + e.getMessage());
		} catch (UnsupportedEncodingException e) {
			RequestException r_e = new RequestException(6, "编码错误");
			callback.onFailure(r_e);
			Log.d(AsyncHttpPost_File.class.getName(), "AsyncHttpGet  request to url :" + this.url + "  UnsupportedEncodingException  " + e.getMessage());
		} catch (HttpHostConnectException e) {
			RequestException r_e = new RequestException(2, "连接错误");
			callback.onFailure(r_e);
			Log.d(AsyncHttpPost_File.class.getName(), "AsyncHttpGet  request to url :" + this.url + "  HttpHostConnectException  " + e.getMessage());
		} catch (ClientProtocolException e) {
			RequestException r_e = new RequestException(7, "客户端协议异常");
			callback.onFailure(r_e);
			e.printStackTrace();
			Log.d(AsyncHttpPost_File.class.getName(), "AsyncHttpGet  request to url :" + this.url + "  ClientProtocolException " + e.getMessage());
		} catch (IOException e) {
			RequestException r_e = new RequestException(8, "数据读取异常");
			callback.onFailure(r_e);
			e.printStackTrace();
			Log.d(AsyncHttpPost_File.class.getName(), "AsyncHttpGet  request to url :" + this.url + "  IOException  " + e.getMessage());
		} finally {
			// Runs the base hook after every outcome, including the early return on success.
			super.run();
		}
	}
}
