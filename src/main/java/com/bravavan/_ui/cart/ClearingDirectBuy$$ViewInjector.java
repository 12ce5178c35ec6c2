/*
 * Binds the views of a ClearingDirectBuy screen to its fields and later clears them. inject looks
 * up each view id in the given source through the Finder, casts the view to the field's declared
 * type and stores it on the target. reset sets the same eleven fields back to null. inject must
 * run before the target touches any of these views, and reset only after it has stopped using
 * them.
 */
package com.bravavan._ui.cart;

import com.bravavan.R;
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
    /**
     * Each field goes through findRequiredView, which fails when the id is absent from source, and
     * then castView, which converts the view to the field's type. The quoted field name is what
     * the Finder reports on failure, so a layout that lacks one of these ids, or uses a different
     * view class for it, breaks here at injection rather than at first use.
     */
    @Override 
    public void inject(Finder finder, final T target, Object source) {
        target.cartClearing = (Button) finder.castView((View) finder.findRequiredView(source, R.id.cart_clearing, "field 'cart_clearing'"), R.id.cart_clearing, "field 'cart_clearing'");
        target.clearingShopList = (MeasureListView) finder.castView((View) finder.findRequiredView(source, R.id.clearing_shop_list, "field 'clearing_shop_list'"), R.id.clearing_shop_list, "field 'clearing_shop_list'");
        target.clearingEditAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.clearing_edit_address, "field 'clearing_edit_address'"), R.id.clearing_edit_address, "field 'clearing_edit_address'");
        target.clearingAddressLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.clearing_address_layout, "field 'clearing_address_layout'"), R.id.clearing_address_layout, "field 'clearing_address_layout'");
        target.clearingNoAddressLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.clearing_noAddress_layout, "field 'clearing_noAddress_layout'"), R.id.clearing_noAddress_layout, "field 'clearing_noAddress_layout'");
        target.clearingAddressName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.clearing_address_name, "field 'clearing_address_name'"), R.id.clearing_address_name, "field 'clearing_address_name'");
        target.clearingAddressPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.clearing_address_phone, "field 'clearing_address_phone'"), R.id.clearing_address_phone, "field 'clearing_address_phone'");
        target.clearingAddressFullAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.clearing_address_fulladdress, "field 'clearing_address_fulladdress'"), R.id.clearing_address_fulladdress, "field 'clearing_address_fulladdress'");
        target.clearingInvoiceLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.clearing_invoice_layout, "field 'clearing_invoice_layout'"), R.id.clearing_invoice_layout, "field 'clearing_invoice_layout'");
        target.clearingInvoice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.clearing_invoice, "field 'clearing_invoice'"), R.id.clearing_invoice, "field 'clearing_invoice'");
        target.clearingTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.clearing_total, "field 'clearing_total'"), R.id.clearing_total, "field 'clearing_total'");
    }
 
    /**
     * Nulls every field that inject set, so the target holds no reference to the view tree
     * afterwards; any read of these fields after reset gives null.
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
