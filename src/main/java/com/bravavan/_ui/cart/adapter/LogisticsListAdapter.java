/*
 * Lists delivery options by name and keeps a selected flag on each DeliveryTypeBean, using the
 * same list that the base adapter displays.
 */
package com.bravavan._ui.cart.adapter;

import android.content.Context;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.category.DeliveryTypeBean;

import java.util.List;

public class LogisticsListAdapter extends CommonAdapter<DeliveryTypeBean>{

    private List<DeliveryTypeBean> deliveryTypes;

    public LogisticsListAdapter(Context context, List<DeliveryTypeBean> deliveryList, int layoutId) {
        super(context, deliveryList, layoutId);
        this.deliveryTypes = deliveryList;
    }

    /**
     * Clears the flag on every bean, then sets it at position. An out-of-range position throws
     * from List.get, and no redraw is requested here.
     */
    public void setSelectedPosition(int position){
        for(DeliveryTypeBean bean: deliveryTypes){
            bean.setSelected(false);
        }
        deliveryTypes.get(position).setSelected(true);
    }

    @Override
    public void convert(ViewHolder holder, DeliveryTypeBean deliveryItem) {
        holder.setText(R.id.logistics_company_text, deliveryItem.getName());
    }
}
