/*
 * Keeps a progress value from 0 to 100 and redraws on every change. onDraw fits the ring, the arc
 * and the percentage into a square at the top-left, sized by the shorter side. isProgressFull
 * turns true at 100.
 */
package com.bravavan._ui._widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress bar with the progress number in its middle (the queue wait in online
 * service): a grey ring, an arc over it for the progress, and "N%" in the centre.
 */
public class NumberCircleProgressBar extends View {

    private static final int MAX = 100;
    private int progress = 0;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public NumberCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setColor(Color.rgb(0xFF, 0x66, 0x00));
        textPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        // Out-of-range values are dropped, not clamped, so setProgress(120) leaves the bar where
        // it was.
        if (progress >= 0 && progress <= MAX) {
            this.progress = progress;
            invalidate();
        }
    }

    public void incrementProgressBy(int by) {
        // Zero or negative steps are ignored, and the sum is clamped: 95 plus 10 gives 100.
        if (by > 0)
            setProgress(Math.min(MAX, progress + by));
    }

    public boolean isProgressFull() {
        return progress >= MAX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The stroke is centred on the oval's edge, so insetting by the stroke width keeps it from
        // being clipped at the view bounds.
        oval.set(inset, inset, size - inset, size - inset);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // The arc starts at -90 degrees, the top, and sweeps 3.6 degrees per percent, so progress
        // 25 gives 90 degrees, a quarter ring.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, arcPaint);
        // ascent is negative and descent positive, so this moves the baseline down by half the
        // text height to centre the digits. Ascent -14 and descent 4 give size / 2 + 5.
        float baseline = size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(progress + "%", size / 2, baseline, textPaint);
    }
}
