/*
 * Binds the ProductDetailsSku activity's fields to views in its inflated layout using Butter
 * Knife. inject finds each required view by resource ID in the source, casts it to the field's
 * declared type and assigns it to the target. The close, reduce, plus and cart views also get a
 * click listener that forwards to the target's single onClick, which tells them apart by view ID.
 * reset nulls the same sixteen fields, so inject must run after the layout is set, and reset after
 * the target is done with its views.
 */
package com.bravavan._ui.home.b2c;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;

import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class ProductDetailsSku$$ViewInjector<T extends com.bravavan._ui.home.b2c.ProductDetailsSku> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, which fails with the quoted description when an ID
   * is missing, so each listed ID must be present in the layout the activity inflated before
   * calling inject.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_details_sku_image, "field 'product_details_sku_image'");
    // castView converts the found View to the field's declared type, so a layout element of the
    // wrong class fails here at binding time rather than later when the field is used.
    target.skuImage = finder.castView(view, R.id.product_details_sku_image, "field 'product_details_sku_image'");
    view = finder.findRequiredView(source, R.id.product_details_sku_old_price, "field 'product_details_sku_old_price'");
    target.oldPriceText = finder.castView(view, R.id.product_details_sku_old_price, "field 'product_details_sku_old_price'");
    view = finder.findRequiredView(source, R.id.product_details_sku_price, "field 'product_details_sku_price'");
    target.priceText = finder.castView(view, R.id.product_details_sku_price, "field 'product_details_sku_price'");
    view = finder.findRequiredView(source, R.id.product_details_sku_amount, "field 'product_details_sku_amount'");
    target.amountText = finder.castView(view, R.id.product_details_sku_amount, "field 'product_details_sku_amount'");
    view = finder.findRequiredView(source, R.id.product_details_sku_name, "field 'product_details_sku_name'");
    target.nameText = finder.castView(view, R.id.product_details_sku_name, "field 'product_details_sku_name'");
    view = finder.findRequiredView(source, R.id.product_details_sku1_layout, "field 'product_details_sku1_layout'");
    target.sku1Layout = finder.castView(view, R.id.product_details_sku1_layout, "field 'product_details_sku1_layout'");
    view = finder.findRequiredView(source, R.id.product_details_sku1_name, "field 'product_details_sku1_name'");
    target.sku1Name = finder.castView(view, R.id.product_details_sku1_name, "field 'product_details_sku1_name'");
    view = finder.findRequiredView(source, R.id.sku_item_view_1, "field 'sku_item_view_1'");
    target.skuItemView1 = finder.castView(view, R.id.sku_item_view_1, "field 'sku_item_view_1'");
    view = finder.findRequiredView(source, R.id.product_details_sku2_layout, "field 'product_details_sku2_layout'");
    target.sku2Layout = finder.castView(view, R.id.product_details_sku2_layout, "field 'product_details_sku2_layout'");
    view = finder.findRequiredView(source, R.id.product_details_sku2_name, "field 'product_details_sku2_name'");
    target.sku2Name = finder.castView(view, R.id.product_details_sku2_name, "field 'product_details_sku2_name'");
    view = finder.findRequiredView(source, R.id.sku_item_view_2, "field 'sku_item_view_2'");
    target.skuItemView2 = finder.castView(view, R.id.sku_item_view_2, "field 'sku_item_view_2'");
    view = finder.findRequiredView(source, R.id.product_details_sku_close, "field 'product_details_sku_close' and method 'onClick'");
    // Assigned without castView because closeView is declared as a plain View; the activity only
    // needs its clicks, which finish the screen.
    target.closeView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_details_sku_reduce, "field 'product_details_sku_reduce' and method 'onClick'");
    // The cast field and the local view are the same object, so attaching the listener to the
    // local view also covers the field.
    target.reduceButton = finder.castView(view, R.id.product_details_sku_reduce, "field 'product_details_sku_reduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_details_sku_plus, "field 'product_details_sku_plus' and method 'onClick'");
    target.plusButton = finder.castView(view, R.id.product_details_sku_plus, "field 'product_details_sku_plus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_details_sku_edt_amount, "field 'product_details_sku_edt_amount'");
    target.amountEdit = finder.castView(view, R.id.product_details_sku_edt_amount, "field 'product_details_sku_edt_amount'");
    view = finder.findRequiredView(source, R.id.product_details_sku_btn_cart, "field 'product_details_sku_btn_cart' and method 'onClick'");
    target.cartButton = finder.castView(view, R.id.product_details_sku_btn_cart, "field 'product_details_sku_btn_cart'");
    // The cart click triggers validation and returns the selection to the caller, so debouncing
    // here keeps a quick double tap from running that path twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that inject assigned so the target no longer holds references into its view
   * hierarchy; the click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.skuImage = null;
    target.oldPriceText = null;
    target.priceText = null;
    target.amountText = null;
    target.nameText = null;
    target.sku1Layout = null;
    target.sku1Name = null;
    target.skuItemView1 = null;
    target.sku2Layout = null;
    target.sku2Name = null;
    target.skuItemView2 = null;
    target.closeView = null;
    target.reduceButton = null;
    target.plusButton = null;
    target.amountEdit = null;
    target.cartButton = null;
  }
}
