/*
 * Success listener for the follow request. Result "1" posts 132 to dataHandler, which shows a
 * short confirmation toast. Any other result posts 133 with the server message, which dataHandler
 * shows instead.
 */
package com.bravavan._ui.home.b2c;

import android.os.Message;

import com.android.volley.Response;
import com.bravavan.jbean.BaseBean;

class ProductDetails$9 implements Response.Listener<BaseBean> {
    final ProductDetails activity;

    ProductDetails$9(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void onResponse(final BaseBean baseBean) {
        if (baseBean.getResult().equals("1")) {
            final Message msg = new Message();
            msg.what = 132;
            msg.obj = baseBean;
            this.activity.dataHandler.sendMessage(msg);
            return;
        }
        final Message msg2 = new Message();
        msg2.what = 133;
        msg2.obj = baseBean.getMsg();
        this.activity.dataHandler.sendMessage(msg2);
    }
}
