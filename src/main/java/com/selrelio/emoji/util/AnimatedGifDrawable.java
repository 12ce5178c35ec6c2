/*
 * Decodes a GIF stream into frames held by an AnimationDrawable, then steps through them by hand
 * rather than with start(). nextFrame advances a private index, wraps at the end and notifies an
 * optional listener. getCurrentFrame and getCurrentFrameDuration read the frame and delay at that
 * index for whatever drives the timing.
 */
package com.selrelio.emoji.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class AnimatedGifDrawable extends AnimationDrawable {
	private int currentFrame = 0;
	private UpdateListener listener;

	/**
	 * When aimHeight is positive, each frame is bounded to an aimHeight square whatever the GIF's
	 * aspect, so 48 gives 0,0,48,48. Otherwise the bitmap's own width and height are kept. Each
	 * frame's duration is the decoder's delay at the same index.
	 */
	public AnimatedGifDrawable(Resources resources, int aimHeight, InputStream gifInputStream, UpdateListener listener) {
		this.listener = listener;
		GifDecoder decoder = new GifDecoder();
		decoder.read(gifInputStream);
		for (int i = 0; i < decoder.getFrameCount(); i++) {
			Bitmap bitmap = decoder.getFrame(i);
			BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
			if (aimHeight > 0) {
				drawable.setBounds(0, 0, aimHeight, aimHeight);
			} else {
				drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			}
			addFrame(drawable, decoder.getDelay(i));
			if (i == 0) {
				if (aimHeight > 0) {
					drawable.setBounds(0, 0, aimHeight, aimHeight);
				} else {
					drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
				}
			}
		}
	}

	public void nextFrame() {
		// The modulo wraps the index, so with 3 frames index 2 goes back to 0. With no frames the
		// divisor is zero and this throws ArithmeticException.
		currentFrame = ((currentFrame + 1) % getNumberOfFrames());
		if (listener != null)
			listener.update();
	}

	public int getCurrentFrameDuration() {
		return getDuration(currentFrame);
	}

	public Drawable getCurrentFrame() {
		return getFrame(currentFrame);
	}

	public interface UpdateListener
	{
		public abstract void update();
	}
}
