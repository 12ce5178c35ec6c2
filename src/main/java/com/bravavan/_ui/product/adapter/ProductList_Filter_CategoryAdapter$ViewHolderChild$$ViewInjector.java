/*
 * Binds the label, count and selection-mark views of a category child row into a ViewHolderChild,
 * then clears them again. Each id is looked up in the source view and cast to its field's type. If
 * an id is absent, injection fails with the quoted field name. reset nulls the three fields.
 */
package com.bravavan._ui.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;

public class ProductList_Filter_CategoryAdapter$ViewHolderChild$$ViewInjector<T extends ProductList_Filter_CategoryAdapter$ViewHolderChild> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.productlist_filter_category_child_label, "field 'productlist_filter_category_child_label'"), R.id.productlist_filter_category_child_label, "field 'productlist_filter_category_child_label'");
    target.label = (TextView) view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.productlist_filter_category_child_count, "field 'productlist_filter_category_child_count'"), R.id.productlist_filter_category_child_count, "field 'productlist_filter_category_child_count'");
    target.count = (TextView) view;
    // The layout id ends in "selected" but fills the selectedMark field, which the adapter shows
    // or hides on each child row.
    view = finder.castView((View) finder.findRequiredView(source, R.id.productlist_filter_category_child_selected, "field 'productlist_filter_category_child_selected'"), R.id.productlist_filter_category_child_selected, "field 'productlist_filter_category_child_selected'");
    target.selectedMark = (ImageView) view;
  }

  @Override public void reset(T target) {
    target.label = null;
    target.count = null;
    target.selectedMark = null;
  }
}
