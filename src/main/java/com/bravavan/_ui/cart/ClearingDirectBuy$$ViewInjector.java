package com.bravavan._ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan._ui._widget.MeasureListView;

/**
 * 注入控件的辅助类，辅助主activity。
 */
public class ClearingDirectBuy$$ViewInjector<T extends ClearingDirectBuy> implements Injector<T> {
    @Override 
    public void inject(Finder finder, final T target, Object source) {
        target.cartClearing = (Button) finder.castView((View) finder.findRequiredView(source, 2131624163, "field 'cart_clearing'"), 2131624163, "field 'cart_clearing'");
        target.clearingShopList = (MeasureListView) finder.castView((View) finder.findRequiredView(source, 2131624187, "field 'clearing_shop_list'"), 2131624187, "field 'clearing_shop_list'");
        target.clearingEditAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624180, "field 'clearing_edit_address'"), 2131624180, "field 'clearing_edit_address'");
        target.clearingAddressLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624181, "field 'clearing_address_layout'"), 2131624181, "field 'clearing_address_layout'");
        target.clearingNoAddressLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131624186, "field 'clearing_noAddress_layout'"), 2131624186, "field 'clearing_noAddress_layout'");
        target.clearingAddressName = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624183, "field 'clearing_address_name'"), 2131624183, "field 'clearing_address_name'");
        target.clearingAddressPhone = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624184, "field 'clearing_address_phone'"), 2131624184, "field 'clearing_address_phone'");
        target.clearingAddressFullAddress = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624185, "field 'clearing_address_fulladdress'"), 2131624185, "field 'clearing_address_fulladdress'");
        target.clearingInvoiceLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, 2131624188, "field 'clearing_invoice_layout'"), 2131624188, "field 'clearing_invoice_layout'");
        target.clearingInvoice = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624189, "field 'clearing_invoice'"), 2131624189, "field 'clearing_invoice'");
        target.clearingTotal = (TextView) finder.castView((View) finder.findRequiredView(source, 2131624190, "field 'clearing_total'"), 2131624190, "field 'clearing_total'");
    }
 
    /**
     * Clears every injected view. ClearingDirectBuy calls ButterKnife.reset in onDestroy, after
     * which these fields are null for any code that still runs.
     */
    @Override 
    public void reset(T target) {
        target.cartClearing = null;
        target.clearingShopList = null;
        target.clearingEditAddress = null;
        target.clearingAddressLayout = null;
        target.clearingNoAddressLayout = null;
        target.clearingAddressName = null;
        target.clearingAddressPhone = null;
        target.clearingAddressFullAddress = null;
        target.clearingInvoiceLayout = null;
        target.clearingInvoice = null;
        target.clearingTotal = null;
    }
}
