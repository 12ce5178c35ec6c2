/*
 * Binds related products into grid cells with a title, a price prefixed by the yuan sign, and an
 * image loaded from ApplicationGlobal.wwwUrl plus the item's file path, with no_pic as the
 * placeholder.
 */
package com.bravavan._ui.home.b2c.adapter;

import android.content.Context;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.product.productdetails.VPrtRel;

import java.util.List;

public class PrtRelsGridAdapter extends CommonAdapter<VPrtRel>{

	private Context context;
	private List<VPrtRel> items;
	public PrtRelsGridAdapter(Context context, List<VPrtRel> dataList,
			int layutId) {
		super(context, dataList, layutId);
		this.context=context;
		this.items=dataList;
	}

	@Override
	public void convert(ViewHolder holder, VPrtRel item) {

		holder.setText(R.id.prt_grid_title,item.getPrtTitle());
		holder.setText(R.id.prt_grid_price,"¥"+item.getPrtPrice());
		// The placeholder is set for both values of the flag, the same way BrandGridViewAdapter
		// does it.
		holder.setPlaceholderImage(R.id.prt_grid_img, R.drawable.no_pic, true);
		holder.setPlaceholderImage(R.id.prt_grid_img, R.drawable.no_pic, false);
		holder.setImageUrl(R.id.prt_grid_img, ApplicationGlobal.wwwUrl+item.getFpath1());
	}
}
