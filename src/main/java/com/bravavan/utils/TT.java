/*
 * Shows Android toasts of short or long duration.
 */
package com.bravavan.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts.
 */
public class TT {

    public static void showShort(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void show(Context context, String message, int duration) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, duration).show();
    }
}
