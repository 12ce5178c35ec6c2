/*
 * Lists the shipments of one order item, one row per logistics record, with shipped quantity,
 * company, tracking number and time. P_Center_B2B_OrderDetail_ListAdapter sets the unit once per
 * adapter and has already replaced an empty unit with "KM".
 */
package com.bravavan._ui.p_center.b2b.adapter;

import android.content.Context;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.b2border.CmallOrderItem_Logistics_app;
import com.bravavan.utils.DateUtil;
import com.bravavan.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class P_B2B_Order_Detail_Logistics_ListAdapter extends CommonAdapter<CmallOrderItem_Logistics_app> {
    private String unit;
    private List<CmallOrderItem_Logistics_app> logistics = new ArrayList<CmallOrderItem_Logistics_app>();
    public P_B2B_Order_Detail_Logistics_ListAdapter(Context context, List<CmallOrderItem_Logistics_app> logistics, String unit, int itemLayoutId) {
        super(context,logistics,itemLayoutId);
        this.logistics = logistics;
        this.unit = unit;
    }
    @Override
    public void convert(ViewHolder helper, CmallOrderItem_Logistics_app item) {
        // The quantity is joined to the unit given at construction; e.g. current_num 20 and unit
        // "KM" show "20KM".
        helper.setSpannedText(R.id.p_center_b2b_order_detail_logistics_item_quantity_tv,StringUtil.tcGray("已发货：",item.getCurrent_num()+unit));
        helper.setSpannedText(R.id.p_center_b2b_order_detail_logistics_item_company_tv,StringUtil.tcGray("物流公司：",item.getLogistics_company()));
        helper.setSpannedText(R.id.p_center_b2b_order_detail_logistics_item_logistics_no_tv,StringUtil.tcGray("物流单号：",item.getLogistics_no()));
        // The time is the only value here set as plain text, without a gray label.
        helper.setText(R.id.p_center_b2b_order_detail_logistics_item_dateTime_tv, DateUtil.formatDatetime(item.getCreate_date()));
    }
}
