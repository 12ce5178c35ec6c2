/*
 * Inflates the category layout. onActivityCreated then creates a SearchFragmentHelper and, through
 * the child fragment manager, puts a CategoryFragment that shares the helper into the container.
 * onTabClicked uses the same helper to pop every search fragment.
 */
package com.bravavan._ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravavan.R;
import com.bravavan._ui.search.SearchFragmentHelper;
import com.bravavan.base.RootBaseFragment;

/**
 * 主界面"分类"tab：承载分类页，temp_content 为搜索浮层
 */
public class CategoryContent extends RootBaseFragment {
	SearchFragmentHelper searchHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.category_content, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		searchHelper = new SearchFragmentHelper(getActivity());
		searchHelper.replaceFragment(R.id.category_content_container, new CategoryFragment(searchHelper), getChildFragmentManager());
	}

	/** 点击底部tab时关闭搜索浮层 */
	public void onTabClicked() {
		// The child fragment manager is usable only while this fragment is attached.
		if (isAdded()) {
			searchHelper.popAllFragments(getChildFragmentManager());
		}
	}
}
