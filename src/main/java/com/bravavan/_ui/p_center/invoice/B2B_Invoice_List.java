/*
 * Shows the B2B invoices fetched from the server and lets the user pick one, choose "no invoice",
 * edit, delete or create one. Network callbacks and the list adapter post Messages to one Handler,
 * which dismisses the loading dialog and then acts on the message code. The invoices list is
 * filled by message 96 and read by codes 102, 103 and 104, which carry a row position in msg.obj.
 * Views are injected in onCreateView before onActivityCreated starts the first load, and the list
 * reloads each time the fragment is shown again.
 */
package com.bravavan._ui.p_center.invoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.p_center.address.adapter.B2B_InvoiceListAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.b2border.B2BInvoiceListResultBean;
import com.bravavan.jbean.b2border.CmallInvoice;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.FragmentHelper;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class B2B_Invoice_List extends RootBaseFragment implements View.OnClickListener {

	List<CmallInvoice> invoices;
	FragmentHelper fragmentHelper;

	ListView invoiceListView;

	LinearLayout needlessLayout;

	CheckBox needlessCheckBox;
	private String selectedInvoiceId;

	Button newInvoiceButton;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message dismisses the loading dialog first, so message 101 (a failed delete)
			// only ends the spinner.
			dismissLoadDialog();
			CmallInvoice _invoice = null;
			switch (msg.what) {
			case 102:// confirm delete
				// The id and arg1 are copied into finals here because the dialog's confirm
				// listener runs later and needs them.
				final String invoiceId = invoices.get(Integer.parseInt(msg.obj.toString())).getInvoiceId().toString();
				final int isUse = msg.arg1;
				Logger.e("isUse = " + isUse);
				new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText("删除发票").setContentText("确定删除这条发票么？").setConfirmText("删除").setCancelText("取消").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						deleteInvoice(invoiceId, isUse);
						sweetAlertDialog.dismiss();
					}
				}).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismiss();
					}
				}).show();
				break;

			case 100:
				// arg1 carries the isUse value passed to deleteInvoice; 1 ends the activity with
				// result code 4, and any other value reloads the list.
				if (msg.arg1 == 1) {
					getActivity().setResult(4, null);
					getActivity().finish();
				} else {
					loadInvoices();
				}
				break;

			case 97:// none
				needlessCheckBox.setChecked(true);
				break;

			case 96:// has invoice
				B2BInvoiceListResultBean result = (B2BInvoiceListResultBean) msg.obj;
				invoices = result.getInvoiceList();
				setupList();
				break;

			case 103:// edit
				CmallInvoice invoice = invoices.get(Integer.parseInt(msg.obj.toString()));
				fragmentHelper.add(R.id.frag_container, new B2B_Invoice_Edit(fragmentHelper, invoice), getFragmentManager());
				break;

			case 104:// callBack
				Intent intent = new Intent();
				// obj "-1" keeps _invoice null, so the caller receives a null "invoice" extra
				// meaning no invoice. For example, the needless row sends the Integer -1, whose
				// toString is "-1". Any other value is parsed as a row index.
				_invoice = msg.obj.toString().equals("-1") ? _invoice : invoices.get(Integer.parseInt(msg.obj.toString()));
				intent.putExtra("invoice", _invoice);
				fragmentHelper.pop(getChildFragmentManager(), intent, 4);
				break;

			}
		}
	};

	public B2B_Invoice_List() {

	}

	@SuppressLint("ValidFragment")
	public B2B_Invoice_List(FragmentHelper fragmentHelper, String invoiceId) {
		this.fragmentHelper = fragmentHelper;
		this.selectedInvoiceId = invoiceId;
	}

	/**
	 * Rebuilds the adapter around the current list and hands it the handler, which is how row
	 * actions come back as messages 102 to 104. A selectedInvoiceId of "-1" means no invoice was
	 * chosen, which is the same marker case 104 uses.
	 */
	final void setupList() {
		B2B_InvoiceListAdapter adapter = new B2B_InvoiceListAdapter(getActivity(), invoices, R.layout.item_invoice_listitem_b2b, handler, fragmentHelper, getFragmentManager());
		invoiceListView.setAdapter(adapter);
		adapter.updateInvoices(invoices, selectedInvoiceId);
		if (selectedInvoiceId.equals("-1")) {
			needlessCheckBox.setChecked(true);
		}

	}

	/**
	 * A result of "1" posts 100 with isUse in arg1, and any other result posts 101. A network
	 * error posts nothing, so the dialog is dismissed directly.
	 */
	final void deleteInvoice(String invoiceId, final int isUse) {
		showLoadDialog();
		String Url = InterfaceURL.delInvoiceB2bUrl;

		Map<String, String> map = new HashMap<String, String>();
		map.put("invoiceid", invoiceId);
		addToRequestQueue(new JsonBeanRequest<BaseBean>(Url, map, BaseBean.class, new Response.Listener<BaseBean>() {
			@Override
			public void onResponse(BaseBean response) {

				if (response.getResult().equals("1")) {
					Message msg = new Message();
					msg.what = 100;
					msg.obj = response;
					msg.arg1 = isUse;
					handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 101;
					msg.obj = response;
					handler.sendMessage(msg);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("fail");
				dismissLoadDialog();
			}
		}));
	}

	/**
	 * Sends an empty parameter map. A result of "1" posts 96 to show the list, and any other
	 * result posts 97, which ticks the "no invoice" box.
	 */
	final void loadInvoices() {
		showLoadDialog();

		String Url = InterfaceURL.invoiceListB2bUrl;

		HashMap<String, String> map = new HashMap<String, String>();
		addToRequestQueue(new JsonBeanRequest<B2BInvoiceListResultBean>(Url, map, B2BInvoiceListResultBean.class,
				new Response.Listener<B2BInvoiceListResultBean>() {
					@Override
					public void onResponse(B2BInvoiceListResultBean response) {
						if (response.getResult().equals("1")) {
							Message msg = new Message();
							msg.what = 96;
							msg.obj = response;
							handler.sendMessage(msg);
						} else {
							Message msg = new Message();
							msg.what = 97;
							msg.obj = response;
							handler.sendMessage(msg);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						System.out.println("fail");
						dismissLoadDialog();
					}
				}));

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View cs = inflater.inflate(R.layout.frag_order_invoice_list, null);
		// The fields bound here stay valid until ButterKnife.reset in onDestroyView.
		ButterKnife.inject(this, cs);
		return cs;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The views are already injected at this point, so the listeners can be attached right
		// after the load request is queued.
		loadInvoices();
		needlessLayout.setOnClickListener(B2B_Invoice_List.this);
		newInvoiceButton.setOnClickListener(B2B_Invoice_List.this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View arg0) {
		Message msg = null;
		switch (arg0.getId()) {

		case R.id.invoice_list_needless:
			msg = new Message();
			msg.what = 104;
			// The Integer -1 reaches case 104 as "-1", which returns no invoice to the caller.
			msg.obj = -1;
			handler.sendMessage(msg);
			break;

		case R.id.invoice_list_new:
			// A null invoice opens the edit fragment in create mode.
			fragmentHelper.add(R.id.frag_container, new B2B_Invoice_Edit(fragmentHelper, null), getFragmentManager());
			break;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		System.out.println("onHiddenChanged : " + hidden);
		// Reloading when the fragment becomes visible again brings in changes made while it was
		// hidden.
		if (!hidden) {
			loadInvoices();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page name passed to onPageStart must match the one passed to onPageEnd in onPause so
		// Umeng pairs the two calls.
		MobclickAgent.onPageStart("发票列表");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("发票列表");
	}

}
