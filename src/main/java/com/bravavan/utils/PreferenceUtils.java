/*
 * Thin static wrappers over the default SharedPreferences of a Context. Every call looks the
 * preferences up again, so any Context of the app sees the same values.
 */
package com.bravavan.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's settings (the default shared preferences), under the keys in PreferenceConstants:
 * chat account and server, reconnect and presence choices.
 */
public class PreferenceUtils {

    public static String getPrefString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static int getPrefInt(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getPrefString right after already returns the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
