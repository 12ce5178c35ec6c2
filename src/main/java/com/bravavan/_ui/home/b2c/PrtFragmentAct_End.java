/*
 * Fragment that only inflates a fixed layout for the product details page and reports its page
 * start and end to Umeng analytics; it defines no click actions and binds no views.
 */
package com.bravavan._ui.home.b2c;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.utils.FragmentHelper;
import com.umeng.analytics.MobclickAgent;

public class PrtFragmentAct_End extends RootBaseFragment implements View.OnClickListener {
	private FragmentHelper fragmentHelper;
	private Handler handler;	
	/**
	 * Stores the helper and handler passed in by the creating code; this is the fragment's only
	 * constructor.
	 */
	public PrtFragmentAct_End(FragmentHelper _fragmentHelper, Handler _handler) {		
		this.fragmentHelper = _fragmentHelper;
		this.handler = _handler;
	};
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onClick(View v) {
		// 没有按钮点击消息
		v.getId();
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {	
		// Inflated with a null parent, so the root's XML layout parameters are not resolved
		// against the container.
		View view = inflater.inflate(R.layout.b2c_product_details_fragment_act_end, null);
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
		MobclickAgent.onPageEnd("XXXXXXX");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("XXXXXXXX");
	}
}
