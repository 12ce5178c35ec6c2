/*
 * inject finds each view of a shop row by id in source and stores it, cast, into the holder, and
 * reset clears those fields. A missing id or a view of another type fails with the quoted field
 * name.
 */
package com.bravavan._ui.cart.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;

/**
 * Binds a shop (group) holder to the views of cart_list_group.
 */
public class CartAdapter$ViewHolder$$ViewInjector<T extends CartAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The shop's checkbox, its container and the shop name label are all required views.
    view = (View) finder.findRequiredView(source, R.id.cart_parent_checkbox, "field 'parentCheckBox'");
    target.parentCheckBox = (CheckBox) finder.castView(view, R.id.cart_parent_checkbox, "field 'parentCheckBox'");
    view = (View) finder.findRequiredView(source, R.id.cart_parent_layout, "field 'parentLayout'");
    target.parentLayout = (LinearLayout) finder.castView(view, R.id.cart_parent_layout, "field 'parentLayout'");
    view = (View) finder.findRequiredView(source, R.id.cart_shop_name, "field 'shopNameText'");
    target.shopNameText = (TextView) finder.castView(view, R.id.cart_shop_name, "field 'shopNameText'");
  }

  /**
   * Nulling the fields means the holder keeps no views.
   */
  @Override public void reset(T target) {
    target.parentCheckBox = null;
    target.parentLayout = null;
    target.shopNameText = null;
  }
}
