/*
 * Binds the filter panel's attribute list, category row and category label into the fragment's
 * fields, and wires four views to the fragment's single click handler, which tells them apart by
 * view id. Every lookup is required, so inject must run on an inflated layout that contains all
 * six ids. After reset, the fragment holds no references to these views once its view is torn
 * down.
 */
package com.bravavan._ui.product;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.bravavan.R;

/**
 * Injects the views of {@link ProductList_Filter_Normal}, routes their clicks to
 * {@code click(View)}, and clears the view fields on reset.
 */
public class ProductList_Filter_Normal$$ViewInjector<T extends ProductList_Filter_Normal> implements Injector<T> {

	@Override
	public void inject(Finder finder, final T target, Object source) {
		target.attributeList = finder.castView(finder.findRequiredView(source, R.id.productliste_filter_attributeList, "field 'productliste_filter_attributeList'"), R.id.productliste_filter_attributeList, "field 'productliste_filter_attributeList'");
		View view;
		// The category row is both a stored field and a click source, so one lookup feeds both the
		// cast and the listener.
		view = finder.findRequiredView(source, R.id.productlist_filter_normal_allCategory, "field 'productlist_filter_normal_allCategory' and method 'click'");
		target.allCategory = finder.castView(view, R.id.productlist_filter_normal_allCategory, "field 'productlist_filter_normal_allCategory'");
		// The debouncing listener ignores a repeated tap that arrives before the previous click
		// has been dispatched, so a double tap cannot push the same fragment twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		target.chooseCategory = finder.castView(finder.findRequiredView(source, R.id.productlist_filter_normal_allCategory_chooseCategory, "field 'productlist_filter_normal_allCategory_chooseCategory'"), R.id.productlist_filter_normal_allCategory_chooseCategory, "field 'productlist_filter_normal_allCategory_chooseCategory'");
		// The done, close and empty views are bound only for clicks and no field keeps them, which
		// is why reset has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.productlist_filter_normal_done, "method 'click'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = finder.findRequiredView(source, R.id.productlist_filter_normal_close, "method 'click'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
		view = finder.findRequiredView(source, R.id.productlist_filter_normal_empty, "method 'click'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.click(v);
			}
		});
	}

	@Override
	public void reset(T target) {
		// Only the three injected fields are nulled; the listeners stay attached to the views
		// being discarded.
		target.attributeList = null;
		target.allCategory = null;
		target.chooseCategory = null;
	}
}
