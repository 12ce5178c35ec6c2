/*
 * Bottom button bar for an ordinary product. onCreateView inflates the layout and binds the three
 * views, and onActivityCreated registers this fragment as their click listener. onClick then turns
 * each tap into an empty message on the handler supplied by the host, which carries out the
 * action. That handler is set in the constructor and must be non-null before any tap.
 */
package com.bravavan._ui.home.b2c;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.utils.FragmentHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 商品详情底部按钮（普通商品）
 */
@SuppressLint("ValidFragment")
public class PrtFragmentButton_Normal extends RootBaseFragment implements View.OnClickListener {
	LinearLayout contactLayout;

	Button cartButton;

	Button buyButton;

	private FragmentHelper fragmentHelper;
	private Handler handler;	
	public PrtFragmentButton_Normal(FragmentHelper _fragmentHelper, Handler _handler) {		
		this.fragmentHelper = _fragmentHelper;
		this.handler = _handler;
	};
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
		// Listeners are set here rather than in onCreateView; Android calls onCreateView first, so
		// the injected views already exist.
		contactLayout.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onClick(View v) {
		// Contact posts what=254, cart posts what=241 and buy posts what=235; ids outside these
		// three are ignored.
		switch (v.getId()) {
		case R.id.goods_detail_contact:
			handler.sendEmptyMessage(254);
			break;
		case R.id.b2c_goods_detail_btn_cart:
			handler.sendEmptyMessage(241);
			break;
		case R.id.b2c_goods_detail_btn_buy:
			handler.sendEmptyMessage(235);
			break;
		default:
			break;
		}
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.b2c_product_details_fragment_button_normal, null);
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
