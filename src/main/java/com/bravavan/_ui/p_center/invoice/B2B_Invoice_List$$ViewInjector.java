/*
 * Binds four views of an inflated layout onto a B2B_Invoice_List fragment's fields by resource id,
 * and clears them again. inject must run after the layout exists, and reset must run once the
 * fragment's view is gone.
 */
package com.bravavan._ui.p_center.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

public class B2B_Invoice_List$$ViewInjector<T extends B2B_Invoice_List> implements Injector<T>
{
    @Override
    public void inject(Finder finder, T t, Object source)
    {
        // Each field uses a required lookup followed by a checked cast, so a missing id or wrong
        // view type fails during inject rather than leaving a null field; the quoted text names
        // the field in that failure message.
        t.invoiceListView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.invoice_list, "field 'invoiceListView'"), R.id.invoice_list, "field 'invoiceListView'"));
        t.needlessLayout = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.invoice_list_needless, "field 'invoice_list_needless'"), R.id.invoice_list_needless, "field 'invoice_list_needless'"));
        t.needlessCheckBox = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.invoice_list_needless_check, "field 'invoice_list_needless_check'"), R.id.invoice_list_needless_check, "field 'invoice_list_needless_check'"));
        t.newInvoiceButton = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.invoice_list_new, "field 'invoice_list_new'"), R.id.invoice_list_new, "field 'invoice_list_new'"));
    }

    @Override
    public void reset(T t)
    {
        // Nulling the same four fields as inject drops every view reference, so the fragment does
        // not hold views after its view is destroyed.
        t.invoiceListView = null;
        t.needlessLayout = null;
        t.needlessCheckBox = null;
        t.newInvoiceButton = null;
    }
}
