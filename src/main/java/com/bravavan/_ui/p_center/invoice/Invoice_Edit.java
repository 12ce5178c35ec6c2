/*
 * Provides a form for creating or updating an invoice. The constructor decides between the two
 * modes, onCreateView injects the views and makes the two type checkboxes exclude each other, and
 * onActivityCreated fills the form in update mode and attaches the submit button from the
 * activity's view. submit validates the title and posts it to the add or update URL, and a
 * successful reply sends message 99, which pops this fragment.
 */
package com.bravavan._ui.p_center.invoice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.order.SsoInvoice;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.TT;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class Invoice_Edit extends RootBaseFragment implements View.OnClickListener {

	FragmentHelper fragmentHelper;

	EditText invoiceNameEdit;

	CheckBox typeOneCheckBox;

	CheckBox typeTwoCheckBox;

	private boolean isNew;

	private SsoInvoice invoice;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadDialog();
			switch (msg.what) {
			// Message 98, a rejected save, matches no case and only dismisses the dialog.
			case 99:
				fragmentHelper.pop(getFragmentManager());
				break;
			}
		}
	};

	public Invoice_Edit() {

	}

	@SuppressLint("ValidFragment")
	public Invoice_Edit(FragmentHelper fragmentHelper, SsoInvoice _invoice) {
		this.fragmentHelper = fragmentHelper;
		// A null invoice selects create mode with an empty SsoInvoice, so the later invoice
		// accesses in update-only paths have an object to read.
		if (_invoice == null) {
			this.isNew = true;
			invoice = new SsoInvoice();
		} else {
			this.isNew = false;
			this.invoice = _invoice;
		}
	}

	private void submit() {
		String invoicename = invoiceNameEdit.getEditableText().toString().trim();
		// A title that is empty after trimming shows a toast and sends no request.
		if (invoicename.equals("")) {
			TT.showShort(getActivity(), "发票抬头必填");
			return;
		}

		String Url = "";

		Map<String, String> params = new HashMap<String, String>();
		if (isNew == true) {
			Url = InterfaceURL.addB2CInvoiceAddressUrl;
		} else {
			Url = InterfaceURL.updateB2CInvoiceAddressUrl;
			// In update mode the invoice's id is sent under the key "addressId".
			params.put("addressId", invoice.getInvoiceId().toString());
		}
		params.put("name", invoicename);
		// The type is "1" only when the first box is ticked; if neither box is ticked, "2" is
		// sent.
		params.put("invoicetype", ((typeOneCheckBox.isChecked() == true) ? "1" : "2"));
		System.out.println("type = " + ((typeOneCheckBox.isChecked()) ? "1" : "2"));

		addToRequestQueue(new JsonBeanRequest<BaseBean>(Url, params, BaseBean.class, new Response.Listener<BaseBean>() {
			@Override
			public void onResponse(BaseBean response) {
				if (response.getResult().equals("1")) {
					// Only a result of "1" leads to the pop in case 99.
					handler.sendEmptyMessage(99);
				} else {
					handler.sendEmptyMessage(98);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				System.out.println("fail");
			}
		}));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View cs = inflater.inflate(R.layout.frag_order_invoice_edit, null);
		ButterKnife.inject(this, cs);

		typeOneCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Ticking one box clears the other, but clearing a box never ticks the other one,
				// so both may end up unticked.
				if (typeOneCheckBox.isChecked()) {
					typeTwoCheckBox.setChecked(false);
				}
			}
		});
		typeTwoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (typeTwoCheckBox.isChecked()) {
					typeOneCheckBox.setChecked(false);
				}
			}
		});

		return cs;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(getActivity());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!isNew) {
			invoiceNameEdit.setText(invoice.getName());
			// If the stored title is "2", the second box is ticked and its listener clears the
			// first; otherwise only the second is cleared, and the first keeps its layout state.
			typeTwoCheckBox.setChecked("2".equals(invoice.getInvoiceTitle()));// 公司发票：勾选第二项（第一项随之取消）
		}
		((Button) getActivity().findViewById(R.id.invoice_edit_submit)).setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.invoice_edit_submit:
			submit();

			break;

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// This name must match the onPageEnd call in onPause so the page time is paired.
		MobclickAgent.onPageStart("编辑发票");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("编辑发票");
	}

}
