/*
 * Success listener for the activity start reminder. Result "1" posts 252 to actionHandler, which
 * reloads the product details. Any other result posts 253 with the server message, which
 * actionHandler shows as a toast.
 */
package com.bravavan._ui.home.b2c;

import android.os.Message;

import com.android.volley.Response;
import com.bravavan.jbean.BaseBean;

class ProductDetails$7 implements Response.Listener<BaseBean> {
    final ProductDetails activity;

    ProductDetails$7(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void onResponse(final BaseBean baseBean) {
        if (baseBean.getResult().equals("1")) {
            final Message msg = new Message();
            msg.what = 252;
            msg.obj = baseBean;
            this.activity.actionHandler.sendMessage(msg);
            return;
        }
        final Message msg2 = new Message();
        msg2.what = 253;
        msg2.obj = baseBean.getMsg();
        this.activity.actionHandler.sendMessage(msg2);
    }
}
