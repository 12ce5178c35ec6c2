/*
 * Success listener for the cart-count request that turns the server result into a cartHandler
 * message. A result of "1" posts code 108 with the whole bean so the badge can be updated. Any
 * other result posts 109 with the server message, which cartHandler shows as a toast.
 */
package com.bravavan._ui.home.b2c;

import android.os.Message;

import com.android.volley.Response;
import com.bravavan.jbean.cart.CartCountResultBean;

class ProductDetails$11 implements Response.Listener<CartCountResultBean> {
    final ProductDetails activity;

    ProductDetails$11(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void onResponse(final CartCountResultBean cartCountResultBean) {
        if (cartCountResultBean.getResult().equals("1")) {
            final Message msg = new Message();
            msg.what = 108;
            msg.obj = cartCountResultBean;
            this.activity.cartHandler.sendMessage(msg);
            return;
        }
        final Message msg2 = new Message();
        msg2.what = 109;
        msg2.obj = cartCountResultBean.getMsg();
        this.activity.cartHandler.sendMessage(msg2);
    }
}
