/*
 * Binds the region label, the five input fields and the header back layout of
 * P_ReceiveAddress_Edit from the fragment's inflated view, and clears them in reset. The fragment
 * calls inject with its own view in onCreateView, so all seven ids must be in that layout.
 * onActivityCreated then writes to these fields and attaches listeners to them.
 */
package com.bravavan._ui.p_center.address;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;

public class P_ReceiveAddress_Edit$$ViewInjector<T extends P_ReceiveAddress_Edit> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing, and castView fails when the found view is not of
   * the field's type. For example, an id naming a plain TextView cannot land in an EditText field.
   * The quoted strings only name the field in those failures.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.addressText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.common_editAddress_address, "field 'common_editAddress_address'"),
        R.id.common_editAddress_address, "field 'common_editAddress_address'");
    target.receiverEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.common_editAddress_receive, "field 'common_editAddress_receive'"),
        R.id.common_editAddress_receive, "field 'common_editAddress_receive'");
    target.mobileEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.common_editAddress_mobile, "field 'common_editAddress_mobile'"),
        R.id.common_editAddress_mobile, "field 'common_editAddress_mobile'");
    target.telEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.common_editAddress_tel, "field 'common_editAddress_tel'"),
        R.id.common_editAddress_tel, "field 'common_editAddress_tel'");
    target.detailAddressEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.common_editAddress_detailAddress, "field 'common_editAddress_detailAddress'"),
        R.id.common_editAddress_detailAddress, "field 'common_editAddress_detailAddress'");
    target.zipEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.common_editAddress_zip, "field 'common_editAddress_zip'"),
            R.id.common_editAddress_zip, "field 'common_editAddress_zip'");
    // The back layout is bound by R.id.address_edit_header_back, the id that
    // P_ReceiveAddress_Edit.onClick also matches.
    target.backLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.address_edit_header_back, "field 'address_edit_header_back'"),
        R.id.address_edit_header_back, "field 'address_edit_header_back'");
  }

  /**
   * After reset all seven fields are null, so code that reads them, such as submitAddress or the
   * handler's case 70, needs a fresh inject first.
   */
  @Override public void reset(T target) {
    target.addressText = null;
    target.receiverEdit = null;
    target.mobileEdit = null;
    target.telEdit = null;
    target.detailAddressEdit = null;
    target.zipEdit = null;
    target.backLayout = null;
  }
}
