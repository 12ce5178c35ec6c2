/*
 * Fills product search result rows with the title, price, attention count, merchant name and a
 * thumbnail. CommonAdapter calls convert once per row with that row's bean. The image URL is
 * ApplicationGlobal.wwwUrl followed by the item's fpath1, and the load_big placeholder is set
 * before loading.
 */
package com.bravavan._ui.product.adapter;

import android.content.Context;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.product.PrtEntitySearchExtBean;

import java.util.List;

public class ProductListAdapter extends CommonAdapter<PrtEntitySearchExtBean> {

	private Context context;
	private List<PrtEntitySearchExtBean> items;

	public ProductListAdapter(Context context, List<PrtEntitySearchExtBean> datas, int layoutId) {
		super(context, datas, layoutId);
		this.context = context;
		this.items = datas;
	}

	@Override
	public void convert(ViewHolder holder, PrtEntitySearchExtBean t) {
		holder.setText(R.id.productListItem_productName, t.getPrtTitle());
		// The price is converted with toString directly, so every item must have a non-null price.
		holder.setText(R.id.productListItem_price, t.getPrtPrice().toString());
		// A null attention count shows as "0" instead of failing.
		holder.setText(R.id.productListItem_numberAttention, t.getPrtAttention() == null ? "0" : t.getPrtAttention().toString());
		holder.setText(R.id.productListItem_merchant, t.getbNAME());
		holder.setDefaultImage(R.id.productListItem_thumbnail, R.drawable.load_big, true);
		holder.setDefaultImage(R.id.productListItem_thumbnail, R.drawable.load_big, false);
		holder.setImageByUrl(R.id.productListItem_thumbnail, ApplicationGlobal.wwwUrl + t.getFpath1());

	}
	public void setItems(List<PrtEntitySearchExtBean> items) {
		this.items = items;
	}

	public void addItems(List<PrtEntitySearchExtBean> newItems) {
		// Appends to whichever list was passed in or last set; this method itself triggers no
		// redraw.
		items.addAll(newItems);
	}
	
}
