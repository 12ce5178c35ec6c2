/*
 * Binds order line items: the product picture loaded from the site's base URL, the product name,
 * the SKU text, the price after a yuan sign, and the quantity after an "x".
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Context;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.order.XmallOrderItem;

import java.util.List;

public class P_OrderDetail_Adapter extends CommonAdapter<XmallOrderItem> {

    private List<XmallOrderItem> items;
    private Context context;

    public P_OrderDetail_Adapter(Context context, List<XmallOrderItem> items, int layoutId) {
        super(context, items, layoutId);
        this.context = context;
        this.items = items;

    }

    @Override
    public void convert(ViewHolder viewHolder, XmallOrderItem orderItem) {

        // The same fallback drawable is set for both values of setDefaultImage's boolean before
        // the picture URL is loaded.
        viewHolder.setDefaultImage(
                R.id.activity_p_order_detail_item_icon_iv
                , R.drawable.default_error
                , true);
        viewHolder.setDefaultImage(
                R.id.activity_p_order_detail_item_icon_iv
                , R.drawable.default_error
                , false);

        // The picture path is added to ApplicationGlobal.wwwUrl as it is, so it must be relative
        // to that base.
        viewHolder.setImageByUrl(R.id.activity_p_order_detail_item_icon_iv, ApplicationGlobal.wwwUrl + orderItem.getProductItemPic());

        viewHolder.setText(R.id.activity_p_order_detail_item_name_tv, orderItem.getProductName());
        viewHolder.setText(R.id.activity_p_order_detail_item_color_tv, orderItem.getProductItemSku());
        // Price and quantity are joined as their plain string forms, with no number formatting.
        viewHolder.setText(R.id.activity_p_order_detail_item_price_tv, "¥" + orderItem.getPrice());
        viewHolder.setText(R.id.activity_p_order_detail_item_num_tv, "x" + orderItem.getProductNum());

    }


}
