/*
 * Confirm action of the login prompt shown before online consultation. It closes the dialog and
 * opens the login screen with request code 204; for result code 2, onActivityResult then opens the
 * IM screen.
 */
package com.bravavan._ui.home.b2c;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bravavan._ui.p_center.Login;

class ProductDetails$14$1 implements SweetAlertDialog.OnSweetClickListener {
    final ProductDetails$14 handler;

    ProductDetails$14$1(final ProductDetails$14 handler) {
        this.handler = handler;
    }

    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        this.handler.activity.startActivityForResult(new Intent(this.handler.activity, Login.class), 204);
    }
}
