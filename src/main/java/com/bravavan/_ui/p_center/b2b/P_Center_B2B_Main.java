/*
 * Shows the user's customization lists under three tabs, each backed by a fragment kept in a map
 * under the tag "fastEnquiry", "enquiry" or "order". onCreate reads the "loadType" extra, builds
 * only the matching fragment, puts it into the container and marks its tab. Later tab clicks go
 * through filterClick, which creates a fragment on its first visit or shows it again if hidden,
 * and hides the others. Both the back key and the header back button finish the activity.
 */
package com.bravavan._ui.p_center.b2b;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.base.RootbaseFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class P_Center_B2B_Main extends RootbaseFragmentActivity implements View.OnClickListener {

	/**
	 * Tab indicator images, bound by ButterKnife.inject in onCreate. selectTab leaves exactly one
	 * of them visible.
	 */
	ImageView enquiryTab;
	ImageView fastEnquiryTab;
	ImageView customizationTab;

	/**
	 * A null value means that tab's fragment has not been created yet.
	 */
	private Map<String, Fragment> fragments = new HashMap();
	private String loadType;
	
	/**
	 * "1" marks the fast-enquiry tab, "2" the enquiry tab, and any other value the customization
	 * tab. For example, loadType "3" marks customization.
	 */
	private void selectTab(String flag){
		if(flag.equals("1")){
			fastEnquiryTab.setVisibility(View.VISIBLE);
			enquiryTab.setVisibility(View.INVISIBLE);
			customizationTab.setVisibility(View.INVISIBLE);
		}else if(flag.equals("2")){
			fastEnquiryTab.setVisibility(View.INVISIBLE);
			enquiryTab.setVisibility(View.VISIBLE);
			customizationTab.setVisibility(View.INVISIBLE);
		}else{
			fastEnquiryTab.setVisibility(View.INVISIBLE);
			enquiryTab.setVisibility(View.INVISIBLE);
			customizationTab.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Any tag other than "enquiry" or "fastEnquiry", including "order", yields the order list.
	 */
	private Fragment createFragment(String flag){
		if("enquiry".equals(flag)){
			return new P_Center_B2B_EnquiryList();
		}else if("fastEnquiry".equals(flag)){
			return new P_Center_B2B_OemList();
		}else 
			return new P_Center_B2B_OrderList();
	}
	
	/**
	 * Queues a hide for every created, currently visible fragment except the one under
	 * exceptionTag. All of them go in one transaction, which is committed even when nothing was
	 * queued.
	 */
	private void hideOtherFragments(String exceptionTag) {
		FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		Iterator localIterator = this.fragments.keySet().iterator();
		for (;;) {
			if (!localIterator.hasNext()) {
				fragmentTransaction.commit();
				return;
			}
			String key = (String) localIterator.next();
			if (!key.equals(exceptionTag)) {
				Fragment fragment = (Fragment) this.fragments.get(key);
				if ((fragment != null) && (!fragment.isHidden()))
					fragmentTransaction.hide(fragment);
			}
		}
	}

	/**
	 * The clicked view's tag must be a String tab key. It maps to a selectTab code, so "order"
	 * becomes "3". If the fragment already exists and is visible, only the indicator changes.
	 */
	public void filterClick(View view){
		String flag=(String) view.getTag();
		String seltab = (flag.equals("fastEnquiry"))?"1":((flag.equals("enquiry"))?"2":"3");
		selectTab(seltab);
		Fragment fragment = (Fragment) this.fragments.get(flag);
		if (fragment == null) {
			fragment = createFragment(flag);
			this.fragments.put(flag, fragment);
			// The others are hidden before the new fragment is added, so only it remains visible
			// in the container.
			hideOtherFragments(flag);
			FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.p_center_b2b_myenquiry_fragment_container_ll, fragment);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
		}else if (fragment.isHidden()){
			FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
			fragmentTransaction.show(fragment);
			fragmentTransaction.commit();
			hideOtherFragments(flag);
		}
	}
	
	@Override
	public void onClick(View view) {
		// Only the header back button is handled here.
		switch (view.getId()) {
		case R.id.mmb_h_back:// 返回按钮
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle flag) {
		super.onCreate(flag);
		setContentView(R.layout.p_center_b2b_myenquiry);
		setHeaderName("我的定制", this, true);
		// Turns off Umeng's automatic activity duration tracking. The fragments report their own
		// pages instead, as P_Center_B2B_OemList does with onPageStart and onPageEnd.
		MobclickAgent.openActivityDurationTrack(false);
		// Must follow setContentView so the tab views exist to be found.
		ButterKnife.inject(this);

		// The extra must be present, since a null value throws at the equals calls below.
		loadType = getIntent().getStringExtra("loadType");
		RootBaseFragment rootBaseFragment;
		// Only the starting tab gets an instance. The other two keys hold null, so
		// hideOtherFragments skips them and filterClick creates them on demand.
		if(loadType.equals("1")){
			rootBaseFragment = new P_Center_B2B_OemList();
			fragments.put("fastEnquiry",rootBaseFragment);
			fragments.put("enquiry",null);
			fragments.put("order",null);
		}else if(loadType.equals("2")){
			rootBaseFragment = new P_Center_B2B_EnquiryList();
			fragments.put("fastEnquiry",null);
			fragments.put("enquiry",rootBaseFragment);
			fragments.put("order",null);
		}else {
			rootBaseFragment = new P_Center_B2B_OrderList();
			fragments.put("fastEnquiry",null);
			fragments.put("enquiry",null);
			fragments.put("order",rootBaseFragment);
		}
		selectTab(loadType);
		FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		// The starting fragment replaces the container content and is not put on the back stack.
		fragmentTransaction.replace(R.id.p_center_b2b_myenquiry_fragment_container_ll, rootBaseFragment);
		fragmentTransaction.commit();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(this);
	}
	
	@Override
	public boolean onKeyDown(int i, KeyEvent keyEvent) {
		// The back key finishes the activity directly, so it never pops the fragments that
		// filterClick added to the back stack.
		if (i == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(i, keyEvent);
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

}
