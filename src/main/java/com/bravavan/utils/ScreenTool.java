/*
 * Reads the pixel size of the activity's default display into a small value holder that callers
 * such as ViewUtil read fields from.
 */
package com.bravavan.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels.
 */
public class ScreenTool {

    /**
     * Plain holder filled by getScreenPix; it is not updated on rotation, so call again after the
     * window changes.
     */
    public static class Screen {
        public int widthPixels;
        public int heightPixels;
    }

    public static Screen getScreenPix(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        Screen screen = new Screen();
        screen.widthPixels = dm.widthPixels;
        screen.heightPixels = dm.heightPixels;
        return screen;
    }
}
