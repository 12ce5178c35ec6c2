/*
 * Draws an AnimatedGifDrawable inline in text and keeps it moving. The constructor posts a
 * Runnable that calls nextFrame and then reposts itself after the new frame's duration. draw and
 * getSize read the current frame each time. The Runnable holds the span only through a
 * WeakReference, so once the span is collected the next run returns without reposting and the loop
 * ends.
 */
package com.selrelio.emoji.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

public class AnimatedImageSpan extends DynamicDrawableSpan 
{
	Drawable animatedDrawable;

	/**
	 * The drawable must be an AnimatedGifDrawable, because each method casts it. The Handler binds
	 * to the calling thread's Looper, so build the span on a thread that has one.
	 */
	public AnimatedImageSpan(Drawable drawable)
	{
		animatedDrawable = drawable;
		final Handler handler = new Handler();
		handler.post(frameAdvancer(handler, new WeakReference<AnimatedImageSpan>(this)));
	}

	private static Runnable frameAdvancer(final Handler handler, final WeakReference<AnimatedImageSpan> ref)
	{
		return new Runnable() 
		{
			@Override
			public void run() 
			{
				AnimatedImageSpan span = ref.get();
				if (span == null)
				{
					return;
				}
				((AnimatedGifDrawable) span.animatedDrawable).nextFrame();
				handler.postDelayed(this,((AnimatedGifDrawable) span.animatedDrawable).getCurrentFrameDuration());
			}
		};
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
	{
		Drawable d = getDrawable();
		canvas.save();
		// Lines the frame's bottom up with the line's bottom: a bottom of 60 and a frame bottom of
		// 48 give 12. For ALIGN_BASELINE (value 1) the font descent is also subtracted, so a
		// descent of 8 gives 4.
		int transY = bottom - d.getBounds().bottom;
		if (mVerticalAlignment == 1)
		{
			transY -= paint.getFontMetricsInt().descent;
		}
		canvas.translate(x, transY);
		d.draw(canvas);
		canvas.restore();
	}

	@Override
	public Drawable getDrawable()
	{
		return ((AnimatedGifDrawable) animatedDrawable).getCurrentFrame();
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end,Paint.FontMetricsInt fm)
	{
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		if (fm != null)
		{
			// Sets the ascent to the frame's height with nothing below the baseline, so the line
			// is tall enough for the frame. The returned width is the frame's right edge.
			fm.ascent = -rect.bottom;
			fm.descent = 0;

			fm.top = fm.ascent;
			fm.bottom = 0;
		}
		return rect.right;
	}
}
