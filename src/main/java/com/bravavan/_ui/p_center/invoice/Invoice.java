/*
 * Hosts the invoice management screen. It reads an optional SsoInvoice from the "invoice" extra
 * and opens Invoice_List in frag_container with that invoice's id, or "-1" when there is none. The
 * header's left button and the back key both pop through FragmentHelper with code 2.
 */
package com.bravavan._ui.p_center.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.order.SsoInvoice;
import com.bravavan.utils.FragmentHelper;
import com.umeng.analytics.MobclickAgent;

public class Invoice extends RootbaseFragmentActivity implements View.OnClickListener {

	FragmentHelper fragmentHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice);
		setHeaderName("发票管理", Invoice.this, true);
		// Activity-level duration tracking is turned off, so the fragments' onPageStart and
		// onPageEnd calls do the page tracking.
		MobclickAgent.openActivityDurationTrack(false);
		fragmentHelper = new FragmentHelper(this);
		SsoInvoice invoice = (SsoInvoice) getIntent().getSerializableExtra("invoice");
		// For example, when no extra is present the list gets "-1", its marker for no selected
		// invoice.
		String invoiceId = invoice == null ? "-1" : invoice.getInvoiceId().toString();
		fragmentHelper.replace(R.id.frag_container, new Invoice_List(fragmentHelper, invoiceId), getSupportFragmentManager());

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {

		case R.id.mHeaderLeft:
			Intent intent = new Intent();
			fragmentHelper.pop(getSupportFragmentManager(), intent, 2);
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down half of a back press triggers the pop, so one press pops once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
			Intent intent = new Intent();
			fragmentHelper.pop(getSupportFragmentManager(), intent, 2);
		}

		return false;
	}

}
