/*
 * Binds three views from an inflated layout into the fragment's package-private fields and
 * releases them again. inject looks each view up by its id, passing the field name for the failure
 * message, and casts it to the field's type.
 */
package com.bravavan._ui.p_center.address;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;

public class P_ReceiveAddress_List$$ViewInjector<T extends com.bravavan._ui.p_center.address.P_ReceiveAddress_List> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addressListView, "field 'addressListView'");
    target.addressListView = finder.castView(view, R.id.addressListView, "field 'addressListView'");
    view = finder.findRequiredView(source, R.id.addressList_btn_new, "field 'addressList_btn_new'");
    target.newAddressButton = finder.castView(view, R.id.addressList_btn_new, "field 'addressList_btn_new'");
    view = finder.findRequiredView(source, R.id.address_list_header_back, "field 'address_list_header_back'");
    target.headerBackLayout = finder.castView(view, R.id.address_list_header_back, "field 'address_list_header_back'");
  }

  /**
   * Nulls the same three fields so the fragment keeps no views after its view hierarchy is torn
   * down.
   */
  @Override public void reset(T target) {
    target.addressListView = null;
    target.newAddressButton = null;
    target.headerBackLayout = null;
  }
}
