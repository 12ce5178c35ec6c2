/*
 * Hosts the search screen. onCreate sets the layout and puts a SearchFragment into the content
 * holder through a SearchFragmentHelper, which the fragment also receives. The back button and the
 * hardware back key both finish the activity. Pause and resume are reported to Umeng analytics.
 */
package com.bravavan._ui.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.umeng.analytics.MobclickAgent;

public class SearchActivity extends RootbaseFragmentActivity {
	private SearchFragmentHelper fragmentHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		MobclickAgent.openActivityDurationTrack(false);
		fragmentHelper = new SearchFragmentHelper(SearchActivity.this);
		fragmentHelper.replaceFragment(
				R.id.fragment_holder_search_content,
				new SearchFragment(fragmentHelper, true),
				getSupportFragmentManager());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		fragmentHelper = null;
	}

	public void click(View view) {
		finish();
	}

	/**
	 * Back finishes the activity only on ACTION_DOWN and returns true to consume the event. Other
	 * back actions and all other keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				finish();
				break;
			}
			return super.onKeyDown(keyCode, event);
		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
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
