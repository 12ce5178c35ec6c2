/*
 * Click listener, held by the activity as finishListener, that closes the alert dialog and then
 * finishes the activity.
 */
package com.bravavan._ui.home.b2c;

import android.view.View;

class ProductDetails$16 implements View.OnClickListener {
    final ProductDetails activity;

    ProductDetails$16(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    public void onClick(final View view) {
        this.activity.dismissAlertDialog();
        this.activity.finish();
    }
}
