/*
 * Makes a ListView report the summed height of all its rows, so the enclosing scroll view does all
 * the scrolling.
 */
package com.bravavan._ui._widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that measures all its rows, for lists placed inside a ScrollView (the shops of an
 * order on the clearing screens): it is as tall as its content and never scrolls by itself.
 */
public class MeasureListView extends ListView {

    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measure spec stores its size in the low 30 bits, so MAX_VALUE >> 2 is the largest size
        // that fits, and AT_MOST with it makes ListView add up every row's height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
