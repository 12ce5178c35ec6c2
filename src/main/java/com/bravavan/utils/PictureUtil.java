/*
 * Decodes an image file in two passes. The first pass reads only its size. The second decodes the
 * pixels with the largest power-of-two sample size that keeps both sides at or above the requested
 * width and height.
 */
package com.bravavan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes image files scaled down to about the size they are shown at.
 */
public class PictureUtil {

    public static Bitmap getBitmapFromFile(File file, int width, int height) {
        if (file == null || !file.exists()) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only decode fills outWidth and outHeight without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), opts);
        int sample = 1;
        // Doubles while one more halving still meets both targets: a 4000x3000 file asked for
        // 1000x750 goes 1, 2, 4 and stops, because 4000/8 = 500 is under 1000.
        while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), opts);
    }
}
