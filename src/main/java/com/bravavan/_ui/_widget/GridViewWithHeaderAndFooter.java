/*
 * Leaves layout, headers and adapters to the parent class and changes only setOnItemClickListener,
 * which wraps each listener once, when it is set.
 */
package com.bravavan._ui._widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

/**
 * The shop's product grid: a GridView whose header views take a whole row of cells, so the first
 * product sits at position numColumns. It is the GridView-with-header library's class under the
 * project's name; item clicks report the position in the whole grid, header cells included, as
 * the screens count them.
 */
public class GridViewWithHeaderAndFooter extends in.srain.cube.views.GridViewWithHeaderAndFooter {

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null listener is passed on as null, which clears the click listener instead of wrapping
     * nothing.
     */
    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        // the library hands its listener the position less the header cells
        super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with one header view on a 2-column grid, the first product arrives from
                // the library as 0 and is passed on as 0 + 1 * 2 = 2. Both counts are read at
                // click time, so later header or column changes are followed.
                listener.onItemClick(parent, view, position + getHeaderViewCount() * getNumColumns(), id);
            }
        });
    }
}
