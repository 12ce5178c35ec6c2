/*
 * Fragment row that shows the chosen product attribute and reports taps to the host. onCreateView
 * inflates the layout and binds colorButton and colorText, and onActivityCreated then fills in the
 * gray placeholder text and wires the click. Tapping the row posts an empty message with what=255
 * to the handler supplied by the host. The host can push the chosen attribute back through
 * setSelectedAttr.
 */
package com.bravavan._ui.home.b2c;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

public class PrtFragmentAttr_Sku extends RootBaseFragment implements View.OnClickListener {
	RelativeLayout colorButton; 
	TextView colorText;

	private FragmentHelper fragmentHelper;
	private Handler handler;
	private String selectedAttr ;			//属性是选择
	private boolean isEnabled = false;		//数据是否可以了

	public PrtFragmentAttr_Sku(FragmentHelper _fragmentHelper, Handler _handler) {		
		this.fragmentHelper = _fragmentHelper;
		this.handler = _handler;
	};
	
	/**
	 * Must be called while the views are bound, between onCreateView and onDestroyView; a null
	 * attr restores the same placeholder shown at start.
	 */
	public void  setSelectedAttr(String attr){
		this.selectedAttr = attr;
		if(attr != null)
			colorText.setText(attr);
		else
			colorText.setText( StringUtil.tcGray("选择", "&nbsp;&nbsp;&nbsp;商品属性"));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		colorText.setText( StringUtil.tcGray("选择", "&nbsp;&nbsp;&nbsp;商品属性"));
		
		colorButton.setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goods_detail_btn_color:
			handler.sendEmptyMessage(255);
			break;
		}
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.b2c_product_details_fragment_attr_sku, null);
		// The two fields are bound here, and ButterKnife.reset in onDestroyView nulls them again.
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
