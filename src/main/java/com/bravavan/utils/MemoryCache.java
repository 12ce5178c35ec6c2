/*
 * Volley image cache kept in an LruCache whose budget and entry sizes are both counted in
 * kilobytes.
 */
package com.bravavan.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * In-memory bitmap cache for Volley's ImageLoader, sized to an eighth of the heap.
 */
public class MemoryCache implements ImageLoader.ImageCache {

    private final LruCache<String, Bitmap> cache;

    public MemoryCache() {
        // The limit is in KB; for example, a 256 MB heap gives 268435456 / 1024 / 8 = 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counts pixel bytes in KB, the same unit as the limit. For example, a 100x100
                // ARGB_8888 bitmap has 400 bytes per row and 40000 bytes in all, counted as 39; a
                // bitmap under 1 KB counts as 0.
                return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
            }
        };
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
