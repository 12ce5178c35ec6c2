/*
 * Error listener for the activity start reminder request. It just closes the loading dialog,
 * without any message to the user.
 */
package com.bravavan._ui.home.b2c;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductDetails$8 implements Response.ErrorListener {
    final ProductDetails activity;

    ProductDetails$8(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.dismissLoadDialog();
    }
}
