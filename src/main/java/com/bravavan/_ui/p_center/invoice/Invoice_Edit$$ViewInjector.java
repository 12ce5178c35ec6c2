/*
 * Binds the edit form's title field and its two type checkboxes onto an Invoice_Edit fragment by
 * resource id, and clears them in reset.
 */
package com.bravavan._ui.p_center.invoice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

public class Invoice_Edit$$ViewInjector<T extends Invoice_Edit> implements Injector<T>
{
    @Override
    public void inject(Finder finder, T t, Object source)
    {
        // A required lookup with a checked cast makes a missing or mistyped view fail during
        // inject instead of leaving a null field.
        t.invoiceNameEdit = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.invoice_edit_name, "field 'invoice_edit_name'"), R.id.invoice_edit_name, "field 'invoice_edit_name'"));
        t.typeOneCheckBox = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.invoice_edit_rb1, "field 'invoice_edit_rb1'"), R.id.invoice_edit_rb1, "field 'invoice_edit_rb1'"));
        t.typeTwoCheckBox = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.invoice_edit_rb2, "field 'invoice_edit_rb2'"), R.id.invoice_edit_rb2, "field 'invoice_edit_rb2'"));
    }

    @Override
    public void reset(T t)
    {
        // Nulling all three fields releases the form's views once the fragment is reset.
        t.invoiceNameEdit = null;
        t.typeOneCheckBox = null;
        t.typeTwoCheckBox = null;
    }
}
