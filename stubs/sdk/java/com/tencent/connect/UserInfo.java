// Stand-in for the QQ connect SDK (com.tencent.connect): the signed-in QQ user's profile, answered on the main
// thread as by the real SDK (nickname, gender, province, city, figureurl_2; the avatar is served by the
// stand-in shop server under ApplicationGlobal.baseUrl).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bravavan.global.ApplicationGlobal;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
            answer.put("nickname", "QQ用户" + token.getOpenId());
            answer.put("gender", "男");
            answer.put("province", "广东");
            answer.put("city", "深圳");
            answer.put("figureurl_2", ApplicationGlobal.baseUrl + token.getOpenId() + ".png");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Every call completes here, and onError and onCancel are never called. The QQ SDK reports
        // a failed request through onError.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
    }
}
