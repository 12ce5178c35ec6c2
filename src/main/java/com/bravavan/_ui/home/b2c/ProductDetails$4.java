/*
 * Error listener for the product details request. It routes a network failure down the same code
 * 128 path as a refused result, carrying the error's message, which may be null.
 */
package com.bravavan._ui.home.b2c;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductDetails$4 implements Response.ErrorListener {
    final ProductDetails activity;

    ProductDetails$4(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void onErrorResponse(final VolleyError volleyError) {
        final Message msg = new Message();
        msg.what = 128;
        msg.obj = volleyError.getMessage();
        this.activity.dataHandler.sendMessage(msg);
    }
}
