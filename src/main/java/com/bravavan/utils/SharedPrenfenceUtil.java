/*
 * A process-wide singleton over the private "mmb_prefs" preferences of the application instance.
 * Reads go straight to the stored preferences. Puts collect in one shared editor until commit()
 * writes them. Callers must therefore commit after their puts.
 */
package com.bravavan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravavan.app.MMBApplication;

/**
 * The app's key/value store ("mmb_*" session keys, guide flags). Every instance writes the same
 * preferences file of the running application; puts are kept until {@link #commit()}.
 */
public class SharedPrenfenceUtil {

    private static final String PREFS_NAME = "mmb_prefs";
    private static SharedPrenfenceUtil instance;

    /**
     * Pending editor shared by all puts since the last commit; null when nothing is pending.
     */
    private SharedPreferences.Editor editor;

    public static synchronized SharedPrenfenceUtil getInstance() {
        if (instance == null) instance = new SharedPrenfenceUtil();
        return instance;
    }

    private SharedPreferences prefs() {
        return MMBApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor editor() {
        // Created on the first put after a commit, so puts from different callers pile into the
        // same batch.
        if (editor == null) editor = prefs().edit();
        return editor;
    }

    public void putStringValue(String key, String value) {
        editor().putString(key, value);
    }

    /**
     * Reads the stored preferences, not the editor, so a value put but not yet committed is not
     * seen here.
     */
    public String getStringValue(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putBooleanValue(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public boolean getBleanValue(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void commit() {
        // commit() writes synchronously. Clearing the editor makes the next put start a new batch.
        // With nothing pending, this does nothing.
        if (editor != null) editor.commit();
        editor = null;
    }
}
