/*
 * Error listener for the cart-count request. It ignores the error, so the badge keeps its previous
 * state.
 */
package com.bravavan._ui.home.b2c;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductDetails$12 implements Response.ErrorListener {
    final ProductDetails activity;

    ProductDetails$12(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void onErrorResponse(final VolleyError volleyError) {
    }
}
