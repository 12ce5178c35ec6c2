/*
 * Feeds a two-level expandable list of categories: each top-level ShopFrontCatgoyr is a group, and
 * the entries of its getChildCat() list are that group's children. Every count and lookup indexes
 * straight into the supplied list, so positions must stay within its range. Row views are inflated
 * once, tagged with a holder and rebound when reused. setSelected records one child position, and
 * getChildView paints that child with a highlight colour each time it is rebound.
 */
package com.bravavan._ui.home.b2c.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravavan.R;
import com.bravavan.jbean.product.ShopFrontCatgoyr;

import java.util.List;

public class BrandExpandListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private LayoutInflater inflater = null;

	/**
	 * This is the caller's list itself: it is assigned, not copied, and is read again on every
	 * count and lookup.
	 */
	private List<ShopFrontCatgoyr> categories = null;
	/**
	 * These hold the group and child holders bound most recently, and are overwritten on every
	 * getGroupView or getChildView call.
	 */
	private BrandExpandListAdapter$GroupViewHolder groupHolder;
	private BrandExpandListAdapter$ChildViewHolder childHolder;
	
	/**
	 * A value of -1 means nothing is selected, because no position ever equals it.
	 */
	private int selectedGroup=-1;
	private int selectedChild=-1;

	int[] icons = {R.drawable.brand_group_open, R.drawable.brand_group_close};

	public BrandExpandListAdapter(Context context, List<ShopFrontCatgoyr> fatCats) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.categories = fatCats;
	}

	public ShopFrontCatgoyr getCategory(int groupPosition) {
		return categories.get(groupPosition);
	}

	public ShopFrontCatgoyr getChildCategory(int groupPosition, int childPosition) {
		// Elements of getChildCat() are cast to ShopFrontCatgoyr, so every child entry must be of
		// that type.
		return (ShopFrontCatgoyr) categories.get(groupPosition).getChildCat().get(childPosition);
	}
	
	/**
	 * This only stores the pair; the highlight appears when child views are next rebound. For
	 * example, setSelected(0, 2) highlights the third child of the first group.
	 */
	public void setSelected(int groupPosition,int childPosition){
		this.selectedGroup=groupPosition;
		this.selectedChild=childPosition;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return this.getChildCategory(groupPosition, childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions, which matches hasStableIds() returning false.
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.expand_menu_item, null);
			this.childHolder = new BrandExpandListAdapter$ChildViewHolder(this);
			this.childHolder.textView = (TextView) convertView.findViewById(R.id.menu_item_name);
			convertView.setTag(this.childHolder);
		} else {
			this.childHolder = (BrandExpandListAdapter$ChildViewHolder) convertView.getTag();
		}
		String data = this.getChildCategory(groupPosition, childPosition).getCatName();
		// The layout is looked up on every bind, not once when the holder is created.
		this.childHolder.layout=(LinearLayout)convertView.findViewById(R.id.menu_item_layout);
		if (null != data) {
			this.childHolder.textView.setText(data);
			// highlight the selected child
			if(groupPosition==this.selectedGroup && childPosition==this.selectedChild){
				childHolder.layout.setBackgroundColor(Color.rgb(132, 210, 238));
			}else{
				childHolder.layout.setBackgroundColor(Color.rgb(255, 255, 255));
			}
		}
		return convertView;

	}

	public int getChildrenCount(int groupPosition) {
		return this.categories.get(groupPosition).getChildCat().size();
	}

	public Object getGroup(int groupPosition) {
		return this.getCategory(groupPosition);
	}

	public int getGroupCount() {
		return this.categories.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.expand_group_item, null);
			this.groupHolder = new BrandExpandListAdapter$GroupViewHolder(this);
			this.groupHolder.textView = (TextView) convertView.findViewById(R.id.group_item_name);
			convertView.setTag(this.groupHolder);
		} else {
			this.groupHolder = (BrandExpandListAdapter$GroupViewHolder) convertView.getTag();
		}

		String data = this.getCategory(groupPosition).getCatName();
		this.groupHolder.textView.setText(data);

		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
