/*
 * Finds the label and check box of one facet value row and stores them on the row holder, and
 * reset nulls both. It runs from the holder's constructor, so the row layout must contain both ids
 * or the lookup fails.
 */
package com.bravavan._ui.product.adapter;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.bravavan.R;

/**
 * Injects the label and check box of a filter attribute detail row, and clears
 * them on reset.
 */
public class ProductListFilterAttributeDetailsAdapter$ViewHolder$$ViewInjector<T extends ProductListFilterAttributeDetailsAdapter.ViewHolder> implements Injector<T> {

	@Override
	public void inject(Finder finder, final T target, Object source) {
		target.label = finder.castView(finder.findRequiredView(source, R.id.productlist_filter_attribute_details_label, "field 'productlist_filter_attribute_details_label'"), R.id.productlist_filter_attribute_details_label, "field 'productlist_filter_attribute_details_label'");
		// The arrow field holds the check box that shows whether this value is selected.
		target.arrow = finder.castView(finder.findRequiredView(source, R.id.productlist_filter_attribute_details_arrow, "field 'productlist_filter_attribute_details_arrow'"), R.id.productlist_filter_attribute_details_arrow, "field 'productlist_filter_attribute_details_arrow'");
	}

	@Override
	public void reset(T target) {
		target.label = null;
		target.arrow = null;
	}
}
