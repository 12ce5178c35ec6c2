/*
 * Shows the terms-of-service page. onCreate sets the layout and header, then initWebView loads
 * InterfaceURL.agreementUrl into a WebView. That WebView has JavaScript enabled and an
 * AgreementWebViewClient, so links followed inside the page stay in the same view. The header's
 * back button, handled in onClick, closes the activity.
 */
package com.bravavan._ui.p_center;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.network.InterfaceURL;

public class Agreement extends RootbaseFragmentActivity implements View.OnClickListener {

	private WebView webView ;
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_center_agreement_layout);
		setHeaderName("服务条款", this, true);
		initWebView() ; 
	}

	/**
	 * 初始化WebView
	 */
	private void initWebView() {
		webView = (WebView) findViewById(R.id.agreement_weview); 
		webView.getSettings().setJavaScriptEnabled(true);  
		webView.setWebViewClient(new AgreementWebViewClient(this)); 
		webView.loadUrl(InterfaceURL.agreementUrl);
	} 

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mmb_h_back:// 返回btn
			finish();
			break;

		default:
			break;
		}
	} 

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
