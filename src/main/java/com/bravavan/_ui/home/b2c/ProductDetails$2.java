/*
 * TimerTask bound to the activity whose run method does no work; the activity stores it as
 * refreshTask.
 */
package com.bravavan._ui.home.b2c;

import java.util.TimerTask;

class ProductDetails$2 extends TimerTask {
    final ProductDetails activity;

    ProductDetails$2(final ProductDetails productDetails) {
        this.activity = productDetails;
    }

    @Override
    public void run() {
    }
}
