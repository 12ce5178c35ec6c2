/*
 * First page of KingScrollView: a ScrollView that claims each touch sequence from the outer
 * scroller. It hands the sequence back only when an upward drag reaches its end. It records its
 * own scroll offset and the touch-down position so the move check can compare them.
 */
package com.bravavan._ui._widget.kingscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.bravavan.utils.ViewUtil;

public class KingScrollViewPageOne extends ScrollView{
    private int screenHeight;
    /**
     * Latest vertical scroll offset, kept by onScrollChanged for the end-of-content test.
     */
    private int scrollY;
    private float touchStartY;

    public KingScrollViewPageOne(Context context) {
        this(context, null);
    }

    public KingScrollViewPageOne(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KingScrollViewPageOne(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The parent is the LinearLayout wrapper and the grandparent is the outer
                // KingScrollView; blocking its interception lets this page scroll on its own from
                // the first touch.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                touchStartY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Screen y grows downward, so a negative distance is an upward finger move,
                // measured from the touch-down point rather than the last move.
                float distY = ev.getY() - touchStartY;
                int h = this.getChildAt(0).getMeasuredHeight() - scrollY;
                // The drag goes back to the outer view only while the finger moves up and child
                // height minus scroll is at most this page's height (screenHeight minus 55dp,
                // as KingScrollView sizes it), i.e. page one is scrolled to its end or is shorter.
                if(distY < 0 && h <= screenHeight - (int)ViewUtil.dip2px(this.getContext(), 55)) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);

                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
