/*
 * Lays out its children as a plain LinearLayout, and RefreshListener passes the container itself
 * to whoever handles the refresh.
 */
package com.bravavan._ui._widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The member centre's pull-to-refresh container. Its callers use only the refresh callback.
 */
public class NLPullRefreshView extends LinearLayout {

    public NLPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface RefreshListener {
        void onRefresh(NLPullRefreshView view);
    }
}
