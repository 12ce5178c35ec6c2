/*
 * Holds the name TextView of one group header, kept in the header view's tag so it can be reused.
 */
package com.bravavan._ui.home.b2c.adapter;

import android.widget.TextView;

class BrandExpandListAdapter$GroupViewHolder {
    TextView textView;
    final BrandExpandListAdapter adapter;

    BrandExpandListAdapter$GroupViewHolder(BrandExpandListAdapter adapter) {
        this.adapter = adapter;
    }
}
