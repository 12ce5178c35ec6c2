/*
 * Draws a timeline of logistics entries: each row gets a date label and a time label split from
 * one "yyyy-MM-dd HH:mm:ss" timestamp, the entry text, a dot icon, and lines above and below that
 * join it to its neighbours. Rows read their data from the held LogisticsBean's item list at the
 * row position, not from the item passed to convert, so the two lists must hold the same entries
 * in the same order. The first row's look depends on the shipment state and on the entry count;
 * the last and middle rows get fixed looks.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Context;
import android.view.View;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.LogisticsBean;
import com.bravavan.jbean.LogisticsItemBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class LogisticsInfoAdapter extends CommonAdapter<LogisticsItemBean> {

    private List<LogisticsItemBean> items;
    private Context context;

    private LogisticsBean logistics;

    /**
     * dateTimeFormat parses the stored time; dateFormat and timeFormat then print its date and
     * time parts. All three are shared by every bind.
     */
    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");


    public LogisticsInfoAdapter(Context context, List<LogisticsItemBean> items,
                                int layoutId, LogisticsBean logistics) {
        super(context, items, layoutId);
        this.context = context;
        this.items = items;

        this.logistics = logistics;

    }

    @Override
    public void convert(ViewHolder viewHolder, LogisticsItemBean logisticsItemBean) {


        try {

            // The same timestamp is parsed twice, once for each label, and the row's position
            // picks the entry from the bean.
            viewHolder.setText(R.id.activity_p_order_logistics_item_date_tv,dateFormat.format(dateTimeFormat.parse(logistics.getLogisticsItems().get(viewHolder.getPosition()).getTime()))
                    );

            viewHolder.setText(R.id.activity_p_order_logistics_item_day_tv,timeFormat.format(dateTimeFormat.parse(logistics.getLogisticsItems().get(viewHolder.getPosition()).getTime()))
            );

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The first row has nothing above it, so its top line is hidden.
        if (viewHolder.getPosition() == 0) {

            viewHolder.setVisibility(R.id.item_activity_p_order_logistics_top_line_v, View.INVISIBLE);

            viewHolder.setVisibility(R.id.item_activity_p_order_logistics_bottom_line_v, View.VISIBLE);

            // State is parsed from its string on every bind; a value of 3 gives the first row the
            // last-step image and red text in all three labels.
            if (Integer.parseInt(logistics.getState()) == 3) {
                viewHolder.setImageResource(R.id.iem_activity_p_order_logistics_item_dot_iv, R.drawable.p_order_logistics_last_image);

                viewHolder.setTextColor(R.id.activity_p_order_logistics_item_msg_tv,context.getResources().getColor(R.color.main_red));
                viewHolder.setTextColor(R.id.activity_p_order_logistics_item_date_tv,context.getResources().getColor(R.color.main_red));
                viewHolder.setTextColor(R.id.activity_p_order_logistics_item_day_tv,context.getResources().getColor(R.color.main_red));

            } else if (logistics.getLogisticsItems().size() == 1) {
                viewHolder.setVisibility(R.id.item_activity_p_order_logistics_top_line_v, View.VISIBLE);
                viewHolder.setVisibility(R.id.item_activity_p_order_logistics_bottom_line_v, View.INVISIBLE);

                viewHolder.setImageResource(R.id.iem_activity_p_order_logistics_item_dot_iv, R.drawable.p_order_logistics_image);

                viewHolder.setTextColor(R.id.activity_p_order_logistics_item_msg_tv,context.getResources().getColor(R.color.main_gray));
                viewHolder.setTextColor(R.id.activity_p_order_logistics_item_date_tv,context.getResources().getColor(R.color.main_gray));
                viewHolder.setTextColor(R.id.activity_p_order_logistics_item_day_tv,context.getResources().getColor(R.color.main_gray));

            } else {

                // For any other state with several entries, the first row joins downward only and
                // uses the plain dot icon.
                viewHolder.setVisibility(R.id.item_activity_p_order_logistics_top_line_v, View.INVISIBLE);
                viewHolder.setVisibility(R.id.item_activity_p_order_logistics_bottom_line_v, View.VISIBLE);

                viewHolder.setImageResource(R.id.iem_activity_p_order_logistics_item_dot_iv, R.drawable.p_order_logistics_dot);

                viewHolder.setTextColor(R.id.activity_p_order_logistics_item_msg_tv,context.getResources().getColor(R.color.main_gray));
                viewHolder.setTextColor(R.id.activity_p_order_logistics_item_date_tv,context.getResources().getColor(R.color.main_gray));
                viewHolder.setTextColor(R.id.activity_p_order_logistics_item_day_tv,context.getResources().getColor(R.color.main_gray));
            }

        } else if (viewHolder.getPosition() == logistics.getLogisticsItems().size() - 1) {

            viewHolder.setVisibility(R.id.item_activity_p_order_logistics_top_line_v, View.VISIBLE);
            viewHolder.setVisibility(R.id.item_activity_p_order_logistics_bottom_line_v, View.INVISIBLE);

            viewHolder.setImageResource(R.id.iem_activity_p_order_logistics_item_dot_iv, R.drawable.p_order_logistics_image);


            viewHolder.setTextColor(R.id.activity_p_order_logistics_item_msg_tv,context.getResources().getColor(R.color.main_gray));
            viewHolder.setTextColor(R.id.activity_p_order_logistics_item_date_tv,context.getResources().getColor(R.color.main_gray));
            viewHolder.setTextColor(R.id.activity_p_order_logistics_item_day_tv,context.getResources().getColor(R.color.main_gray));

        } else {
            // Middle rows join both up and down.
            viewHolder.setVisibility(R.id.item_activity_p_order_logistics_top_line_v, View.VISIBLE);
            viewHolder.setVisibility(R.id.item_activity_p_order_logistics_bottom_line_v, View.VISIBLE);

            viewHolder.setImageResource(R.id.iem_activity_p_order_logistics_item_dot_iv, R.drawable.p_order_logistics_image);

            viewHolder.setTextColor(R.id.activity_p_order_logistics_item_msg_tv,context.getResources().getColor(R.color.main_gray));
            viewHolder.setTextColor(R.id.activity_p_order_logistics_item_date_tv,context.getResources().getColor(R.color.main_gray));
            viewHolder.setTextColor(R.id.activity_p_order_logistics_item_day_tv,context.getResources().getColor(R.color.main_gray));
        }

        // The message comes from the bean's list at this position, like the date and time above.
        viewHolder.setText(R.id.activity_p_order_logistics_item_msg_tv, logistics.getLogisticsItems().get(viewHolder.getPosition()).getContext());


    }


    /**
     * Swaps the bean that convert reads; rows already on screen keep their old content until they
     * are bound again.
     */
    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }


}
