/*
 * Fragment that shows the member's invoices and lets the user pick, edit, delete or skip one. Each
 * network request shows a loading dialog. Its response is turned into a Message for
 * messageHandler, which dismisses the dialog and acts on the message code. 96 fills the list, 100
 * follows a delete, 102 asks to confirm a delete, 103 opens the editor, and 104 returns the
 * choice. The list is loaded when the activity is created and again whenever the fragment is shown
 * after being hidden. The pick goes back through fragmentHelper.pop with result code 4.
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
import com.bravavan._ui.p_center.address.adapter.InvoiceListAdapter;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.order.SsoInvoice;
import com.bravavan.jbean.p_center.B2CInvoiceListResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.FragmentHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票列表
 */
public class Invoice_List extends RootBaseFragment implements View.OnClickListener {
	ListView invoiceListView;

	LinearLayout invoiceListNeedless;

	CheckBox invoiceListNeedlessCheck;

	Button invoiceListNew;

	FragmentHelper fragmentHelper;
	List<SsoInvoice> invoices;

	private String selectedId;

	public Invoice_List() {
	}

	@SuppressLint("ValidFragment")
	public Invoice_List(FragmentHelper fragmentHelper, String selectedId) {
		this.fragmentHelper = fragmentHelper;
		this.selectedId = selectedId;
	}

	/**
	 * Every message first dismisses the loading dialog. Codes 97 and 101, sent for responses whose
	 * result is not "1", have no case, so for them the dismissal is all that happens.
	 */
	Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadDialog();
			switch (msg.what) {
				case 96:
					// The downloaded list replaces invoices, and cases 102 to 104 then index into
					// that list by row position.
					invoices = ((B2CInvoiceListResultBean) msg.obj).getMemberB2CInvoiceList();
					showInvoiceList();
					break;
				case 100:
					// 删除成功：arg1 为 1 时关闭页面，否则刷新列表
					if (msg.arg1 == 1) {
						// Result code 4 with no data tells the calling activity that the chosen
						// invoice was deleted, before the activity closes.
						getActivity().setResult(4, null);
						getActivity().finish();
						break;
					}
					loadInvoiceList();
					break;
				case 103:
					// obj carries the row position in any form whose toString parses as an int; it
					// indexes the invoices list loaded by case 96.
					final SsoInvoice invoiceToEdit = invoices.get(Integer.parseInt(msg.obj.toString()));
					fragmentHelper.add(R.id.content_layout, new Invoice_Edit(fragmentHelper, invoiceToEdit), getFragmentManager());
					break;
				case 102:
					// Only the invoice id is captured here, so the confirm listener can delete it
					// later without touching the list again.
					final String invoiceId = invoices.get(Integer.parseInt(msg.obj.toString())).getInvoiceId().toString();
					// arg1 is not a row position: InvoiceCheckListener sets it to 1 for the chosen
					// invoice. It travels through deleteInvoice and comes back as arg1 of message 100.
					final int position = msg.arg1;
					new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
							.setTitleText("\u5220\u9664\u53d1\u7968")
							.setContentText("\u786e\u5b9a\u5220\u9664\u8fd9\u6761\u53d1\u7968\u4e48\uff1f")
							.setConfirmText("\u5220\u9664")
							.setCancelText("\u53d6\u6d88")
							.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(SweetAlertDialog sDialog) {
									deleteInvoice(invoiceId, position);
									sDialog.dismiss();

								}
							})
							.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(SweetAlertDialog sDialog) {
									sDialog.dismiss();
								}
							})
							.show();
					break;
				case 104:
					SsoInvoice invoice = null;
					// "-1" means no invoice is wanted. For example, onClick sends obj = -1, and
					// its toString is "-1", so invoice stays null and the intent carries a null
					// "invoice" extra.
					if (!msg.obj.toString().equals("-1")) {
						invoice = invoices.get(Integer.parseInt(msg.obj.toString()));
					}
					Intent intent = new Intent();
					intent.putExtra("invoice", invoice);
					// Result code 4 is the same code used after a delete of the chosen invoice, so
					// the receiver tells the cases apart by the data.
					fragmentHelper.pop(getChildFragmentManager(), intent, 4);
					break;
			}
		}

	};

	/**
	 * 显示发票列表
	 */
	final void showInvoiceList() {
		// The adapter is given messageHandler, which is how row actions can reach cases 102 to 104
		// with a row position.
		InvoiceListAdapter adapter = new InvoiceListAdapter(getActivity(), invoices, R.layout.p_center_invoice_list_item, messageHandler, fragmentHelper, getFragmentManager());
		invoiceListView.setAdapter(adapter);
		adapter.updateInvoices(invoices, selectedId);
		// A selectedId of "-1" means the user previously chose no invoice, so the "not needed" box
		// starts checked.
		if (selectedId.equals("-1")) {
			invoiceListNeedlessCheck.setChecked(true);
		}
	}

	/**
	 * 删除发票
	 */
	final void deleteInvoice(String invoiceId, final int position) {
		showLoadDialog();
		String deleteInvoiceUrl = InterfaceURL.deleteB2CInvoiceAddressUrl;
		Map<String, String> map = new HashMap<String, String>();
		map.put("invoiceId", invoiceId);

		//发送请求
		addToRequestQueue(new JsonBeanRequest<BaseBean>(deleteInvoiceUrl, map, BaseBean.class, new Response.Listener<BaseBean>() {

			public void onResponse(BaseBean o) {
				if (o.getResult().equals("1")) {
					Message handlerMessage = new Message();
					handlerMessage.what = 100;
					handlerMessage.obj = o;
					handlerMessage.arg1 = position;
					messageHandler.sendMessage(handlerMessage);
				} else {
					Message handlerMessage = new Message();
					handlerMessage.what = 101;
					handlerMessage.obj = o;
					messageHandler.sendMessage(handlerMessage);
				}
			}
		}, new Response.ErrorListener() {
			// On a network error only the dialog is dismissed; the list stays as it was.
			public void onErrorResponse(VolleyError error) {
				System.out.println("fail");
				dismissLoadDialog();
			}
		}));
	}

	/**
	 * 加载发票列表
	 */
	final void loadInvoiceList() {
		showLoadDialog();
		String invoiceListURL = InterfaceURL.memberB2CInvoiceListUrl;
		HashMap<String, String> post = new HashMap<String, String>();
		// The request sends no parameters; the server works out which member's invoices to return.
		addToRequestQueue(new JsonBeanRequest<B2CInvoiceListResultBean>(invoiceListURL, post, B2CInvoiceListResultBean.class, new Response.Listener<B2CInvoiceListResultBean>() {
			@Override
			public void onResponse(B2CInvoiceListResultBean o) {
				if (o.getResult().equals("1")) {
					Message msg = new Message();
					msg.what = 96;
					msg.obj = o;
					messageHandler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 97;
					msg.obj = o;
					messageHandler.sendMessage(msg);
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
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView has injected the views, so showInvoiceList can safely use
		// invoiceListView when the response arrives.
		loadInvoiceList();

		invoiceListNeedless.setOnClickListener(this);
		invoiceListNew.setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.invoice_list_needless:
				Message handlerMessage = new Message();
				handlerMessage.what = 104;
				// The boxed -1 is later compared as the string "-1" in case 104.
				handlerMessage.obj = -1;
				messageHandler.sendMessage(handlerMessage);
				break;
			case R.id.invoice_list_new:
				fragmentHelper.add(R.id.content_layout, new Invoice_Edit(fragmentHelper, null), getFragmentManager());
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.p_center_invoice_list, null);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the injected views; they are bound again by the next onCreateView.
		ButterKnife.reset(this);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		System.out.println("onHiddenChanged : " + hidden);
		if (!hidden) {
			// Reloading on show makes changes made while the fragment was hidden appear in the
			// list.
			loadInvoiceList();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("发票列表");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("发票列表");
	}
}
