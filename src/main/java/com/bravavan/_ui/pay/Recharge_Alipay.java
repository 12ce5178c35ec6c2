// Stand-in for the Alipay app payment (the Alipay SDK is not available here): it asks nobody and
// reports the payment as cancelled (6001), so nothing is ever paid, unless a test sets resultStatus.
package com.bravavan._ui.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class Recharge_Alipay {

	/** The status the next payment reports; only a test sets it to "9000". */
	public static String resultStatus = "6001";

	private final RechargeBean rechargeBean;
	private final Activity activity;
	private final Handler handler;

	public Recharge_Alipay(RechargeBean rechargeBean, Activity activity, Handler handler) {
		this.rechargeBean = rechargeBean;
		this.activity = activity;
		this.handler = handler;
	}

	/** Posts the result text to the handler as what 1, as the SDK's pay call does when it returns. */
	public void pay() {
		Message msg = new Message();
		msg.what = 1;
		msg.obj = "resultStatus={" + resultStatus + "};memo={};result={out_trade_no=\"" + rechargeBean.getOrderNo()
				+ "\"&total_fee=\"" + rechargeBean.getAmount() + "\"}";
		handler.sendMessage(msg);
	}
}
