/*
 * Handles a failed login request reported by Volley by showing a short server-error toast and
 * dismissing the loading dialog that login opened.
 */
package com.bravavan._ui.p_center;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.utils.TT;

class LoginErrorListener implements Response.ErrorListener {
    final BindOldAccount activity;

    LoginErrorListener(BindOldAccount activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TT.showShort(activity, "服务器异常");
        activity.dismissLoadDialog();
    }
}
