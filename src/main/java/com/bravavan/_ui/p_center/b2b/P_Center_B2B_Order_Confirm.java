/*
 * Shows a pending B2B order for the user to check, lets them choose an invoice and an invoice
 * delivery address, and sends the confirmation to the server. onCreate reads the order number,
 * binds views and calls loadOrderDetail. The Volley callbacks post messages to handler, which
 * fills the screen, shows the network error layout, or closes the screen after a successful
 * confirm. The chosen invoice and address come back from child screens through onActivityResult
 * and are held in invoice, invoiceType and invoiceAddress. confirmOrder turns these, together with
 * orderDetail, into request parameters.
 */
package com.bravavan._ui.p_center.b2b;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.p_center.address.ReceiveAddress;
import com.bravavan._ui.p_center.b2b.adapter.P_Center_B2B_OrderDetail_ListAdapter;
import com.bravavan._ui.p_center.invoice.B2B_Invoice;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.b2border.B2BOrderDetailResultBean;
import com.bravavan.jbean.b2border.CmallInvoice;
import com.bravavan.jbean.b2border.OrderDetailJsonBean;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.DateUtil;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.TT;
import com.bravavan.utils.ViewUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class P_Center_B2B_Order_Confirm extends RootbaseFragmentActivity implements View.OnClickListener {
	TextView orderNumText;
	TextView orderTimeText;
	TextView invoiceText;
	TextView invoiceReceiverNameText;
	TextView invoiceReceiverPhoneText;
	TextView invoiceReceiverAddressText;
	TextView receiverNameText;
	TextView receiverPhoneText;
	TextView receiverAddressText;
	ListView goodsListView;
	TextView totalText;
	Button submitButton;
	LinearLayout invoiceLayout;
	LinearLayout invoiceAddressLayout;
	LinearLayout hasAddressLayout;
	LinearLayout noAddressLayout;
	LinearLayout mainLayout;
	ScrollView scrollView;
	LinearLayout netExceptionLayout;
	Button netExceptionReloadButton;
	private FragmentHelper fragmentHelper;
	private P_Center_B2B_OrderDetail_ListAdapter listAdapter;
	private SsoMemberAddress invoiceAddress;//发票地址
	private CmallInvoice invoice;//发票信息
	private String orderNum;
	/**
	 * Holds 1 while an invoice is chosen and 2 otherwise, and setInvoice keeps it in step with
	 * invoice. confirmOrder sends it as usefp and adds the invoice fields only when it is 1.
	 */
	private int invoiceType=2;//发票类型
	// invoiceType 1-使用 2-不用
	OrderDetailJsonBean orderDetail;
	/**
	 * Built with the no-argument constructor, so messages are handled on the looper of the thread
	 * that created the activity, where views may be touched. The loading dialog is dismissed for
	 * every message. Codes 235 and 237, sent for a result other than "1", reach only the default
	 * branch.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			dismissLoadDialog();
			switch (msg.what) {
				case 234:
					orderDetail = ((B2BOrderDetailResultBean)msg.obj).getOrderDetail();
					fillOrderDetail();
					break;
				case 255://网络异常
					netExceptionLayout.setVisibility(View.VISIBLE);
					break;
				case 236://成功
					TT.showShort(P_Center_B2B_Order_Confirm.this, "订单已确认");
					finish();
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Needs orderDetail set. Resets the invoice choice, then writes the receiver, order and total
	 * texts and fills the goods list. Scrolling to the top and swapping visibility come last, so
	 * the page appears at its start with the error layout hidden.
	 */
	final void fillOrderDetail(){
		// Null clears any invoice chosen before a reload, and this branch does not read
		// orderDetail.
		setInvoice(null);
		receiverAddressText.setText(
				StringUtil.tcGray("收货地址：",
						orderDetail.getProvince()+
						orderDetail.getCity()+
						orderDetail.getDistrict()+
						orderDetail.getAddress()));
		if(orderDetail.getReciver()!=null){
			receiverNameText.setText(
					StringUtil.tcGray("收货人：",orderDetail.getReciver()));
		}else{
			receiverNameText.setText(
					StringUtil.tcGray("收货人：","未填写"));
		}
		// A mobile number wins over a landline. With neither, the text is set to empty so no
		// earlier value stays on screen.
		if(orderDetail.getPhone()!=null){//联系方式默认显示手机号码
			receiverPhoneText.setText(orderDetail.getPhone());
		}else if(orderDetail.getTel()!=null){
			receiverPhoneText.setText(orderDetail.getTel());
		}else{
			receiverPhoneText.setText("");
		}
		orderNumText.setText(StringUtil.tcGray("订单号：", orderDetail.getOrdernum()));
		orderTimeText.setText(DateUtil.formatDatetime(orderDetail.getCreateDate()));
		listAdapter = new P_Center_B2B_OrderDetail_ListAdapter(
				getApplicationContext(), orderDetail.getItems_logistics(),R.layout.p_center_b2b_orderdetail_listviewitem);
		goodsListView.setAdapter(listAdapter);
		// A ListView inside a ScrollView does not size itself to all its rows, so its height is
		// set from the children once the adapter is attached.
		ViewUtil.setListViewHeightBasedOnChildren(goodsListView);
		totalText.setText(StringUtil.tcRed("订单总额：", "¥"+orderDetail.getOrdertotal()));
		scrollView.smoothScrollTo(0, 0);
		mainLayout.setVisibility(View.VISIBLE);
		netExceptionLayout.setVisibility(View.GONE);
	}
	/**
	 * A non-null invoice sets invoiceType to 1, shows the invoice type and name, and builds a
	 * default invoice address from the order's receiver fields. Null sets invoiceType to 2 and
	 * hides the address row. The invoice branch reads orderDetail, so the detail must already be
	 * loaded.
	 */
	private void setInvoice(CmallInvoice invoice){
		if(invoice!=null){//如果使用发票
			invoiceType=1;
			this.invoice=invoice;
		}else{//如果不使用发票
			invoiceType=2;
			this.invoice=null;
		}
		if(invoiceType==2){
			invoiceText.setText(StringUtil.tcGray("不需要发票", ""));
			invoiceAddressLayout.setVisibility(View.GONE);
		} else if(invoiceType==1){
			String[] invoiceTypeArray=new String[]{"","普通发票：","增值税发票："};
			// The invoice type is a numeric string used as an index: "1" picks the ordinary
			// invoice label and "2" the VAT one. Index 0 is an empty label.
			String typeName=invoiceTypeArray[Integer.parseInt(invoice.getType())];
			((TextView)(findViewById(R.id.p_order_confirm_invoice))).setText(StringUtil.tcGray(typeName,invoice.getName()));
			//默认的发票地址，收货地址用来填充发票地址的相关信息
			SsoMemberAddress address=new SsoMemberAddress();
			address.setProvince(orderDetail.getProvince());
			address.setCity(orderDetail.getCity());
			address.setArea(orderDetail.getDistrict());
			// Null receiver fields become empty strings so that setInvoiceAddress can call equals
			// on the mobile number.
			address.setAddressName(orderDetail.getAddress()==null?"":orderDetail.getAddress());
			address.setFullAddress("");
			address.setReceiver(orderDetail.getReciver()==null?"":orderDetail.getReciver());
			address.setTel(orderDetail.getTel()==null?"":orderDetail.getTel());
			address.setMobile(orderDetail.getPhone()==null?"":orderDetail.getPhone());
			invoiceAddressLayout.setVisibility(View.VISIBLE);
			setInvoiceAddress(address);//设置发票收货信息
		}
	}
	/**
	 * A non-null address is stored, shown, and gets the filled row. Null keeps the previous
	 * invoiceAddress but swaps in the empty-address row.
	 */
	private void setInvoiceAddress(SsoMemberAddress address){
		if(address!=null){
			invoiceAddress=address;
			invoiceReceiverAddressText.setText(
					StringUtil.tcGray("发票收货地址：",
							address.getProvince()+
							address.getCity()+
							address.getArea()+
							address.getAddressName()+
							address.getFullAddress()));
			invoiceReceiverNameText.setText(
					StringUtil.tcGray("发票收货人：",
							address.getReceiver()==null?"[未填写]":address.getReceiver()));
			// getMobile must not be null here. An empty mobile falls back to the landline.
			if(!address.getMobile().equals("")){//联系方式默认显示手机号码
				invoiceReceiverPhoneText.setText(address.getMobile());
			}else{
				invoiceReceiverPhoneText.setText(address.getTel());
			}
			hasAddressLayout.setVisibility(View.VISIBLE);
			noAddressLayout.setVisibility(View.GONE);
		}else{
			hasAddressLayout.setVisibility(View.GONE);
			noAddressLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Sends the order id as "orderid". Result "1" posts 234 with the response, any other result
	 * posts 235, and a Volley error posts 255, which shows the reload button.
	 */
	private void loadOrderDetail (){
		showLoadDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderid", orderNum);
		String url = InterfaceURL.inquiryOrderDetailUrl;
		JsonBeanRequest<B2BOrderDetailResultBean> req = new JsonBeanRequest<B2BOrderDetailResultBean>(url,
				params, B2BOrderDetailResultBean.class, new Response.Listener<B2BOrderDetailResultBean>() {
			@Override
			public void onResponse(B2BOrderDetailResultBean response) {
				if (response.getResult().equals("1")) {
					Message msg = new Message();
					msg.what = 234;
					msg.obj = response;
					handler.sendMessage(msg);
				}else {
					Message msg = new Message();
					msg.what = 235;
					msg.obj = response;
					handler.sendMessage(msg);
				};
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Message msg = new Message();
				msg.what = 255;
				msg.obj = error.getMessage();
				handler.sendMessage(msg);
			}
		});
		addToRequestQueue(req);
	}
	/**
	 * Requires orderDetail, and when invoiceType is 1 also invoice and invoiceAddress. Null
	 * strings are sent as empty strings. With no invoice, only the order and receiver fields plus
	 * usefp=2 are posted. The response posts 236 on result "1", 237 otherwise, and 255 on a
	 * network error.
	 */
	final void confirmOrder(){
		showLoadDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderid",orderDetail.getOrdernum()!=null?orderDetail.getOrdernum():"");
		params.put("usefp",invoiceType+"");
		params.put("receiveprovince",orderDetail.getProvince()!=null?orderDetail.getProvince():"");
		params.put("receivecity",orderDetail.getCity()!=null?orderDetail.getCity():"");
		params.put("receivedistrict",orderDetail.getDistrict()!=null?orderDetail.getDistrict():"");
		params.put("receiveaddress",orderDetail.getAddress()!=null?orderDetail.getAddress():"");
		params.put("receivefulladdress","");
		params.put("receiver",orderDetail.getReciver()!=null?orderDetail.getReciver():"");
		params.put("phone",orderDetail.getPhone()!=null?orderDetail.getPhone():"");
		params.put("tel",orderDetail.getTel()!=null?orderDetail.getTel():"");
		if(invoiceType==1){//使用发票
			params.put("invoiceid",invoice.getInvoiceId().toString()!=null?invoice.getInvoiceId().toString():"");
			params.put("invoiceprovince",invoiceAddress.getProvince()!=null?invoiceAddress.getProvince():"");
			params.put("invoicecity",invoiceAddress.getCity()!=null?invoiceAddress.getCity():"");
			params.put("invoicedistrict",invoiceAddress.getArea()!=null?invoiceAddress.getArea():"");
			params.put("invoiceaddress",invoiceAddress.getAddressName()!=null?invoiceAddress.getAddressName():"");
			params.put("invoicefulladdress",invoiceAddress.getFullAddress()!=null?invoiceAddress.getFullAddress():"");
			params.put("invoicetel",invoiceAddress.getMobile()!=null?invoiceAddress.getMobile():"");
			params.put("invoicereceiver",invoiceAddress.getReceiver()!=null?invoiceAddress.getReceiver():"");
		}
		String url = InterfaceURL.inquiryConfirmOrderUrl;
		JsonBeanRequest<BaseBean> req = new JsonBeanRequest<BaseBean>(url,
				params, BaseBean.class, new Response.Listener<BaseBean>() {
			@Override
			public void onResponse(BaseBean response) {
				if (response.getResult().equals("1")) {
					Message msg = new Message();
					msg.what = 236;
					msg.obj = response;
					handler.sendMessage(msg);
				}else {
					Message msg = new Message();
					msg.what = 237;
					msg.obj = response;
					handler.sendMessage(msg);
				};
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Message msg = new Message();
				msg.what = 255;
				msg.obj = error.getMessage();
				handler.sendMessage(msg);
			}
		});
		addToRequestQueue(req);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both child screens are started with request code 2, so the result code tells them apart:
		// 3 carries an address and 4 carries an invoice. Missing data clears the matching choice.
		if (requestCode == 2 && resultCode == 3) {//如果是回来的数据，为发票地址
			if (data != null) {
				setInvoiceAddress((SsoMemberAddress) data.getSerializableExtra("address"));
			}else{
				setInvoiceAddress(null);
			}
		}
		if (requestCode == 2 && resultCode == 4) {//如果是回来的数据，为发票信息
			if (data != null) {
				if (data.hasExtra("invoice")) {
					setInvoice((CmallInvoice) data.getSerializableExtra("invoice"));
				}else{
					setInvoice(null);
				}
			}else{
				setInvoice(null);
			}
		}
	}
	/**
	 * The current invoice and address are passed to the child screens under the same keys that
	 * onActivityResult reads back.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_net_exception_reLoad:
			loadOrderDetail();
			break;
		case R.id.p_order_confirm_layout_invoice:
			//发票
			Intent intent=new Intent(P_Center_B2B_Order_Confirm.this, B2B_Invoice.class);
			//返回上一页面的时候，代表当前的对象
			intent.putExtra("invoice", invoice);
			startActivityForResult(intent, 2);
			break;
		case R.id.p_order_confirm_layout_invoiceaddress:
			//收货地址
			Intent address = new Intent(P_Center_B2B_Order_Confirm.this, ReceiveAddress.class);
			address.putExtra("address", invoiceAddress);
			startActivityForResult(address, 2);
			break;
		case R.id.mmb_h_back:
			fragmentHelper.pop(getSupportFragmentManager());
			break;
		// The order is sent only after the user accepts the dialog; cancel just closes it.
		case R.id.p_order_confirm_btn:
			new SweetAlertDialog(P_Center_B2B_Order_Confirm.this,SweetAlertDialog.NORMAL_TYPE)
				.setTitleText("确认订单")
				.setContentText("是否确认订单?")
				.setConfirmText("确认")
				.setCancelText("取消")
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismiss();
						confirmOrder();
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
		default:
			break;
		}
	};
	/**
	 * The extras must hold "orderNum" before loadOrderDetail runs. Listeners are set only after
	 * ButterKnife.inject, since the view fields are null until then.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderNum = getIntent().getExtras().getString("orderNum");
		setContentView(R.layout.p_center_b2b_order_confirm);
		setHeaderName("确认订单", this, true);
		ButterKnife.inject(this);
		fragmentHelper = new FragmentHelper(this);
		netExceptionReloadButton.setOnClickListener(this);
		invoiceLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		invoiceAddressLayout.setOnClickListener(this);
		loadOrderDetail();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		ButterKnife.reset((Object) this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("B2B确认订单");
		MobclickAgent.onPause(this);
	}
	/**
	 * Paired with onPause: the same page name is started here and ended there.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("B2B确认订单");
		MobclickAgent.onResume(this);
	}
}
