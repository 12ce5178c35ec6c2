/*
 * Personal-center page shown to a visitor who is not logged in. Its single button opens Login,
 * filling in the account saved from the last login.
 */
package com.bravavan._ui.p_center;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravavan.R;
import com.bravavan.base.RootBaseFragment;
import com.bravavan.base.SystemInfo;

/**
 * 个人中心（未登录）：登录入口，登录框带上次登录的账号
 */
public class P_Center_NoLogin extends RootBaseFragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.p_center_nologin, null);
		v.findViewById(R.id.p_center_nologin_login).setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.p_center_nologin_login:
			Intent intent = new Intent(getActivity(), Login.class);
			// The account comes from SystemInfo's stored settings and is passed as the "account"
			// extra, which Login uses to fill its login field.
			intent.putExtra("account", SystemInfo.getInstance(getActivity()).getAccount());
			startActivity(intent);
			break;
		}
	}
}
