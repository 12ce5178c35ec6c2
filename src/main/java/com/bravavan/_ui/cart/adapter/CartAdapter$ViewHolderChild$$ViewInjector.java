/*
 * inject looks up the nine views of one cart line by id in source and stores each, cast to its
 * field's type, in the holder: name, image, price, colour, quantity, the minus and plus buttons,
 * the row layout and the line's checkbox. reset nulls the same fields. Every lookup is required,
 * so a layout that lacks one of these ids, or has a view of another type there, fails with the
 * quoted field name.
 */
package com.bravavan._ui.cart.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.bravavan.R;

/**
 * Binds a cart line holder to the views of cart_list_child.
 */
public class CartAdapter$ViewHolderChild$$ViewInjector<T extends CartAdapter.ViewHolderChild> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.cart_goods_name, "field 'goodsNameText'");
    target.goodsNameText = (TextView) finder.castView(view, R.id.cart_goods_name, "field 'goodsNameText'");
    // goodsImage is a Volley NetworkImageView, which loads its picture from a URL through an
    // ImageLoader.
    view = (View) finder.findRequiredView(source, R.id.cart_goods_img, "field 'goodsImage'");
    target.goodsImage = (NetworkImageView) finder.castView(view, R.id.cart_goods_img, "field 'goodsImage'");
    view = (View) finder.findRequiredView(source, R.id.cart_goods_price, "field 'goodsPriceText'");
    target.goodsPriceText = (TextView) finder.castView(view, R.id.cart_goods_price, "field 'goodsPriceText'");
    view = (View) finder.findRequiredView(source, R.id.cart_goods_color, "field 'goodsColorText'");
    target.goodsColorText = (TextView) finder.castView(view, R.id.cart_goods_color, "field 'goodsColorText'");
    view = (View) finder.findRequiredView(source, R.id.cart_goods_num, "field 'goodsNumText'");
    target.goodsNumText = (TextView) finder.castView(view, R.id.cart_goods_num, "field 'goodsNumText'");
    // subButton and addButton are the quantity controls beside goodsNumText.
    view = (View) finder.findRequiredView(source, R.id.cart_num_sub, "field 'subButton'");
    target.subButton = (Button) finder.castView(view, R.id.cart_num_sub, "field 'subButton'");
    view = (View) finder.findRequiredView(source, R.id.cart_num_add, "field 'addButton'");
    target.addButton = (Button) finder.castView(view, R.id.cart_num_add, "field 'addButton'");
    view = (View) finder.findRequiredView(source, R.id.cart_child_layout, "field 'childLayout'");
    target.childLayout = (LinearLayout) finder.castView(view, R.id.cart_child_layout, "field 'childLayout'");
    view = (View) finder.findRequiredView(source, R.id.cart_child_checkbox, "field 'checkBox'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.cart_child_checkbox, "field 'checkBox'");
  }

  /**
   * Nulls every field that inject set, so the holder no longer points at the row's views.
   */
  @Override public void reset(T target) {
    target.goodsNameText = null;
    target.goodsImage = null;
    target.goodsPriceText = null;
    target.goodsColorText = null;
    target.goodsNumText = null;
    target.subButton = null;
    target.addButton = null;
    target.childLayout = null;
    target.checkBox = null;
  }
}
