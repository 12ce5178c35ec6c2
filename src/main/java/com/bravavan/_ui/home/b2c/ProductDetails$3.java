/*
 * Success listener for the product details request. A result of "1" sends code 129 with the whole
 * bean to dataHandler, which binds it to the page. Any other result sends 128 with the server
 * message, which dataHandler shows on the no-product overlay.
 */
package com.bravavan._ui.home.b2c;

import android.os.Message;

import com.android.volley.Response;
import com.bravavan.jbean.product.productdetails.ProductDetailsResultBean;

class ProductDetails$3 implements Response.Listener<ProductDetailsResultBean> {
    final ProductDetails activity;

    ProductDetails$3(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void onResponse(final ProductDetailsResultBean productDetailsResultBean) {
        if (productDetailsResultBean.getResult().equals("1")) {
            final Message msg = new Message();
            msg.what = 129;
            msg.obj = productDetailsResultBean;
            this.activity.dataHandler.sendMessage(msg);
            return;
        }
        final Message msg2 = new Message();
        msg2.what = 128;
        msg2.obj = productDetailsResultBean.getMsg();
        this.activity.dataHandler.sendMessage(msg2);
    }
}
