/*
 * Holds the name TextView and the row LinearLayout of one child row, so a recycled row view is
 * rebound without repeating the view lookups.
 */
package com.bravavan._ui.home.b2c.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class BrandExpandListAdapter$ChildViewHolder {
    TextView textView;
    LinearLayout layout;
    final BrandExpandListAdapter adapter;

    BrandExpandListAdapter$ChildViewHolder(BrandExpandListAdapter adapter) {
        this.adapter = adapter;
    }
}
