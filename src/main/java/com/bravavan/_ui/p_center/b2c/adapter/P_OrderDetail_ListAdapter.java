/*
 * Binds order line items the same way as the order detail adapter, and also makes each row's
 * container tappable. Every tap posts an empty message, with the code given at construction, to
 * the Handler given at construction. All rows send the same code and no position, so the receiver
 * learns that a row was tapped but not which one.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.global.ApplicationGlobal;
import com.bravavan.jbean.order.XmallOrderItem;

import java.util.List;

public class P_OrderDetail_ListAdapter extends CommonAdapter<XmallOrderItem> {

    private List<XmallOrderItem> items;
    private Context context;
    /**
     * Message code posted on every row tap; fixed for the life of the adapter.
     */
    int messageWhat;
    Handler handler;


    public P_OrderDetail_ListAdapter(Context context, List<XmallOrderItem> items, int layoutId,
                                     int whatFlag,Handler handler) {
        super(context, items, layoutId);
        this.context = context;
        this.items = items;
        this.messageWhat=whatFlag;
        this.handler=handler;

    }

    @Override
    public void convert(ViewHolder viewHolder, XmallOrderItem orderItem) {

        ((LinearLayout)viewHolder.getView(R.id.activity_pb_select_send_goods_item)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The message is queued on the Handler's looper and handled later, not
                        // inside this click.
                        handler.sendEmptyMessage(messageWhat);
                    }
                }
        );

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
