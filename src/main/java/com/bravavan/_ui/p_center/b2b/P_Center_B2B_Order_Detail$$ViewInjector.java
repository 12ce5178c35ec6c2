/*
 * Binds the order-detail activity's view fields to the views of its inflated layout, and later
 * clears them. inject looks up each required id in the source through the ButterKnife finder,
 * casts the view to the field's declared type and assigns it. reset sets the same twenty-two
 * fields back to null. inject can only succeed once the layout exists, and the activity's
 * ButterKnife.reset call in onDestroy leads to reset.
 */
package com.bravavan._ui.p_center.b2b;

import android.view.View;

import butterknife.ButterKnife;

import com.bravavan.R;

/**
 * The type parameter lets this injector fill any subclass of the activity. Assigning the target's
 * fields directly works only because those fields are not private.
 */
public class P_Center_B2B_Order_Detail$$ViewInjector<T extends P_Center_B2B_Order_Detail> implements ButterKnife.Injector<T> {
    /**
     * source is the object the views are searched in; for ButterKnife.inject(this) on an activity
     * that is the activity itself. Each step reuses the local view. findRequiredView throws an
     * exception whose message names the description string when the id is absent. castView
     * converts the view to the field's type and fails the same way if the view's class doesn't
     * match.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field depends only on its own id. The first id that is missing stops injection, and
        // every field after it stays unassigned.
        view = finder.findRequiredView(source, R.id.p_order_detail_num, "field 'p_order_detail_num'");
        target.orderNumText = finder.castView(view, R.id.p_order_detail_num, "field 'p_order_detail_num'");
        view = finder.findRequiredView(source, R.id.p_order_detail_status, "field 'p_order_detail_status'");
        target.statusText = finder.castView(view, R.id.p_order_detail_status, "field 'p_order_detail_status'");
        view = finder.findRequiredView(source, R.id.p_order_detail_time, "field 'p_order_detail_time'");
        target.timeText = finder.castView(view, R.id.p_order_detail_time, "field 'p_order_detail_time'");
        view = finder.findRequiredView(source, R.id.p_order_detail_invoice, "field 'p_order_detail_invoice'");
        target.invoiceTypeText = finder.castView(view, R.id.p_order_detail_invoice, "field 'p_order_detail_invoice'");
        view = finder.findRequiredView(source, R.id.p_order_detail_invoiceReceiveName, "field 'p_order_detail_invoiceReceiveName'");
        target.invoiceNameText = finder.castView(view, R.id.p_order_detail_invoiceReceiveName, "field 'p_order_detail_invoiceReceiveName'");
        view = finder.findRequiredView(source, R.id.p_order_detail_invoiceReceivePhone, "field 'p_order_detail_invoiceReceivePhone'");
        target.invoicePhoneText = finder.castView(view, R.id.p_order_detail_invoiceReceivePhone, "field 'p_order_detail_invoiceReceivePhone'");
        view = finder.findRequiredView(source, R.id.p_order_detail_invoiceReceiveAddress, "field 'p_order_detail_invoiceReceiveAddress'");
        target.invoiceAddressText = finder.castView(view, R.id.p_order_detail_invoiceReceiveAddress, "field 'p_order_detail_invoiceReceiveAddress'");
        view = finder.findRequiredView(source, R.id.p_order_detail_layout_invoice, "field 'p_order_detail_layout_invoice'");
        target.invoiceLayout = finder.castView(view, R.id.p_order_detail_layout_invoice, "field 'p_order_detail_layout_invoice'");
        view = finder.findRequiredView(source, R.id.p_order_detail_layout_invoiceaddress, "field 'p_order_detail_layout_invoiceaddress'");
        target.invoiceAddressLayout = finder.castView(view, R.id.p_order_detail_layout_invoiceaddress, "field 'p_order_detail_layout_invoiceaddress'");
        view = finder.findRequiredView(source, R.id.p_order_detail_receiveName, "field 'p_order_detail_receiveName'");
        target.receiverNameText = finder.castView(view, R.id.p_order_detail_receiveName, "field 'p_order_detail_receiveName'");
        view = finder.findRequiredView(source, R.id.p_order_detail_receivePhone, "field 'p_order_detail_receivePhone'");
        target.receiverPhoneText = finder.castView(view, R.id.p_order_detail_receivePhone, "field 'p_order_detail_receivePhone'");
        view = finder.findRequiredView(source, R.id.p_order_detail_receiveAddr, "field 'p_order_detail_receiveAddr'");
        target.receiverAddressText = finder.castView(view, R.id.p_order_detail_receiveAddr, "field 'p_order_detail_receiveAddr'");
        // Only the list view itself is bound here. The activity sets its adapter and height later,
        // after the order data arrives.
        view = finder.findRequiredView(source, R.id.p_order_detail_listview, "field 'p_order_detail_listview'");
        target.orderListView = finder.castView(view, R.id.p_order_detail_listview, "field 'p_order_detail_listview'");
        view = finder.findRequiredView(source, R.id.p_order_detail_total, "field 'p_order_detail_total'");
        target.totalText = finder.castView(view, R.id.p_order_detail_total, "field 'p_order_detail_total'");
        view = finder.findRequiredView(source, R.id.p_order_detail_btn_confirm, "field 'p_order_detail_btn_confirm'");
        target.confirmButton = finder.castView(view, R.id.p_order_detail_btn_confirm, "field 'p_order_detail_btn_confirm'");
        view = finder.findRequiredView(source, R.id.p_order_detail_btn_payoffline, "field 'p_order_detail_btn_payoffline'");
        target.payOfflineButton = finder.castView(view, R.id.p_order_detail_btn_payoffline, "field 'p_order_detail_btn_payoffline'");
        view = finder.findRequiredView(source, R.id.p_order_detail_btn_receive, "field 'p_order_detail_btn_receive'");
        target.receiveButton = finder.castView(view, R.id.p_order_detail_btn_receive, "field 'p_order_detail_btn_receive'");
        view = finder.findRequiredView(source, R.id.p_order_detail_btn_layout, "field 'p_order_detail_btn_layout'");
        target.buttonLayout = finder.castView(view, R.id.p_order_detail_btn_layout, "field 'p_order_detail_btn_layout'");
        view = finder.findRequiredView(source, R.id.p_order_detail_layout_main, "field 'p_order_detail_layout_main'");
        target.mainLayout = finder.castView(view, R.id.p_order_detail_layout_main, "field 'p_order_detail_layout_main'");
        view = finder.findRequiredView(source, R.id.p_order_detail_layout_main_scrollview, "field 'p_order_detail_layout_main_scrollview'");
        target.mainScrollView = finder.castView(view, R.id.p_order_detail_layout_main_scrollview, "field 'p_order_detail_layout_main_scrollview'");
        // These are the network-error panel and its reload button. The activity shows this panel
        // in place of the main layout when a request fails.
        view = finder.findRequiredView(source, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
        target.netExceptionLayout = finder.castView(view, R.id.common_net_exception_layout, "field 'common_net_exception_layout'");
        view = finder.findRequiredView(source, R.id.common_net_exception_reLoad, "field 'common_net_exception_reLoad'");
        target.reloadButton = finder.castView(view, R.id.common_net_exception_reLoad, "field 'common_net_exception_reLoad'");
    }

    /**
     * Nulls each field that inject set, one for one, so the activity no longer holds views from a
     * torn-down layout. A later inject call would fill them again.
     */
    @Override public void reset(T target) {
        target.orderNumText = null;
        target.statusText = null;
        target.timeText = null;
        target.invoiceTypeText = null;
        target.invoiceNameText = null;
        target.invoicePhoneText = null;
        target.invoiceAddressText = null;
        target.invoiceLayout = null;
        target.invoiceAddressLayout = null;
        target.receiverNameText = null;
        target.receiverPhoneText = null;
        target.receiverAddressText = null;
        target.orderListView = null;
        target.totalText = null;
        target.confirmButton = null;
        target.payOfflineButton = null;
        target.receiveButton = null;
        target.buttonLayout = null;
        target.mainLayout = null;
        target.mainScrollView = null;
        target.netExceptionLayout = null;
        target.reloadButton = null;
    }
}
