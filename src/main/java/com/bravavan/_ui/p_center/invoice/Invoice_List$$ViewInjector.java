/*
 * Binds the four views of the invoice list layout into Invoice_List's fields, and clears them
 * again. inject looks up each view by resource id inside the given source and casts it to the
 * field's type. reset sets every field back to null, so the fragment holds no views once its view
 * hierarchy is gone.
 */
package com.bravavan._ui.p_center.invoice;

import com.bravavan.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class Invoice_List$$ViewInjector<T extends Invoice_List> implements ButterKnife.Injector<T> { 

	@Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing, so all four
        // fields are non-null once inject returns.
        view = finder.findRequiredView(source, R.id.invoiceListView, "field 'invoiceListView'");
        target.invoiceListView = finder.castView(view, R.id.invoiceListView, "field 'invoiceListView'");
        view = finder.findRequiredView(source, R.id.invoice_list_needless, "field 'invoice_list_needless'");
        target.invoiceListNeedless = finder.castView(view, R.id.invoice_list_needless, "field 'invoice_list_needless'");
        view = finder.findRequiredView(source, R.id.invoice_list_needless_check, "field 'invoice_list_needless_check'");
        target.invoiceListNeedlessCheck = finder.castView(view, R.id.invoice_list_needless_check, "field 'invoice_list_needless_check'");
        view = finder.findRequiredView(source, R.id.invoice_list_new, "field 'invoice_list_new'");
        target.invoiceListNew = finder.castView(view, R.id.invoice_list_new, "field 'invoice_list_new'");
      }

	@Override public void reset(T target) {
        target.invoiceListView = null;
        target.invoiceListNeedless = null;
        target.invoiceListNeedlessCheck = null;
        target.invoiceListNew = null;
      }
}
