/*
 * Keeps navigation inside the agreement WebView: each link is loaded into the same view, and
 * returning true tells the WebView the load has been handled.
 */
package com.bravavan._ui.p_center;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementWebViewClient extends WebViewClient {

	final Agreement activity;

	AgreementWebViewClient(Agreement activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
