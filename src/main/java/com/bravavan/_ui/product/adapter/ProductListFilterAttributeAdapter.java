/*
 * Shows each facet's display name next to its current selection, which is an empty string after
 * the filter panel's clear action. Rows are built from the list given to the constructor, and the
 * panel redraws them with notifyDataSetChanged after changing facet beans in place.
 */
package com.bravavan._ui.product.adapter;

import android.content.Context;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.product.SolrFacetBean;

import java.util.List;

public class ProductListFilterAttributeAdapter extends CommonAdapter<SolrFacetBean> {

	private Context context;
	private List<SolrFacetBean> facets;

	public ProductListFilterAttributeAdapter(Context context, List<SolrFacetBean> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.context = context;
	}

	@Override
	public void convert(ViewHolder holder, SolrFacetBean t) {
		holder.setText(R.id.productlist_filter_attribute_item_label, t.getFacetCName());
		holder.setText(R.id.productlist_filter_attribute_item_selected, t.getSelectedFacetName());
	}

	public void setFacets(List<SolrFacetBean> facets) {
		this.facets = facets;
	}

}
