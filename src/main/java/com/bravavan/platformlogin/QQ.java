/*
 * Runs a QQ login through the Tencent SDK and hands the user's profile to a caller-supplied
 * Handler. login() starts the SDK authorization with one shared listener. Its onComplete rejects
 * null or empty replies, then handleAuthResult stores the token and openid on the Tencent instance
 * and calls fetchUserInfo. That method posts a QqLoginBean as message what 0, while a cancelled or
 * failed login posts what 99. The Context is held only through a WeakReference, so every dialog
 * and SDK call reads contextRef.get().
 */
package com.bravavan.platformlogin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.bravavan.jbean.QqLoginBean;
import com.bravavan.utils.TT;
import com.orhanobut.logger.Logger;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class QQ {
    /**
     * Stays referenced while the profile request started in fetchUserInfo is in flight.
     */
    private UserInfo userInfo;
    Handler handler;
    /**
     * Built once in the constructor and reused by every login() call.
     */
    IUiListener listener;

    private class BaseUiListener implements IUiListener {
        @Override
        public void onCancel() {
            // Message 99 tells the handler the login did not finish; onError sends the same code.
            handler.sendEmptyMessage(99);
            Util.dismissDialog();
        }

        @Override
        public void onError(UiError uiError) {
            handler.sendEmptyMessage(99);
            Util.dismissDialog();
        }

        @Override
        public void onComplete(Object o) {
            // A null or empty reply only shows a "login failed" dialog. No handler message is
            // sent, so the caller receives neither 0 nor 99.
            if (o == null) {
                Util.showMessageDialog(contextRef.get(), "返回为空", "登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) o;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                Util.showMessageDialog(contextRef.get(), "返回为空", "登录失败");
                return;
            }
            handleResult((JSONObject) o);
        }

        /**
         * No-op by default; the constructor's anonymous subclass overrides it to reach
         * handleAuthResult.
         */
        protected void handleResult(JSONObject jsonObject) {

        }
    }

    private Tencent tencent;
    WeakReference<Context> contextRef;

    public QQ(WeakReference<Context> contextRef, Handler handler) {
        listener = new BaseUiListener() {
            @Override
            protected void handleResult(JSONObject jsonObject) {
                // Pairs with the FirstLaunch_SDK log in login(); subtracting the two
                // elapsedRealtime values gives how long authorization took.
                Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:"
                        + SystemClock.elapsedRealtime());
                handleAuthResult(jsonObject);
            }
        };
        this.handler = handler;
        this.contextRef = contextRef;
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", contextRef.get());
    }

    private void fetchUserInfo(final String openId) {
        // Needs the token set by handleAuthResult, otherwise the session is invalid and only a
        // toast is shown.
        if (tencent != null && tencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                // Errors and cancels of the profile request are ignored, so the handler gets no
                // message for them.
                @Override
                public void onError(UiError arg0) {
                }

                @Override
                public void onComplete(Object arg0) {
                    try {
                        JSONObject json = (JSONObject) arg0;
                        QqLoginBean qqLoginBean = new QqLoginBean();
                        qqLoginBean.setOpenId(openId);
                        // getString throws JSONException if any of these keys is missing; the
                        // empty catch then drops the whole result and nothing is posted.
                        qqLoginBean.setNickname(json.getString("nickname"));
                        qqLoginBean.setSex(json.getString("gender"));
                        qqLoginBean.setProvince(json.getString("province"));
                        qqLoginBean.setCity(json.getString("city"));
                        qqLoginBean.setHeadImg(json.getString("figureurl_2"));
                        Message message = new Message();
                        message.obj = qqLoginBean;
                        // what 0 marks success, with the QqLoginBean carried in obj.
                        message.what = 0;
                        handler.sendMessage(message);
                    } catch (JSONException e) {

                    }
                }

                @Override
                public void onCancel() {
                }
            };
            userInfo = new UserInfo(contextRef.get(), tencent.getQQToken());
            userInfo.getUserInfo(listener);
        } else {
            TT.showShort(contextRef.get(), "获取信息失败啊啊啊啊啊啊啊");
        }
    }

    private void handleAuthResult(JSONObject jsonObject) {
        try {
            // A missing key throws and is swallowed by the catch below, so login silently ends
            // with no message.
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                // Token and openid must be stored before fetchUserInfo, which checks
                // isSessionValid and reads getQQToken.
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
                Logger.e("info---------->"+openId);
                fetchUserInfo(openId);
            }
        } catch (Exception e) {
        }
    }

    public void login() {
        if (!tencent.isSessionValid()) {
            // The context must be an Activity, or this cast throws ClassCastException.
            tencent.login((Activity) contextRef.get(), "all", listener);
            Log.d("SDKQQAgentPref", "FirstLaunch_SDK:"
                    + SystemClock.elapsedRealtime());
        } else {
            // A still-valid session is logged out first, so every call goes through SDK
            // authorization and fresh credentials.
            tencent.logout(contextRef.get());
            tencent.login((Activity) contextRef.get(), "all", listener);
        }
    }

}
