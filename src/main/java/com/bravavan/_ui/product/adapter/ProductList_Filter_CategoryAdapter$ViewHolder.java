/*
 * Holds a category group row's label, count and arrow views, which ButterKnife fills from the row
 * view at construction.
 */
package com.bravavan._ui.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class ProductList_Filter_CategoryAdapter$ViewHolder {
    TextView label;
    TextView count;
    ImageView arrow;

    public ProductList_Filter_CategoryAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
