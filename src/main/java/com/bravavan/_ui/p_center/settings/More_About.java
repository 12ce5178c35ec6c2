/*
 * About screen that sets its layout and header, then shows the app's version name in the bound
 * text view. Page-view analytics start on resume and end on pause, and no instance state is saved.
 */
package com.bravavan._ui.p_center.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.utils.AppInfoUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于
 */
public class More_About extends RootbaseFragmentActivity implements View.OnClickListener {

  TextView versionView;

  @Override
	public void onClick(View v) {
	  switch (v.getId()) {
		  case R.id.mmb_h_back:
			  finish();
			  break;
	  }
  }

  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_about);
		setHeaderName("关于", this, true);
		// Views must be injected after setContentView, otherwise the id lookup finds nothing and
		// versionView cannot be bound.
		ButterKnife.inject(this);

    // The version name comes from the running app, so it always matches the installed build.
    versionView.setText(AppInfoUtil.getAppVersionName(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
    MobclickAgent.onPageEnd("关于");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
    MobclickAgent.onPageStart("关于");
		MobclickAgent.onResume(this);
	}

	// 不保存当前状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

}
