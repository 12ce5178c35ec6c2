/*
 * Volley request that POSTs form parameters and turns the JSON reply into an instance of the
 * caller's class. On Volley's network thread, parseNetworkResponse keeps any JSESSIONID cookie in
 * Cookies, then reads the reply's result field first: "500" triggers a logout and "noToken" a
 * token request, both posted to the main thread and both ending the request with an error. Any
 * other result is parsed into the caller's class and passed to the listener through
 * deliverResponse. getHeaders rebuilds the headers for each send from Cookies, SystemInfo and
 * MMBApplication, so a refreshed token or session cookie is picked up by the next request.
 */
package com.bravavan.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bravavan.app.MMBApplication;
import com.bravavan.base.SystemInfo;
import com.bravavan.jbean.BaseBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 描述：android volley 框架网络请求
 */
public class JsonBeanRequest<T> extends Request<T> {
    /**
     * Date fields in replies must match this pattern; a mismatch raises JsonSyntaxException, which
     * parseNetworkResponse turns into a ParseError.
     */
    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private final Response.Listener<T> listener;

    /**
     * May be null; getParams hands it to Volley unchanged, and Volley then sends no body.
     */
    private Map<String, String> params;

    private final Class<T> clazz;//上层指定的javabean类

    //去服务器请求数据时候调用的
    public JsonBeanRequest(String url, Map<String, String> params, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Every request made through this class is a POST, whatever the endpoint.
        super(Method.POST, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        this.params = params;
        logRequestUrl(url, params);
    }

    /**
     * 打印请求链接
     *
     * @param url
     * @param params
     */
    private void logRequestUrl(String url, Map<String, String> params) {
        // Logs only the parameter names, never their values. Example: a URL u with keys a and b
        // logs "u?a&b" (in map order); an empty map logs just u, because the final deleteCharAt
        // removes the lone "?"; a null map logs nothing.
        if (params != null) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            StringBuffer sb = new StringBuffer();
            sb.append(url + "?");
            while (iterator.hasNext()) {
                Map.Entry<String, String> item = iterator.next();
                Object k = item.getKey();
                sb.append(k.toString() + "&");
            }
            sb.deleteCharAt(sb.length() - 1);
            Log.i("HttpRequest", sb.toString());
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String jsonString;
        Response<T> successResult;

        try {
            //获取rawHeaders
            String rawHeaders = response.headers.get("Set-Cookie");
            //判断rawCookies是否为null
            if (rawHeaders != null) {
                Log.e("JsonRequest", "rawCookies--->received");
                // Only pieces starting exactly with JSESSIONID are kept. Example: "JSESSIONID=x;
                // Path=/" stores "JSESSIONID=x"; a later piece would begin with a space and so
                // never match.
                String[] arr = rawHeaders.split(";");
                for (String cookie : arr) {
                    if (cookie.startsWith("JSESSIONID")) {
                        Cookies.sessionCookie = cookie;
                    }
                }
            }

            // Decoded as UTF-8 whatever charset the response headers declare.
            jsonString = new String(response.data, "UTF-8");
            Logger.json(jsonString);

            // 解析token等是否过期
            BaseBean baseBean = gson.fromJson(jsonString, BaseBean.class);
            Logger.e(baseBean.getMsg());

            if ("500".equals(baseBean.getResult())) {
                //重新登录
                Logger.e("请重新登录");
                // parseNetworkResponse runs on a network thread: the logout (toast, Login screen) runs on the main one.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        MMBApplication.getInstance().logoutOnTimeout();
                    }
                });
                // The error listener receives a VolleyError with no detail, so callers cannot tell
                // this case from other failures by its content; the request is not retried here.
                successResult = Response.error(new VolleyError());
            } else if ("noToken".equals(baseBean.getResult())) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        MMBApplication.getInstance().requestToken();
                    }
                });
                successResult = Response.error(new VolleyError());
            } else {
                // Cache metadata comes from the response headers, as Volley does for its built-in
                // requests.
                successResult = Response.success(gson.fromJson(jsonString, clazz), HttpHeaderParser.parseCacheHeaders(response));
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
        return successResult;
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this after a successful parse, on its delivery thread (normally the main
        // thread).
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", Cookies.userAgent);
        // Values are read afresh from SystemInfo on every send, so headers always carry the
        // currently stored token, member ID and phone.
        headers.put("token", SystemInfo.getInstance(MMBApplication.getInstance().getApplicationContext()).getToken());
        headers.put("memberid", SystemInfo.getInstance(MMBApplication.getInstance().getApplicationContext()).getMemberid());
        headers.put("imei", MMBApplication.getInstance().deviceUuid);
        headers.put("channelid", MMBApplication.getInstance().getChannelId());
        headers.put("phone", SystemInfo.getInstance(MMBApplication.getInstance().getApplicationContext()).getPhone());
        // The session cookie is sent only after some earlier reply has supplied a JSESSIONID.
        if (Cookies.sessionCookie != null)
            headers.put("Cookie", Cookies.sessionCookie);

        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

}
