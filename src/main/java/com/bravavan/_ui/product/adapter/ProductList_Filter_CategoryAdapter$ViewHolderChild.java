/*
 * Holds one category child row's label, count and selection-mark views, which ButterKnife fills
 * from the row view on construction.
 */
package com.bravavan._ui.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

class ProductList_Filter_CategoryAdapter$ViewHolderChild {
    TextView label;
    TextView count;
    ImageView selectedMark;

    public ProductList_Filter_CategoryAdapter$ViewHolderChild(View view) {
        ButterKnife.inject(this, view);
    }
}
