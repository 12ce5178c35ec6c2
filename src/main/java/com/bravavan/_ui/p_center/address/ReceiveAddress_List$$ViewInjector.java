/*
 * Binds the three views that ReceiveAddress_List uses from its inflated layout into the fragment's
 * package-private fields, and clears them again. inject looks each view up by resource id and then
 * casts it to the field's declared type. reset nulls the same three fields.
 */
package com.bravavan._ui.p_center.address;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

public class ReceiveAddress_List$$ViewInjector<T extends com.bravavan._ui.p_center.address.ReceiveAddress_List> implements Injector<T> {

  /**
   * Each lookup goes through findRequiredView, so a layout that lacks one of these ids makes the
   * whole inject call fail, quoting the field name given here.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addressListView, "field 'addressListView'");
    target.addressListView = finder.castView(view, R.id.addressListView, "field 'addressListView'");
    view = finder.findRequiredView(source, R.id.addressList_btn_new, "field 'addressList_btn_new'");
    target.addressListBtnNew = finder.castView(view, R.id.addressList_btn_new, "field 'addressList_btn_new'");
    view = finder.findRequiredView(source, R.id.address_list_header_back, "field 'address_list_header_back'");
    target.addressListHeaderBack = finder.castView(view, R.id.address_list_header_back, "field 'address_list_header_back'");
  }

  /**
   * Runs through ButterKnife.reset in the fragment's onDestroyView, so the fragment keeps no views
   * once its view is torn down.
   */
  @Override public void reset(T target) {
    target.addressListView = null;
    target.addressListBtnNew = null;
    target.addressListHeaderBack = null;
  }
}
