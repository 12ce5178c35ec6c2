/*
 * Web page shown as the second page of KingScrollView, mirroring KingScrollViewPageOne. It keeps
 * the outer scroller from intercepting its touches, except on a downward drag while the page is at
 * its top, so the outer view can pull back to page one.
 */
package com.bravavan._ui._widget.kingscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class KingWebView extends WebView {

    public KingWebView(Context context) {
        super(context);
    }

    public KingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KingWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int scrollY;
    public float touchStartY;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        scrollY = t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                touchStartY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float distY = ev.getY() - touchStartY;
                // A positive distance means the finger moved down since touch-down; scrollY is 0
                // only while the web content sits at its top.
                if(distY > 0 && scrollY == 0) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }

        return super.onTouchEvent(ev);
    }
}
