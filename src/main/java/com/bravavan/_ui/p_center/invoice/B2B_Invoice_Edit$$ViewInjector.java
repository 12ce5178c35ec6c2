/*
 * Binds eleven views of a B2B_Invoice_Edit to its package-visible fields and clears them again.
 * inject looks up each view by its R.id in source through the Finder, then casts it to the field's
 * declared type. The string passed along names the field in the message ButterKnife reports when a
 * view is absent or of the wrong type. reset sets the same eleven fields back to null, so the
 * target stops holding those views.
 */
package com.bravavan._ui.p_center.invoice;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

public class B2B_Invoice_Edit$$ViewInjector<T extends B2B_Invoice_Edit> implements Injector<T>{

  @Override
  public void inject(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so the layout behind source must contain
    // every one of these ids.
    view = finder.findRequiredView(source, R.id.invoice_edit_rb1, "field 'invoice_edit_rb1'");
    target.generalTypeBox = finder.castView(view, R.id.invoice_edit_rb1, "field 'invoice_edit_rb1'");
    view = finder.findRequiredView(source, R.id.invoice_edit_rb2, "field 'invoice_edit_rb2'");
    target.vatTypeBox = finder.castView(view, R.id.invoice_edit_rb2, "field 'invoice_edit_rb2'");
    view = finder.findRequiredView(source, R.id.invoice_edit_name, "field 'invoice_edit_name'");
    target.nameEdit = finder.castView(view, R.id.invoice_edit_name, "field 'invoice_edit_name'");
    view = finder.findRequiredView(source, R.id.invoice_edit_company, "field 'invoice_edit_company'");
    target.companyEdit = finder.castView(view, R.id.invoice_edit_company, "field 'invoice_edit_company'");
    view = finder.findRequiredView(source, R.id.invoice_edit_taxcode, "field 'invoice_edit_taxcode'");
    target.taxCodeEdit = finder.castView(view, R.id.invoice_edit_taxcode, "field 'invoice_edit_taxcode'");
    view = finder.findRequiredView(source, R.id.invoice_edit_regaddress, "field 'invoice_edit_regaddress'");
    target.regAddressEdit = finder.castView(view, R.id.invoice_edit_regaddress, "field 'invoice_edit_regaddress'");
    view = finder.findRequiredView(source, R.id.invoice_edit_tel, "field 'invoice_edit_tel'");
    target.telEdit = finder.castView(view, R.id.invoice_edit_tel, "field 'invoice_edit_tel'");
    view = finder.findRequiredView(source, R.id.invoice_edit_bank, "field 'invoice_edit_bank'");
    target.bankEdit = finder.castView(view, R.id.invoice_edit_bank, "field 'invoice_edit_bank'");
    view = finder.findRequiredView(source, R.id.invoice_edit_bankaccount, "field 'invoice_edit_bankaccount'");
    target.bankAccountEdit = finder.castView(view, R.id.invoice_edit_bankaccount, "field 'invoice_edit_bankaccount'");
    view = finder.findRequiredView(source, R.id.invoice_edit_layout, "field 'invoice_edit_layout'");
    // detailLayout wraps the VAT-only fields that B2B_Invoice_Edit shows or hides from its
    // checkbox listeners.
    target.detailLayout = finder.castView(view, R.id.invoice_edit_layout, "field 'invoice_edit_layout'");
    view = finder.findRequiredView(source, R.id.invoice_edit_saveBtn, "field 'invoice_edit_saveBtn'");
    target.saveButton = finder.castView(view, R.id.invoice_edit_saveBtn, "field 'invoice_edit_saveBtn'");
  }

  /**
   * The fields here match those assigned in inject one for one, so a field added there needs its
   * own null here too.
   */
  @Override
  public void reset(T target) {
    target.generalTypeBox = null;
    target.vatTypeBox = null;
    target.nameEdit = null;
    target.companyEdit = null;
    target.taxCodeEdit = null;
    target.regAddressEdit = null;
    target.telEdit = null;
    target.bankEdit = null;
    target.bankAccountEdit = null;
    target.detailLayout = null;
    target.saveButton = null;
  }
}
