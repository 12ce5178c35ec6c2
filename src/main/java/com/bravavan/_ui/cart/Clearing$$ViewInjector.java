/*
 * Binds the Clearing screen's views to its fields through ButterKnife's Injector contract, and
 * later clears them. inject looks up each id in the source with the Finder, requires it to exist
 * and casts it to the field's type. reset sets the same eleven fields back to null.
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

public class Clearing$$ViewInjector<T extends com.bravavan._ui.cart.Clearing> implements Injector<T> {

	/**
	 * findRequiredView fails with the quoted field description when the id is absent from the
	 * source, so the inflated layout must contain every one of these ids. castView reports the
	 * same description when the found view's class does not match the field type.
	 */
	@Override
	public void inject(final Finder finder, final T target,	Object source) {
		// One local view is reused for every lookup, and only the cast result is stored in the
		// target.
		View view;
		view = (View) finder.findRequiredView(source, R.id.cart_clearing, "field 'cart_clearing'");
		target.checkoutButton = (Button)finder.castView(view, R.id.cart_clearing,	"field 'cart_clearing'");
		view = (View) finder.findRequiredView(source, R.id.clearing_shop_list, "field 'clearing_shop_list'");
		target.shopList = (MeasureListView)finder.castView(view, R.id.clearing_shop_list, "field 'clearing_shop_list'");
		view = (View) finder.findRequiredView(source, R.id.clearing_edit_address, "field 'clearing_edit_address'");
		target.editAddressLayout = (LinearLayout)finder.castView(view,	R.id.clearing_edit_address, "field 'clearing_edit_address'");
		view = (View) finder.findRequiredView(source, R.id.clearing_address_layout, "field 'clearing_address_layout'");
		target.addressLayout = (LinearLayout)finder.castView(view,	R.id.clearing_address_layout, "field 'clearing_address_layout'");
		view = (View) finder.findRequiredView(source, R.id.clearing_noAddress_layout, "field 'clearing_noAddress_layout'");
		target.noAddressLayout = (RelativeLayout)finder.castView(view,	R.id.clearing_noAddress_layout, "field 'clearing_noAddress_layout'");
		view = (View) finder.findRequiredView(source, R.id.clearing_address_name, "field 'clearing_address_name'");
		target.addressNameText = (TextView)finder.castView(view, R.id.clearing_address_name, "field 'clearing_address_name'");
		view = (View) finder.findRequiredView(source, R.id.clearing_address_phone,	"field 'clearing_address_phone'");
		target.addressPhoneText = (TextView)finder.castView(view,	R.id.clearing_address_phone, "field 'clearing_address_phone'");
		view = (View) finder.findRequiredView(source, R.id.clearing_invoice, "field 'clearing_invoice'");
		target.invoiceText = (TextView)finder.castView(view, R.id.clearing_invoice,	"field 'clearing_invoice'");
		view = (View) finder.findRequiredView(source, R.id.clearing_address_fulladdress,	"field 'clearing_address_fulladdress'");
		target.fullAddressText = (TextView) finder.castView(view, R.id.clearing_address_fulladdress,	"field 'clearing_address_fulladdress'");
		view = (View) finder.findRequiredView(source, R.id.clearing_invoice_layout,	"field 'clearing_invoice_layout'");
		target.invoiceLayout = (LinearLayout) finder.castView(view,R.id.clearing_invoice_layout, "field 'clearing_invoice_layout'");
		view = (View) finder.findRequiredView(source, R.id.clearing_total, "field 'clearing_total'");
		target.totalText = (TextView)finder.castView(view, R.id.clearing_total,	"field 'clearing_total'");
	}

	/**
	 * ButterKnife.reset in Clearing.onDestroy dispatches here. It drops the view references so the
	 * target no longer holds its views once the activity is destroyed.
	 */
	@Override
	public void reset(T target) {
		target.checkoutButton = null;
		target.shopList = null;
		target.editAddressLayout = null;
		target.addressLayout = null;
		target.noAddressLayout = null;
		target.addressNameText = null;
		target.addressPhoneText = null;
		target.invoiceText = null;
		target.fullAddressText = null;
		target.invoiceLayout = null;
		target.totalText = null;
	}
}
