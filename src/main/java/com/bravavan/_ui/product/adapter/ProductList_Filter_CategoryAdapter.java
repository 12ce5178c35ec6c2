/*
 * Feeds an expandable list of product filter categories. The groups are the bean's category list,
 * and each group's children are its sub-category beans. Every count, item and view method reads
 * the bean passed to setFilterCatBean, so that call must come before the list asks for data. Row
 * views are reused through holders kept in their tags. selectPosition records one group/child pair
 * in the bean and redraws the list, so only that child shows its mark.
 */
package com.bravavan._ui.product.adapter;

import com.bravavan.R;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.bravavan.jbean.product.ProductListFilterCatBean;

import java.lang.ref.WeakReference;

public class ProductList_Filter_CategoryAdapter extends
		BaseExpandableListAdapter {
	private LayoutInflater inflater;
	/**
	 * The context is held weakly, and the inflater is built from it once in the constructor, so
	 * the context must still be alive then.
	 */
	private WeakReference<Context> contextRef;
	private Handler handler;

	private ProductListFilterCatBean filterCatBean;

	public ProductList_Filter_CategoryAdapter(WeakReference<Context> context,
			Handler handler) {
		this.contextRef = context;
		this.inflater = LayoutInflater.from(contextRef.get());
		this.handler = handler;
	}

	/**
	 * Stores the pair in the bean, and notifyDataSetChanged makes the visible rows rebind. For
	 * example, selectPosition(1, 2) marks the third child of the second group and clears any
	 * earlier mark.
	 */
	public void selectPosition(int groupP, int childP) {
		filterCatBean.setSelectedGroupPosition(groupP);
		filterCatBean.setSelectedChildPosition(childP);
		notifyDataSetChanged();
	}

	public void setFilterCatBean(ProductListFilterCatBean filterCatBean) {
		this.filterCatBean = filterCatBean;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return filterCatBean.getCatgoryList().get(groupPosition)
				.getCatgorysBeans().get(childPosition);
	}

	/**
	 * Ids are plain positions and hasStableIds returns false, so ids are not kept across data
	 * changes.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ProductList_Filter_CategoryAdapter$ViewHolderChild vh;
		// A null convertView means there is no row to reuse, so one is inflated and tagged with
		// its holder. Otherwise the tag already holds the holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.filter_category_child, null);
			vh = new ProductList_Filter_CategoryAdapter$ViewHolderChild(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ProductList_Filter_CategoryAdapter$ViewHolderChild) convertView.getTag();
		}
		vh.label.setText(filterCatBean.getCatgoryList().get(groupPosition)
				.getCatgorysBeans().get(childPosition).getValue());
		vh.count.setText(filterCatBean.getCatgoryList().get(groupPosition)
				.getCatgorysBeans().get(childPosition).getCount());
		// The else branch is needed because a reused row may still show a mark from an earlier
		// position. INVISIBLE keeps the mark's space in the layout.
		if (filterCatBean.getSelectedGroupPosition() == groupPosition
				&& filterCatBean.getSelectedChildPosition() == childPosition) {
			vh.selectedMark.setVisibility(View.VISIBLE);
		} else {
			vh.selectedMark.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return filterCatBean.getCatgoryList().get(groupPosition)
				.getCatgorysBeans().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return filterCatBean.getCatgoryList().get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return filterCatBean.getCatgoryList().size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ProductList_Filter_CategoryAdapter$ViewHolder vh;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.filter_category_group, null);
			vh = new ProductList_Filter_CategoryAdapter$ViewHolder(convertView);
			convertView.setTag(vh);
		} else {
			vh = (ProductList_Filter_CategoryAdapter$ViewHolder) convertView.getTag();
		}
		// The arrow is set on every draw because a recycled group view may still carry the other
		// arrow.
		if (isExpanded) {
			vh.arrow.setBackgroundResource(R.drawable.filter_arrow_up);
		} else {
			vh.arrow.setBackgroundResource(R.drawable.filter_arrow_down);
		}
		vh.label.setText(filterCatBean.getCatgoryList().get(groupPosition)
				.getValue());
		vh.count.setText(filterCatBean.getCatgoryList().get(groupPosition)
				.getCount());
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
