/*
 * Sends one text/xml POST with 15-second connect and read timeouts and reads the whole answer into
 * memory. A non-200 status or any exception is logged and turned into null.
 */
package com.bravavan._ui.pay.wechat;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP helper of the WeChat pay flow.
 */
public final class Util {

	/**
	 * POSTs the text (one byte per char: the caller has already turned it into ISO-8859-1 text)
	 * and returns the answer's bytes, or null when the call fails.
	 */
	public static byte[] httpPost(String url, String entity) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestProperty("Content-Type", "text/xml");
			OutputStream out = conn.getOutputStream();
			// ISO-8859-1 writes each char below 256 as exactly one byte.
			out.write(entity.getBytes("ISO-8859-1"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e("Util", "httpPost fail, status code = " + conn.getResponseCode());
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Appends each chunk until read reports the end of the stream.
			for (int n; (n = in.read(buf)) > 0; ) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toByteArray();
		} catch (Exception e) {
			Log.e("Util", "httpPost exception, e = " + e.getMessage());
			return null;
		}
	}
}
