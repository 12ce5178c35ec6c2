/*
 * Entry screen that the WeChat SDK opens with a response. It passes the launching intent to the
 * IWXAPI handler, which calls onReq or onResp. A successful SendAuth response is rebroadcast
 * within the app with its code. The activity sets no content view and finishes after every
 * response.
 */
package com.bravavan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the outcome of a sign-in. An agreed sign-in goes to Login as the broadcast
 * "com.bravavan.thirdParty" with int "type" 1 and String "code".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "", true);
		// Dispatches the launching intent to onReq or onResp.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When the running instance is reused, the new intent replaces the old one and is handled
		// the same way.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Cancelled, denied and non-auth responses send nothing; the screen just closes.
		if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
			Intent intent = new Intent("com.bravavan.thirdParty");
			// Restricts delivery to receivers in this app.
			intent.setPackage(getPackageName());
			intent.putExtra("type", 1);
			intent.putExtra("code", ((SendAuth.Resp) resp).code);
			sendBroadcast(intent);
		}
		finish();
	}
}
