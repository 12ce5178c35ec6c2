/*
 * Binds city items to list rows by writing each item's name into the city_item_name text view,
 * while the base CommonAdapter supplies the layout, the view holder and the item for each row.
 */
package com.bravavan._ui.p_center.address.adapter;

import com.bravavan.R;
import android.content.Context;

import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.p_center.CityItem;

import java.util.List;

public class AddressListAdapter extends CommonAdapter<CityItem> {
    private Context context;
	private List<CityItem> cityItems;

	public AddressListAdapter(Context context, List<CityItem> datas,
			int itemLayoutId) {
		super(context, datas, itemLayoutId);

		this.context = context;
		this.cityItems = datas;
	}

	@Override
	public void convert(ViewHolder viewHolder, CityItem item) {
		viewHolder.setText(R.id.city_item_name, item.getName());
	}

    /**
     * Only replaces this class's own field; convert takes its item from the base class, so calling
     * this alone does not change which cities the rows show.
     */
    public void setCityItems(List<CityItem> cityItems){
        this.cityItems = cityItems;
    }

}
