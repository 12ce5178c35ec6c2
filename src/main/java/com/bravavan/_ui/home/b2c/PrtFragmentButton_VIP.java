/*
 * Bottom button bar for a VIP product whose look depends on a status number. The status comes from
 * the constructor or from setStatus, and updateStatusView hides the waiting, warning and rush
 * layouts before showing the one matching it. onActivityCreated wires the clicks and applies the
 * initial status once the views are bound. Taps are posted as empty messages to handler2, the
 * host's handler, while the fragment's own handler ignores every message.
 */
package com.bravavan._ui.home.b2c;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.utils.FragmentHelper;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

/**
 * 商品详情底部按钮（VIP商品，按状态显示）
 */
public class PrtFragmentButton_VIP extends RootBaseFragment implements View.OnClickListener {

	private boolean isInitialized = false;
	private int status;
	private FragmentHelper fragmentHelper;
		
	LinearLayout warnLayout;	//状态2时显示
	LinearLayout waitLayout;	//状态1时显示
	LinearLayout rushLayout;	//状态3时显示

	LinearLayout contactLayout;
	
	Button rushButton;
	
	
	/**
	 * Host handler from the constructor; every click message goes here, not to the local handler
	 * below.
	 */
	private Handler handler2;
	
	Handler handler = new Handler(){
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch (msg.what) {
			default:
				break;
			}
		};
	};
	
	 
	
	public PrtFragmentButton_VIP(FragmentHelper _fragmentHelper, Handler _handler, int _status) {		
		this.fragmentHelper = _fragmentHelper;
		this.handler2 = _handler;
		this.status = _status;
	};
	
	/**
	 * Status 1 shows the waiting layout, 2 the warning layout and 3 the rush layout; any other
	 * value, such as 0, leaves all three hidden.
	 */
	private void updateStatusView(){
		waitLayout .setVisibility(View.GONE);
		warnLayout .setVisibility(View.GONE);
		rushLayout.setVisibility(View.GONE);
		
		Logger.e("status = " + status);
		switch (status) {
		case 1:
			waitLayout.setVisibility(View.VISIBLE);
			break;
		case 2:
			warnLayout.setVisibility(View.VISIBLE);
			break;
		case 3:
			rushLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
	
	/**
	 * Views must be bound when this is called, since it updates visibility immediately.
	 */
	public void setStatus(int _status){
		this.status = _status;
		updateStatusView();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
		
		
		waitLayout.setOnClickListener(this);
		rushButton.setOnClickListener(this);
		contactLayout.setOnClickListener(this);
		
		updateStatusView();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onClick(View v) {
		// The waiting layout posts what=250, contact posts what=254, and the rush button posts
		// what=235, the same code the normal bar uses for buying.
		switch (v.getId()) {
		case R.id.layout_wait :
			handler2.sendEmptyMessage(250);
			break;
		case R.id.goods_detail_contact:
			handler2.sendEmptyMessage(254);
			break;
		case R.id.b2c_goods_detail_btn_rush:
			handler2.sendEmptyMessage(235);
			break;
		default:
			break;
		}
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.b2c_product_details_fragment_button_vip, null);
		ButterKnife.inject(this,view);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("收货地址列表");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("收货地址列表");
	}
}
