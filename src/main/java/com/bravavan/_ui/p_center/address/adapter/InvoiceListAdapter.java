/*
 * Binds SsoInvoice rows to a title label and a name. A row is shown as selected when its invoice
 * id equals selectedId, and three click listeners send edit, check and delete taps to the caller's
 * Handler with the row position. updateInvoices sets the selectedId that convert reads on each
 * bind.
 */
package com.bravavan._ui.p_center.address.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.order.SsoInvoice;
import com.bravavan.utils.FragmentHelper;

import java.util.List;

public class InvoiceListAdapter extends CommonAdapter<SsoInvoice> {
    private Context context;
	private List<SsoInvoice> invoices;
	/**
	 * Package-private so the listener classes in this package can post messages to it.
	 */
	Handler handler;
    private FragmentHelper fragmentHelper;
    private FragmentManager fragmentManager;
	private String selectedId;

	public InvoiceListAdapter(Context context, List<SsoInvoice> datas,
			int itemLayoutId, Handler handler, FragmentHelper fragmentHelper, FragmentManager fragmentManager) {
		super(context, datas, itemLayoutId);

		this.context = context;
		this.invoices = datas;
		this.handler = handler;
        this.fragmentHelper = fragmentHelper;
        this.fragmentManager = fragmentManager;

	}
    private void setEditListener(View view, final int i){
        view.setOnClickListener(new InvoiceEditListener(InvoiceListAdapter.this,i));

    }
    private void setCheckListener(View view, final int i,boolean isChecked){
        view.setOnClickListener(new InvoiceCheckListener(InvoiceListAdapter.this,i,isChecked));

    }
    private void setDeleteListener(View view, final int i){
        view.setOnClickListener(new InvoiceDeleteListener(InvoiceListAdapter.this,i));

    }
	@Override
	public void convert(ViewHolder viewHolder, SsoInvoice invoice) {
		// Index 0 is empty, so the title must parse to 1 or 2 to get a label; e.g. "1" picks s[1],
		// while a non-numeric or out-of-range value throws during binding.
		String[] s = {"", "个人 :", "公司 :"};
		int i = Integer.parseInt(invoice.getInvoiceTitle());
        viewHolder.setText(R.id.invoice_title, s[i]);
        viewHolder.setText(R.id.invoice_name, invoice.getName());

        // A null selectedId leaves every row unselected, since equals returns false.
        viewHolder.setSelected(R.id.cb_check,invoice.getInvoiceId().toString().equals(selectedId));
		// Each bind replaces the earlier listener, so the position a tap reports comes from the
		// most recent bind.
		setEditListener(viewHolder.getView(R.id.invoice_edit), viewHolder.getPosition());
		setCheckListener(viewHolder.getView(R.id.delete), viewHolder.getPosition(),invoice.getInvoiceId().toString().equals(selectedId));
		setDeleteListener(viewHolder.getView(R.id.invoice_check), viewHolder.getPosition());

	}

    /**
     * convert reads selectedId at bind time, so the selection shows once rows are bound again.
     */
    public void updateInvoices(List<SsoInvoice> data, String selectedId){
        this.invoices = data;
        this.selectedId=selectedId;
    }


}
