/*
 * Hosts a product list screen. On creation it builds a filter helper and a search helper, hands
 * both to a new list fragment, and puts that fragment into the container through the search
 * helper. A back press goes to the search helper first, and the list fragment gets it only when
 * that call returns false and no guide overlay exists.
 */
package com.bravavan._ui.product;

import android.os.Bundle;
import android.view.KeyEvent;

import com.bravavan.R;
import com.bravavan._ui.search.SearchFragmentHelper;
import com.bravavan.base.RootbaseFragmentActivity;
import com.umeng.analytics.MobclickAgent;

public class ProductListContent extends RootbaseFragmentActivity {

	private ProductList_Filter_FragmentHelper filterHelper;
	private SearchFragmentHelper searchHelper;
	private ProductListFragment listFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.productlist_activity);

		// Automatic activity timing is turned off, so page timing rests on the onPause and
		// onResume calls below.
		MobclickAgent.openActivityDurationTrack(false);
		filterHelper = new ProductList_Filter_FragmentHelper(this);
		searchHelper = new SearchFragmentHelper(this);
		listFragment = new ProductListFragment(searchHelper, filterHelper);

		searchHelper.replaceFragment(R.id.productlistcontent_container, listFragment, getSupportFragmentManager());
	}

	/**
	 * Left empty, so super is not called: the list fragment is built anew with its helpers, not restored.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		searchHelper = null;
		filterHelper = null;
		listFragment = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// The search helper is always called first, even when a guide overlay is shown.
		boolean isSearchOpen = searchHelper.handleBack(getSupportFragmentManager());
		if (!isGuidefigureExist()) {
			if (!isSearchOpen) {
				listFragment.handleBack();
			}
		}
		// Super is not called for the back key, so the activity's own back handling in onKeyDown
		// is skipped.
		return false;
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
