/*
 * Account-security screen with three menu rows that open the change-password, bind-phone and
 * modify-bound-phone screens. The header back button and the hardware back key both pop through a
 * FragmentHelper. onCreate must set the layout, inject the views and build the FragmentHelper
 * before setListeners, because the listeners and onClick rely on all three. A broadcast with
 * action "account_safe_finish_broad" closes the screen. Its receiver is registered in onCreate and
 * unregistered either when it fires or in onDestroy.
 */
package com.bravavan._ui.p_center.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.utils.FragmentHelper;

/**
 * 账户中心===>账户安全
 */
public class P_Center_Account extends RootbaseFragmentActivity implements View.OnClickListener {
	LinearLayout changePasswordLayout;
	LinearLayout newBindPhoneLayout;
	LinearLayout modifyBindPhoneLayout;

	private FragmentHelper fragmentHelper;

	/**广播接收器，收到后关闭这个界面*/
	private BroadcastReceiver safeFinishReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			// Unregistering here makes the later call in onDestroy throw IllegalArgumentException,
			// which that method catches.
			unregisterReceiver(this);
			finish();
		}
	};

	/**
	 * Must run after ButterKnife.inject, since the three layout fields are null before it. The
	 * header back view is looked up directly because the injector does not bind it.
	 */
	private void setListeners(){
		((LinearLayout) findViewById(R.id.common_header_back_layout)).setOnClickListener(P_Center_Account.this);
		changePasswordLayout.setOnClickListener(P_Center_Account.this);
		newBindPhoneLayout.setOnClickListener(P_Center_Account.this);
		modifyBindPhoneLayout.setOnClickListener(P_Center_Account.this);
	}

	@Override
	public void onClick(View v) {
		// Only the three menu ids give this Intent a target class; the back case leaves it unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.common_header_back_layout:
			// Back does not call finish here; what the pop does is left to FragmentHelper.
			fragmentHelper.pop(getSupportFragmentManager());
			break;
		case R.id.home_account_item1://修改登录密码
			intent.setClass(this, P_Center_ModifyPassword.class);
			startActivity(intent);
			break;
		case R.id.home_account_item2://绑定手机
			intent.setClass(this, P_Center_BindPhone_new.class);
			startActivity(intent);
			break;
		case R.id.home_account_item3://修改绑定手机
			intent.setClass(this, P_Center_BindPhone_modify.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_account);
		setHeaderName("账户安全", null, true);

		/**注册关闭这个界面的广播*/
		IntentFilter finishFilter = new IntentFilter();
		finishFilter.addAction("account_safe_finish_broad");
		
		registerReceiver(safeFinishReceiver, finishFilter);

		/** 注入ButterKnife框架 *******************************************************/
		ButterKnife.inject(this);

		fragmentHelper =new FragmentHelper(this);

		// 各控件监听
		setListeners();
	}

	/**
	 * Empty and without a call to super, so nothing is saved for recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onDestroy() {
		try {
			unregisterReceiver(safeFinishReceiver);
		} catch (IllegalArgumentException e) {
			// 已在onReceive中注销
		}
		super.onDestroy();
	} 
	
	/* 拦截返回键事件，返回上一级*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down event of the back key triggers the pop. The method returns false for every
		// key without calling super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) &&
				(event.getAction() == KeyEvent.ACTION_DOWN)) {
			fragmentHelper.pop(getSupportFragmentManager());
		}
		return false;
	}
}
