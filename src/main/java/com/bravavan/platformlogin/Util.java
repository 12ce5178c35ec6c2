/*
 * Static helpers for the login dialogs. dismissDialog closes whatever is in the private dialog
 * field. showMessageDialog builds a new AlertDialog each time and does not store it there.
 */
package com.bravavan.platformlogin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

public class Util {
    private static Dialog dialog;
    private static String hexDigits = "0123456789ABCDEF";
    public static String OPEN_DOCUMENT_ACTION = "android.intent.action.OPEN_DOCUMENT";
    public static int apiLevel = 19;

    public static final void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }


    public static final void showMessageDialog(Context context, String msg,
                                               String title) {
        if (null != msg) {
            // Commas become line breaks, so "a,b" shows on two lines; a null msg shows no dialog
            // at all.
            msg = msg.replace(",", "\n");
            Log.d("Util", msg);
            new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                    .setNegativeButton("知道了", null).create().show();
        }
    }

}
