/*
 * Builds an AlertDialog whose body is the pay_valid_dialog layout, inflated with no parent and set
 * as the dialog view in the constructor.
 */
package com.bravavan._ui.cart;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bravavan.R;

public class Pay_ValidDialog extends AlertDialog {


    LayoutInflater inflater = null;

    View contentView;

    public Pay_ValidDialog(Context context) {

        super(context);

        inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.pay_valid_dialog,null);
        setView(contentView);

    }
}
