/*
 * Binds the ten view fields of an address-editing fragment to views found in a given source, and
 * clears them again. inject looks up each view by its resource id with findRequiredView. It then
 * casts that view with castView to the type of the field that stores it. The quoted string names
 * the field for the error raised when a view is missing or of the wrong type. reset sets the same
 * ten fields back to null.
 */
package com.bravavan._ui.p_center.address;

import android.view.View;

import butterknife.ButterKnife;

import com.bravavan.R;

public class ReceiveAddress_Edit$$ViewInjector<T extends ReceiveAddress_Edit> implements ButterKnife.Injector<T> {
	/**
	 * Runs when ButterKnife.inject is called on the fragment with its inflated layout, so source
	 * is the content view. Each find-and-cast pair reuses the single local view, and a missing id
	 * stops injection at that field.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.common_editAddress_address, "field 'common_editAddress_address'");
		target.addressText = finder.castView(view, R.id.common_editAddress_address, "field 'common_editAddress_address'");
		view = finder.findRequiredView(source, R.id.common_editAddress_receive, "field 'common_editAddress_receive'");
		target.receiverInput = finder.castView(view, R.id.common_editAddress_receive, "field 'common_editAddress_receive'");
		view = finder.findRequiredView(source, R.id.common_editAddress_mobile, "field 'common_editAddress_mobile'");
		target.mobileInput = finder.castView(view, R.id.common_editAddress_mobile, "field 'common_editAddress_mobile'");
		view = finder.findRequiredView(source, R.id.common_editAddress_tel, "field 'common_editAddress_tel'");
		target.telInput = finder.castView(view, R.id.common_editAddress_tel, "field 'common_editAddress_tel'");
		view = finder.findRequiredView(source, R.id.common_editAddress_detailAddress, "field 'common_editAddress_detailAddress'");
		target.detailInput = finder.castView(view, R.id.common_editAddress_detailAddress, "field 'common_editAddress_detailAddress'");
		view = finder.findRequiredView(source, R.id.common_editAddress_zip, "field 'common_editAddress_zip'");
		target.zipInput = finder.castView(view, R.id.common_editAddress_zip, "field 'common_editAddress_zip'");
		view = finder.findRequiredView(source, R.id.common_editAddress_setDefault, "field 'common_editAddress_setDefault'");
		target.defaultToggle = finder.castView(view, R.id.common_editAddress_setDefault, "field 'common_editAddress_setDefault'");
		view = finder.findRequiredView(source, R.id.common_editAddress_setDefault_layout, "field 'common_editAddress_setDefault_layout'");
		target.defaultLayout = finder.castView(view, R.id.common_editAddress_setDefault_layout, "field 'common_editAddress_setDefault_layout'");
		view = finder.findRequiredView(source, R.id.address_edit_delete, "field 'address_edit_delete'");
		target.deleteButton = finder.castView(view, R.id.address_edit_delete, "field 'address_edit_delete'");
		view = finder.findRequiredView(source, R.id.address_edit_header_back, "field 'address_edit_header_back'");
		target.backLayout = finder.castView(view, R.id.address_edit_header_back, "field 'address_edit_header_back'");
	}
	
	/**
	 * Clears exactly the fields that inject assigns, so the target holds no references to the
	 * views after ButterKnife.reset is called for it.
	 */
	@Override public void reset(T target) {
		target.addressText = null;
		target.receiverInput = null;
		target.mobileInput = null;
		target.telInput = null;
		target.detailInput = null;
		target.zipInput = null;
		target.defaultToggle = null;
		target.defaultLayout = null;
		target.deleteButton = null;
		target.backLayout = null;
	}
}
