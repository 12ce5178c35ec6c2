/*
 * Decodes a GIF stream with Glide's StandardGifDecoder into parallel lists of frame bitmaps and
 * delays. Call read first; the getters then index into what it collected.
 */
package com.selrelio.emoji.util;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a GIF into its frames (each the full picture at that step) and their delays in milliseconds,
 * through Glide's GIF decoder.
 */
public class GifDecoder {

    /**
     * Filled by read, in frame order; a second read appends to these lists.
     */
    private final List<Bitmap> frames = new ArrayList<Bitmap>();
    private final List<Integer> delays = new ArrayList<Integer>();

    /** Reads the whole GIF from {@code is}; 0 when it decoded, else the decoder's error status. */
    public int read(InputStream is) {
        // Every buffer is freshly allocated and every release does nothing, so nothing is pooled
        // and freed memory is left to the garbage collector.
        StandardGifDecoder decoder = new StandardGifDecoder(new com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider() {
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            public void release(Bitmap bitmap) {
            }

            public byte[] obtainByteArray(int size) {
                return new byte[size];
            }

            public void release(byte[] bytes) {
            }

            public int[] obtainIntArray(int size) {
                return new int[size];
            }

            public void release(int[] array) {
            }
        });
        int status = decoder.read(is, 0);
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            // advance() moves the decoder onto frame i before it is rendered.
            decoder.advance();
            Bitmap frame = decoder.getNextFrame();
            // Stops at the first frame that fails to render, so getFrameCount can be lower than
            // the decoder's count.
            if (frame == null) break;
            // Copied so each kept frame is its own immutable ARGB_8888 bitmap, apart from the
            // decoder's working bitmaps.
            frames.add(frame.copy(Bitmap.Config.ARGB_8888, false));
            // Delay of the same index as the frame just stored, in milliseconds.
            delays.add(decoder.getDelay(i));
        }
        return status;
    }

    public int getFrameCount() {
        return frames.size();
    }

    public Bitmap getFrame(int n) {
        // Indexes past getFrameCount() throw IndexOutOfBoundsException.
        return frames.get(n);
    }

    public int getDelay(int n) {
        return delays.get(n);
    }
}
