/*
 * Entry screen that the WeChat SDK opens with a payment result. It handles the intent through
 * IWXAPI and rebroadcasts the error code of pay responses. It finishes after every response, with
 * no content view of its own.
 */
package com.bravavan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the outcome of a payment. The outcome goes to Pay as the
 * broadcast "com.bravavan.weChatPayBroadcast" with int "code" (0 paid, -2 cancelled, else failed).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// A reused instance handles its new intent the same way as one started fresh.
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Other response types close the screen without a broadcast.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			Intent intent = new Intent("com.bravavan.weChatPayBroadcast");
			// errCode is forwarded unchanged, so receivers decide between paid, cancelled and
			// failed.
			intent.putExtra("code", resp.errCode);
			sendBroadcast(intent);
		}
		finish();
	}
}
