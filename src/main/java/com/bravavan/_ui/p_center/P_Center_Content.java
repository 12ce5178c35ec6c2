/*
 * Hosts the personal-center screen and swaps one child fragment into p_center_content_container:
 * P_Center_NoLogin when SystemInfo holds an empty member id, P_Center_Main otherwise. pageState
 * records which child is shown, so onResume and the login/logout receiver replace it only when
 * needed. The receiver is registered on the activity in onActivityCreated and unregistered in
 * onDestroy.
 */
package com.bravavan._ui.p_center;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravavan.R;
import com.bravavan.base.Constants;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.base.SystemInfo;
import com.bravavan.utils.FragmentHelper;
import com.umeng.analytics.MobclickAgent;

public class P_Center_Content extends RootBaseFragment {
	/**
	 * "" until the first onResume picks a child, then "nologin" or "pCenter"; the receiver writes
	 * it too, so both paths agree on what is shown.
	 */
	String pageState = "";
	private StateChangedReceive stateReceiver;
	FragmentHelper fragmentHelper;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		fragmentHelper = new FragmentHelper(getActivity());
		stateReceiver = new StateChangedReceive();
		// Set before registering so a broadcast arriving at once can reach the helper and the
		// state.
		stateReceiver.owner = this;
		IntentFilter filter = new IntentFilter(Constants.APP_LOGIN_SIG);
		filter.addAction(Constants.APP_LOGOUT_SIG);
		getActivity().registerReceiver(stateReceiver, filter);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.p_center_content_main, null);

		return v;
	}

	@Override
	public void onDestroy() {
		if(stateReceiver != null)getActivity().unregisterReceiver(stateReceiver);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人中心");
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume always installs a child. Later resumes swap only on a mismatch: for
		// example, state "pCenter" with the member id now "" installs P_Center_NoLogin, while a
		// matching state keeps the current child.
		if(pageState.equals("")){
			if(SystemInfo.getInstance(getActivity()).getMemberid().equals("")){
				fragmentHelper.replace(R.id.p_center_content_container, new P_Center_NoLogin(), getFragmentManager());
				pageState = "nologin";
			} else {
				fragmentHelper.replace(R.id.p_center_content_container, new P_Center_Main(), getFragmentManager());
				pageState = "pCenter";
			}
		} else {
			if(SystemInfo.getInstance(getActivity()).getMemberid().equals("")){
				if(!pageState.equals("nologin")){
					fragmentHelper.replace(R.id.p_center_content_container, new P_Center_NoLogin(), getFragmentManager());
					pageState = "nologin";
				}
			} else {
				if(!pageState.equals("pCenter")){
					fragmentHelper.replace(R.id.p_center_content_container, new P_Center_Main(), getFragmentManager());
					pageState = "pCenter";
				}
			}
		}
		
		// Paired with onPageEnd in onPause, so analytics time covers only the visible span.
		MobclickAgent.onPageStart("个人中心");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	// Switches the shown page when a login or logout broadcast arrives
	static class StateChangedReceive extends BroadcastReceiver {

		P_Center_Content owner;
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			// The branch comes from the "flag" extra, not from the intent action; any other value
			// changes nothing.
			String falg = intent.getExtras().getString("flag");
			if(falg.equals("login")){
				owner.fragmentHelper.replace(R.id.p_center_content_container, new P_Center_Main(), owner.getFragmentManager());
				owner.pageState = "pCenter";
			} else if (falg.equals("logout")){
				// Logout commits with commitAllowingStateLoss, which does not throw if the
				// activity has already saved its state.
				FragmentTransaction fTransaction = owner.getFragmentManager().beginTransaction();
				fTransaction.replace(R.id.p_center_content_container, new P_Center_NoLogin());
				fTransaction.commitAllowingStateLoss();
				owner.pageState = "nologin";
			}
			
		}

	}
}
