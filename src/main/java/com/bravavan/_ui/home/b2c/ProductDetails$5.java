/*
 * Success listener for the add-to-cart request. Result "1" posts 130, which makes dataHandler
 * reset the sku choice and reload the cart badge. Any other result posts 131 with the message,
 * though dataHandler shows its own fixed toast for that code.
 */
package com.bravavan._ui.home.b2c;

import android.os.Message;

import com.android.volley.Response;
import com.bravavan.jbean.BaseBean;

class ProductDetails$5 implements Response.Listener<BaseBean> {
    final ProductDetails activity;

    ProductDetails$5(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void onResponse(final BaseBean baseBean) {
        if (baseBean.getResult().equals("1")) {
            final Message msg = new Message();
            msg.what = 130;
            msg.obj = baseBean;
            this.activity.dataHandler.sendMessage(msg);
            return;
        }
        final Message msg2 = new Message();
        msg2.what = 131;
        msg2.obj = baseBean.getMsg();
        this.activity.dataHandler.sendMessage(msg2);
    }
}
