/*
 * Binds the region-picker fragment's list view, four level labels and back button from its
 * inflated layout into its package-private fields, and clears them again. inject finds each
 * required view by id and casts it to the field's type. reset nulls all six fields.
 */
package com.bravavan._ui.p_center.address;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

public class ReceiveAddress_New$$ViewInjector<T extends com.bravavan._ui.p_center.address.ReceiveAddress_New> implements Injector<T> {

  /**
   * Every lookup is required, so a layout missing any of these six ids makes inject fail with the
   * quoted field name. The field names differ from the id names, so a renamed field or id must be
   * changed here too.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'");
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tv_province'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_district, "field 'tv_district'");
    target.tvDistrict = finder.castView(view, R.id.tv_district, "field 'tv_district'");
    view = finder.findRequiredView(source, R.id.tv_street, "field 'tv_street'");
    target.tvStreet = finder.castView(view, R.id.tv_street, "field 'tv_street'");
    view = finder.findRequiredView(source, R.id.address_new_header_back, "field 'address_new_header_back'");
    target.addressNewHeaderBack = finder.castView(view, R.id.address_new_header_back, "field 'address_new_header_back'");
  }

  /**
   * Pairs with inject. It nulls exactly the six fields that inject assigned, no more.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvDistrict = null;
    target.tvStreet = null;
    target.addressNewHeaderBack = null;
  }
}
