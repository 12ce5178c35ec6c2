/*
 * Hosts the address screens. It reads an optional serialized "address" extra, takes its id or an
 * empty string, and places a ReceiveAddress_List built with a shared FragmentHelper and that id
 * into the content container. Back key presses are routed to that helper's pop.
 */
package com.bravavan._ui.p_center.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.utils.FragmentHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 交易 收货地址列表主页面
 */
public class ReceiveAddress extends RootbaseFragmentActivity implements
		View.OnClickListener {

	FragmentHelper fragmentHelper;
	private boolean hasAddress = false;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cebleex_p_setting_address);

		// 单独使用fragmen请禁用
		MobclickAgent.openActivityDurationTrack(false);

		Intent i = getIntent();
		SsoMemberAddress address = (SsoMemberAddress) i
				.getSerializableExtra("address");
		String addressId = "";
		// An id is taken only when both the address and its id are present; otherwise the list
		// gets the empty string.
		if (address != null && address.getAddressId() != null) {
			hasAddress = true;
			addressId = address.getAddressId().toString();
		}
		fragmentHelper = new FragmentHelper(this);
		fragmentHelper
				.replace(R.id.my_address_fl_content, new ReceiveAddress_List(
						fragmentHelper, addressId),
						getSupportFragmentManager());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			fragmentHelper.pop(getSupportFragmentManager());

		}
		// The superclass is not called and false is returned, so this method never reports the key
		// as consumed.
		return false;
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

	/**
	 * Without the super call, the activity adds nothing to outState, including its fragments'
	 * state.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 不保存实例状态
	}

}
