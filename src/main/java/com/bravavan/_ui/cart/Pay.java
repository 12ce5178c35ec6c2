/*
 * Lets the user pay an existing order by Alipay or WeChat, or open the offline payment screen.
 * onCreate reads the order number, total and product name from the launching intent. The pay
 * button first posts the order number and total to the order-confirm endpoint. A result of "1"
 * goes straight to payment; any other result shows the server's new total and waits for the user
 * to confirm. Alipay outcomes arrive through alipayHandler and WeChat outcomes through a
 * broadcast, and a success dialog whose dismissal sends a finish broadcast closes this screen.
 */
package com.bravavan._ui.cart;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.p_center.b2c.P_Center_B2C_OrderDetail;
import com.bravavan._ui.pay.RechargeBean;
import com.bravavan._ui.pay.Recharge_Alipay;
import com.bravavan._ui.pay.Result;
import com.bravavan._ui.pay.wechat.WechatPay;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.order.OrderConfirmResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付选择界面
 */
public class Pay extends RootbaseFragmentActivity implements
		View.OnClickListener {

	// 订单号
	private TextView orderView;
	// 订单金额
	TextView amountView;
	// 快捷支付勾选框
	CheckBox quickPayCheckBox;
	// 微信支付
	CheckBox weixinCheckBox;
	// 线下支付
	TextView offlinePayView;
	// 支付按钮
	Button payButton;

	// 订单号
	String orderNum;
	/**
	 * Amount kept as a string and sent unchanged as the trade amount; it is replaced by the
	 * server's total when confirmation reports a change.
	 */
	String total;
	String productName = "";

	Pay_ValidDialog validDialog;

	/**
	 * Dispatches the pay flow on the thread that builds the activity, and every message first
	 * dismisses the loading dialog. A what of 1 starts payment, 3 carries a changed-total confirm
	 * result, and 0, 2 and 123 show the text of msg.obj as a failure.
	 */
	Handler handler = new Handler() {
		public void handleMessage(final Message msg) {
			dismissLoadDialog();
			switch (msg.what) {
				case 0:
					new SweetAlertDialog(Pay.this,
							SweetAlertDialog.ERROR_TYPE).setTitleText("支付失败")
							.setContentText(msg.obj.toString()).show();
					break;
				case 1:
					// Only the Alipay box is tested, so if neither box is checked the payment goes
					// to WeChat.
					if (quickPayCheckBox.isChecked()) {
						payByAlipay(orderNum);
					} else {
						Logger.e("微信支付");
						RechargeBean tradeBean = new RechargeBean();
						tradeBean.setSubject(productName);
						tradeBean.setBody(productName);
						//充值金额
						tradeBean.setAmount(total);
						//订单号
						tradeBean.setOrderNum(orderNum);
						tradeBean.setNotifyUrl(ApplicationGlobal.ifsUrl
								+ "payment/wxpay/wxpay_notify_url.html");
						new WechatPay(new WeakReference<>(
								Pay.this), tradeBean)
								.startPrepay(handler);
					}
					break;
				case 2:
					new SweetAlertDialog(Pay.this,
							SweetAlertDialog.ERROR_TYPE).setTitleText("支付失败")
							.setContentText(msg.obj.toString()).show();
					break;
				case 3:// 订单总金额变更
					OrderConfirmResultBean result = (OrderConfirmResultBean) msg.obj;
					// 更新总金额及订单信息
					total = result.getOrder().getOrderTotal()
							.toString();
					amountView.setText(total);
					new SweetAlertDialog(Pay.this,
							SweetAlertDialog.WARNING_TYPE)
							.setTitleText("订单状态变更")
							.setContentText("订单金额已变更为 ¥" + total + " 是否现在付款？")
							.setCancelText("　　取消　　")
							.setConfirmText("　　付款　　")
							.showCancelButton(true)
							.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

								@Override
								public void onClick(
										SweetAlertDialog sDialog) {
									sDialog.dismiss();
									// Re-enters case 1 directly without another confirm request,
									// so the updated total is not sent for checking again.
									handler.sendEmptyMessage(1);
								}
							})
							.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

								@Override
								public void onClick(
										SweetAlertDialog sDialog) {
									sDialog.dismiss();
								}
							}).show();
					break;
				case 123:
					new SweetAlertDialog(Pay.this,
							SweetAlertDialog.ERROR_TYPE).setTitleText("支付失败")
							.setContentText(msg.obj.toString() + "(该订单价格与商户平台不匹配)")
							.setConfirmText("　　确定　　").show();

					break;

			}
		}
	};

	/**
	 * Pays by Alipay without the confirm request, then closes validDialog.
	 */
	View.OnClickListener payNowListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			payByAlipay(orderNum);
			validDialog.dismiss();
		}
	};

	View.OnClickListener cancelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			validDialog.dismiss();
		}
	};


	/**
	 * 跳转支付宝支付。
	 */
	final void payByAlipay(String macOrderNum) {
		// Takes productName and total from the fields but the order number from the argument; the
		// outcome is posted to alipayHandler, not to handler.
		RechargeBean tradeBean = new RechargeBean();
		tradeBean.setSubject(productName);
		tradeBean.setBody(productName);
		//充值金额
		tradeBean.setAmount(total);
		//订单号
		tradeBean.setOrderNum(macOrderNum);
		tradeBean.setNotifyUrl(ApplicationGlobal.ifsUrl
				+ "payment/alipay/alipay_notify_url.html");

		// 支付宝支付
		Recharge_Alipay alipayPayment = new Recharge_Alipay(tradeBean, Pay.this,
				alipayHandler);

		alipayPayment.pay(); //发送支付请求

	}

	Handler alipayHandler = new Handler() {
		public void handleMessage(Message msg) {

			// msg.obj is parsed before the switch, so every message here must carry a String, even
			// one whose what is not handled.
			Result result = new Result((String) msg.obj);
			switch (msg.what) {
				case 1:
				case 2:
					// Only a first status part of "9000" counts as success; any other value shows
					// the message parsed by Result.
					if ("9000".equals(result.getStatusParts()[0]))
						showPaySuccessDialog();
					else
						new SweetAlertDialog(Pay.this,
								SweetAlertDialog.ERROR_TYPE).setTitleText("支付失败")
								.setContentText(result.getMessage()).show();
					break;
			}
		}
	};

	/**
	 * ButterKnife.inject and the intent extras must run first, because this uses the injected
	 * views and shows total and orderNum.
	 */
	private void initViews() {
		payButton.setOnClickListener(this);
		offlinePayView.setOnClickListener(this);
		// The checkboxes go through onClick, so picking one unchecks the other.
		quickPayCheckBox.setOnClickListener(this);
		weixinCheckBox.setOnClickListener(this);
		amountView = (TextView) findViewById(R.id.amount);
		amountView.setText(total);
		orderView = (TextView) findViewById(R.id.pay_ordernum);
		orderView.setText(orderNum);
	}

	private void initData() {

	}

	/**
	 * Asks the server whether total still matches the order. Result "1" means pay now, and
	 * anything else is handled as a changed total in case 3.
	 */
	private void submitOrder(final String orderNum, final String total) {
		// 判断订单价格
		Map<String, String> params = new HashMap<String, String>();
		params.put("orderNum", orderNum);
		params.put("orderTotal", total);
		JsonBeanRequest<OrderConfirmResultBean> realRequest = new JsonBeanRequest<>(
				InterfaceURL.orderConfirmUrl, params,
				OrderConfirmResultBean.class,
				new Response.Listener<OrderConfirmResultBean>() {
					@Override
					public void onResponse(OrderConfirmResultBean result) {
						Logger.e(result.getMsg());
						if (result.getResult().equals("1")) {
							handler.sendEmptyMessage(1);
						} else {
							Message message = new Message();
							message.what = 3;
							message.obj = result;
							handler.sendMessage(message);
						}

					}
				}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network failure only the loading dialog is closed; no message reaches
				// handler, so the user sees no error dialog.
				Logger.e(error.getMessage());
				dismissLoadDialog();
			}
		});
		addToRequestQueue(realRequest);
	}

	// 显示支付成功提示对话框
	final void showPaySuccessDialog() {
		SweetAlertDialog pDialog = new SweetAlertDialog(Pay.this, SweetAlertDialog.SUCCESS_TYPE).setConfirmText("　查看订单　")
				.setCancelText("　　取消　　").setTitleText("支付成功").setContentText("是否需要现在查看订单？");
		pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sDialog) {
				sDialog.dismiss();
				Intent intent = new Intent();
				intent.setClass(Pay.this, P_Center_B2C_OrderDetail.class);
				// The detail screen opens on the same orderNum that was just paid.
				intent.putExtra("orderNum", orderNum);
				startActivity(intent);
			}
		});
		pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sDialog) {
				sDialog.dismiss();
			}
		});
		// Closing the dialog in any way closes the checkout screens and this one, once.
		pDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				sendBroadcast(new Intent("clearing_finish_broad"));
				finish();
			}
		});
		pDialog.show();
	}

	@Override
	public void onClick(View v) {
		Intent it = null;
		switch (v.getId()) {
			case R.id.action_back:
				finish();
				break;
			case R.id.pay_kuaijiezhifu_checkbox:
				quickPayCheckBox.setChecked(true);
				weixinCheckBox.setChecked(false);
				break;
			case R.id.pay_weixin_checkbox:
				quickPayCheckBox.setChecked(false);
				weixinCheckBox.setChecked(true);
				break;
			case R.id.pay_dopay:
				submitOrder(orderNum, total);
				break;
			case R.id.pay_xianxia:
				it = new Intent();
				it.putExtra("orderNum", orderNum);
				it.setClass(this, PayOffline.class);
				startActivity(it);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_activity);
		setHeaderName("选择付款方式", this, true);
		ButterKnife.inject(this);
		IntentFilter filter = new IntentFilter(
				"com.bravavan.weChatPayBroadcast");
		// Only senders holding ApplicationGlobal.BROADCAST_PERMISSION can deliver a pay result to
		// this receiver.
		this.registerReceiver(payResultReceiver, filter, ApplicationGlobal.BROADCAST_PERMISSION, null);

		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("clearing_finish_broad");
		// Registered without a permission, so it also receives the broadcast sent by
		// showPaySuccessDialog.
		registerReceiver(finishReceiver, filter2);

		// getStringExtra returns null for a missing extra, so an absent "productName" replaces the
		// "" default with null.
		total = getIntent().getStringExtra("total");
		orderNum = getIntent().getStringExtra("order");
		productName = getIntent().getStringExtra("productName");

		initViews();
		initData();
	}

	private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle data = intent.getExtras();
			// getInt returns 0 when "code" is absent, which shows the success dialog.
			int code = data.getInt("code");
			if (code == 0) {
				showPaySuccessDialog();
			} else if (code == -2) {
				new SweetAlertDialog(Pay.this,
						SweetAlertDialog.ERROR_TYPE).setTitleText("支付失败").setContentText("用户取消支付")
						.show();
			} else {
				new SweetAlertDialog(Pay.this,
						SweetAlertDialog.ERROR_TYPE).setTitleText("支付失败")
						.setContentText("支付时遇到了一些问题，请致电400-000-0000").show();
			}
		}
	};

	private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, android.content.Intent intent) {
			// Unregisters itself before finishing, so the later unregister in onDestroy can throw.
			unregisterReceiver(this);
			Pay.this.finish();
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the views bound by ButterKnife.inject.
		ButterKnife.reset(this);
		unregisterReceiver(payResultReceiver);
		// finishReceiver may already have unregistered itself, so this second unregister can throw
		// IllegalArgumentException, and the empty catch stops that from breaking onDestroy.
		try {
			if (finishReceiver != null) {
				unregisterReceiver(finishReceiver);
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// These calls pair with the page start and resume in onResume, so Umeng analytics records
		// the time spent on the "支付" page.
		MobclickAgent.onPageEnd("支付");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("支付");
		MobclickAgent.onResume(this);
	}
}
