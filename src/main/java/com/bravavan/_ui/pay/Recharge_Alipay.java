/*
 * Turns a RechargeBean into Alipay's key="value" order string and pays on a new thread. The raw
 * result text goes to the caller's handler, where Result can parse it.
 */
package com.bravavan._ui.pay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付: the payment request built from a RechargeBean, paid through the Alipay SDK.
 */
public class Recharge_Alipay {

	private final RechargeBean rechargeBean;
	private final Activity activity;
	private final Handler handler;

	public Recharge_Alipay(RechargeBean rechargeBean, Activity activity, Handler handler) {
		this.rechargeBean = rechargeBean;
		this.activity = activity;
		this.handler = handler;
	}

	/** The order info: order number, subject, body, amount and the address the service notifies. */
	private String getOrderInfo() {
		// Each value is wrapped in double quotes and pairs are joined with &. A null field is
		// written as the text null.
		return "out_trade_no=\"" + rechargeBean.getOrderNo() + "\"&subject=\"" + rechargeBean.getSubject()
				+ "\"&body=\"" + rechargeBean.getBody() + "\"&total_fee=\"" + rechargeBean.getAmount()
				+ "\"&notify_url=\"" + rechargeBean.getNotifyUrl() + "\"";
	}

	/** Pays on a worker thread (the SDK's call blocks) and posts its result text to the handler as what 1. */
	public void pay() {
		final String orderInfo = getOrderInfo();
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = new PayTask(activity).pay(orderInfo);
				// The handler gets what 1 with the SDK's text in obj and reads it on the handler's
				// own thread.
				handler.obtainMessage(1, result).sendToTarget();
			}
		}).start();
	}
}
