/*
 * Lists the values of one facet, each with a check box showing its selection. setFacet must be
 * called before the adapter is attached, since count, items and rows all read the facet. Each
 * value's array index doubles as its key in getIsSelected. For example, position 2 shows
 * facetValue[2] and is checked when key 2 maps to true.
 */
package com.bravavan._ui.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravavan.R;
import com.bravavan.jbean.product.SolrFacetBean;

import java.lang.ref.WeakReference;

public class ProductListFilterAttributeDetailsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private SolrFacetBean facet;
	private WeakReference<Context> contextRef;

	public ProductListFilterAttributeDetailsAdapter(WeakReference<Context> contextRef) {
		// The inflater is created once from the referenced context, which must still be available
		// at construction.
		inflater = LayoutInflater.from(contextRef.get());
		this.contextRef = contextRef;
	}

	public void setFacet(SolrFacetBean facet) {
		this.facet = facet;
	}

	@Override
	public int getCount() {
		return facet.getFacetValue().length;
	}

	@Override
	public Object getItem(int position) {
		return facet.getFacetValue()[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled, so a reused row keeps its holder in the tag and avoids a second
		// injection.
		if (view == null) {
			view = inflater.inflate(R.layout.productlist_filter_attribute_details_item, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.label.setText(facet.getFacetValue()[position]);
		// Every position needs an entry in isSelected, because a missing key returns null and
		// unboxing it throws.
		if (facet.getIsSelected().get(position)) {
			holder.arrow.setChecked(true);
		} else {
			holder.arrow.setChecked(false);
		}
		return view;
	}

	static class ViewHolder {
		TextView label;
		CheckBox arrow;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
