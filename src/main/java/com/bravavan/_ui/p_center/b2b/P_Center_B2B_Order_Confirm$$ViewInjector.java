/*
 * Binds the order confirmation screen's view fields to views found by resource id, and clears them
 * again. inject looks up each required view in turn and casts it to the type of the field it
 * fills. reset nulls the same twenty fields. ButterKnife.inject(this) in the activity's onCreate,
 * after setContentView, runs inject, and ButterKnife.reset in onDestroy runs reset, so the fields
 * hold views only between those two calls.
 */
package com.bravavan._ui.p_center.b2b;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

/**
 * The type parameter lets the injector serve the activity or any subclass of it. Fields are
 * assigned directly, so they must stay non-private in the activity, which shares this package.
 */
public class P_Center_B2B_Order_Confirm$$ViewInjector<T extends P_Center_B2B_Order_Confirm> implements Injector<T> {

  /**
   * source is where views are searched, which for an activity is its content view, and finder does
   * the lookup. findRequiredView throws when an id is missing from the inflated layout, with the
   * quoted description in its message. So removing or renaming an id in the layout fails here
   * rather than leaving a field null. castView casts the found view to the target field's type.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is needed only until the castView that
    // follows it.
    View view;
    view = finder.findRequiredView(source, R.id.p_order_confirm_num, "field 'p_order_confirm_num'");
    target.orderNumText = finder.castView(view,R.id.p_order_confirm_num,"field 'p_order_confirm_num'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_time, "field 'p_order_confirm_time'");
    target.orderTimeText = finder.castView(view,R.id.p_order_confirm_time,"field 'p_order_confirm_time'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_invoice, "field 'p_order_confirm_invoice'");
    target.invoiceText = finder.castView(view,R.id.p_order_confirm_invoice,"field 'p_order_confirm_invoice'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_invoiceReceiveName, "field 'p_order_confirm_invoiceReceiveName'");
    target.invoiceReceiverNameText = finder.castView(view,R.id.p_order_confirm_invoiceReceiveName,"field 'p_order_confirm_invoiceReceiveName'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_invoiceReceivePhone, "field 'p_order_confirm_invoiceReceivePhone'");
    target.invoiceReceiverPhoneText = finder.castView(view,R.id.p_order_confirm_invoiceReceivePhone,"field 'p_order_confirm_invoiceReceivePhone'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_invoiceReceiveAddress, "field 'p_order_confirm_invoiceReceiveAddress'");
    target.invoiceReceiverAddressText = finder.castView(view,R.id.p_order_confirm_invoiceReceiveAddress,"field 'p_order_confirm_invoiceReceiveAddress'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_receiveName, "field 'p_order_confirm_receiveName'");
    target.receiverNameText = finder.castView(view,R.id.p_order_confirm_receiveName,"field 'p_order_confirm_receiveName'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_receivePhone, "field 'p_order_confirm_receivePhone'");
    target.receiverPhoneText = finder.castView(view,R.id.p_order_confirm_receivePhone,"field 'p_order_confirm_receivePhone'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_receiveAddr, "field 'p_order_confirm_receiveAddr'");
    target.receiverAddressText = finder.castView(view,R.id.p_order_confirm_receiveAddr,"field 'p_order_confirm_receiveAddr'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_listview, "field 'p_order_confirm_listview'");
    target.goodsListView = finder.castView(view,R.id.p_order_confirm_listview,"field 'p_order_confirm_listview'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_total, "field 'p_order_confirm_total'");
    target.totalText = finder.castView(view,R.id.p_order_confirm_total,"field 'p_order_confirm_total'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_btn, "field 'p_order_confirm_btn'");
    target.submitButton = finder.castView(view,R.id.p_order_confirm_btn,"field 'p_order_confirm_btn'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_layout_invoice, "field 'p_order_confirm_layout_invoice'");
    target.invoiceLayout = finder.castView(view,R.id.p_order_confirm_layout_invoice,"field 'p_order_confirm_layout_invoice'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_layout_invoiceaddress, "field 'p_order_confirm_layout_invoiceaddress'");
    target.invoiceAddressLayout = finder.castView(view,R.id.p_order_confirm_layout_invoiceaddress,"field 'p_order_confirm_layout_invoiceaddress'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_layout_hasAddress, "field 'p_order_confirm_layout_hasAddress'");
    target.hasAddressLayout = finder.castView(view,R.id.p_order_confirm_layout_hasAddress,"field 'p_order_confirm_layout_hasAddress'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_layout_noAddress, "field 'p_order_confirm_layout_noAddress'");
    target.noAddressLayout = finder.castView(view,R.id.p_order_confirm_layout_noAddress,"field 'p_order_confirm_layout_noAddress'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_layout_main, "field 'p_order_confirm_layout_main'");
    target.mainLayout = finder.castView(view,R.id.p_order_confirm_layout_main,"field 'p_order_confirm_layout_main'");
    view = finder.findRequiredView(source, R.id.p_order_confirm_scrollview, "field 'p_order_confirm_scrollview'");
    target.scrollView = finder.castView(view,R.id.p_order_confirm_scrollview,"field 'p_order_confirm_scrollview'");
    // These two ids come from a common network error layout. The layout given to setContentView
    // must include them alongside the order confirmation ids, or inject fails.
    view = finder.findRequiredView(source, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
    target.netExceptionLayout = finder.castView(view,R.id.common_net_exception_layout,"field 'common_net_exception_layout'");
    view = finder.findRequiredView(source, R.id.common_net_exception_reLoad, "field 'common_net_exception_reLoad'");
    target.netExceptionReloadButton = finder.castView(view,R.id.common_net_exception_reLoad,"field 'common_net_exception_reLoad'");
  }

  /**
   * Drops every reference taken in inject. A field added to inject needs a matching line here, and
   * code that reads these fields after reset sees null.
   */
  @Override public void reset(T target) {
    target.orderNumText = null;
    target.orderTimeText = null;
    target.invoiceText = null;
    target.invoiceReceiverNameText = null;
    target.invoiceReceiverPhoneText = null;
    target.invoiceReceiverAddressText = null;
    target.receiverNameText = null;
    target.receiverPhoneText = null;
    target.receiverAddressText = null;
    target.goodsListView = null;
    target.totalText = null;
    target.submitButton = null;
    target.invoiceLayout = null;
    target.invoiceAddressLayout = null;
    target.hasAddressLayout = null;
    target.noAddressLayout = null;
    target.mainLayout = null;
    target.scrollView = null;
    target.netExceptionLayout = null;
    target.netExceptionReloadButton = null;
  }
}
