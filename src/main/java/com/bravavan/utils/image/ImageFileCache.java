/*
 * A lazily created singleton that reads cached images from the "images" folder inside the app's
 * cache directory. Each image is stored in a file named by the hash code of its address.
 */
package com.bravavan.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bravavan.app.MMBApplication;

import java.io.File;

/**
 * Images kept as files in the app's cache folder, one file per image address.
 */
public class ImageFileCache {

    private static ImageFileCache instance;
    /**
     * Only the path is computed; the folder is not created here.
     */
    private final File dir;

    private ImageFileCache() {
        dir = new File(MMBApplication.getInstance().getCacheDir(), "images");
    }

    public static synchronized ImageFileCache getInstance() {
        if (instance == null) {
            instance = new ImageFileCache();
        }
        return instance;
    }

    /** The cached image of {@code url}, or null when it is not in the cache. */
    public Bitmap getImage(String url) {
        // The file name is the decimal hashCode of the url, so two urls with equal hash codes map
        // to the same file.
        File file = new File(dir, String.valueOf(url.hashCode()));
        // BitmapFactory.decodeFile also returns null when the file exists but cannot be decoded.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
