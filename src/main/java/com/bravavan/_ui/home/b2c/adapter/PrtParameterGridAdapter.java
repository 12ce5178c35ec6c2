/*
 * Binds each product parameter string into the single text cell of a grid item, showing the list
 * as given with one string per cell.
 */
package com.bravavan._ui.home.b2c.adapter;

import android.content.Context;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;

import java.util.List;

public class PrtParameterGridAdapter  extends CommonAdapter<String>{
	
	private Context context;
	private List<String> items;
	public PrtParameterGridAdapter(Context context, List<String> dataList,
			int layutId) {
		super(context, dataList, layutId);
		this.context=context;
		this.items=dataList;
	}

	@Override
	public void convert(ViewHolder holder, String item) {

		holder.setText(R.id.prt_grid_text,item);
	}
	
}
