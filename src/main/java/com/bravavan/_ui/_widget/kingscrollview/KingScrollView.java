/*
 * Two-page vertical scroller. Its single LinearLayout child holds a scrollable first page, sized
 * to the screen height less 55dp, above a web view one screen tall. On release it snaps to
 * whichever page the drag went more than a fifth of the screen toward, and atTop records which
 * page is in view. The inner pages use requestDisallowInterceptTouchEvent to decide when a drag
 * may reach this view.
 */
package com.bravavan._ui._widget.kingscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bravavan.utils.ViewUtil;

public class KingScrollView extends ScrollView {

    /**
     * Raw display height in pixels, read once at construction; it is both the second page's height
     * and the scroll offset of page two.
     */
    private int screenHeight;
    private boolean sized = false;
    /**
     * True while page one is in view; it chooses the snap target in onTouchEvent and the offset
     * restored in onLayout.
     */
    private boolean atTop = true;
    private KingScrollViewPageOne pageOne;
    private KingWebView webView;

    public KingScrollView(Context context) {
        this(context, null);
    }

    public KingScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KingScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        screenHeight = outMetrics.heightPixels;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only a changed layout resets the scroll to the current page; repeated layouts keep the
        // current position.
        if(changed) {
            scrollTo(0, atTop ? 0 : screenHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are sized once, on the first measure. The layout must hold a LinearLayout whose
        // children 0 and 1 are KingScrollViewPageOne and KingWebView, or the casts throw.
        if(!sized) {
            LinearLayout wrapper = (LinearLayout) getChildAt(0);
            pageOne = (KingScrollViewPageOne) wrapper.getChildAt(0);
            webView = (KingWebView) wrapper.getChildAt(1);
            pageOne.getLayoutParams().height = screenHeight - (int)ViewUtil.dip2px(getContext(), 55);
            webView.getLayoutParams().height = screenHeight;
            sized = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = true;
        switch(ev.getAction()) {
            // The release is consumed here and not passed to ScrollView, so the snap scroll
            // replaces its own release handling.
            case MotionEvent.ACTION_UP:
                int scrollY = getScrollY();
                // With screenHeight 1920 the threshold is 384. From the top, a release at scrollY
                // 400 moves to page two. From page two, a release at 1600 (gap 320) stays there,
                // and one at 1500 (gap 420) returns to the top.
                int height15 = screenHeight / 5;
                if(atTop) {
                    if(scrollY > height15) {
                        smoothScrollTo(0, screenHeight);
                        setFocusable(false);
                        atTop = false;
                    }
                    else {
                        smoothScrollTo(0, 0);
                    }
                }
                else {
                    if((screenHeight - scrollY) < height15) {
                        smoothScrollTo(0, screenHeight);
                    }
                    else {
                        smoothScrollTo(0, 0);
                        atTop = true;
                    }
                }
                break;
            default:
                result = super.onTouchEvent(ev);
                break;
        }
        return result;
    }

}
