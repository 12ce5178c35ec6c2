/*
 * Binds each item of one B2B order's detail: model, an optional category path, buyer price per
 * unit, a grid of attributes and, once something has shipped, a nested list of shipments.
 * Attributes here are written as "label:value" for PrtParameterGridAdapter, unlike the comma form
 * used with P_Center_B2B_Enquiry_AttrAdapter. The unit chosen for the item is reused in the price
 * label, the quantity attribute and the shipment rows.
 */
package com.bravavan._ui.p_center.b2b.adapter;

import android.view.View;
import android.content.Context;
import android.widget.ListView;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan._ui.home.b2c.adapter.PrtParameterGridAdapter;
import com.bravavan.jbean.b2border.CmallOrderItem_app;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class P_Center_B2B_OrderDetail_ListAdapter extends CommonAdapter<CmallOrderItem_app> {
    private List<CmallOrderItem_app> items = new ArrayList<CmallOrderItem_app>();
    private Context context;
    public P_Center_B2B_OrderDetail_ListAdapter(Context context, List<CmallOrderItem_app> items, int itemLayoutId) {
        super(context,items,itemLayoutId);
        this.context = context;
        this.items = items;
    }
    @Override
    public void convert(ViewHolder helper, CmallOrderItem_app item) {
        helper.setSpannedText(R.id.p_B2B_order_detail_conmodel_tv,StringUtil.tcGrayB("型号：",item.getModel()));
        // The category line appears only when all three levels are present, joined as
        // first>second>third; any missing level hides it.
        if(item.getFirstType()!=null&&item.getSecondType()!=null&&item.getThirdType()!=null){
            helper.setVisibility(R.id.p_b2b_order_conshop_name_tv,View.VISIBLE);
            helper.setSpannedText(R.id.p_b2b_order_conshop_name_tv,StringUtil.tcGrayB("分类：", item.getFirstType() + ">" + item.getSecondType() + ">" + item.getThirdType()));
        }else {
            helper.setVisibility(R.id.p_b2b_order_conshop_name_tv,View.GONE);
        }
        String unit;
        // getUnit() must be non-null, and an empty unit falls back to "KM"; e.g. price 12.5 with
        // unit "" shows "12.5" and "元/KM".
        if(item.getUnit().equals("")){
            unit = "KM";
        }else {
            unit = item.getUnit();
        }
        // The buyer price must be non-null, because toString() is called on it directly.
        helper.setText(R.id.p_B2B_order_detail_conprice_tv,item.getBuyerPrice().toString());
        helper.setText(R.id.p_B2B_order_detail_conunit_tv,"元/"+unit);
        List<String> attrs = new ArrayList<String>();

        if(item.getNum()!=null)attrs.add("采购数量:"+item.getNum()+unit);
        if(item.getDeliver()!=null)attrs.add("交货日期:"+item.getDeliver()+"天");
        if(item.getSpec()!=null)attrs.add("规格:"+item.getSpec());
        if(item.getVoltage()!=null)attrs.add("电压:"+item.getVoltage());
        if(item.getFeature()!=null)attrs.add("特性:"+item.getFeature());
        if(item.getRequire()!=null)attrs.add("特殊要求:"+item.getRequire());
        // The shipped count is listed only when it is non-null and not zero.
        if(item.getShippedHasNum()!=null&&item.getShippedHasNum().signum()!=0)attrs.add("已发货:"+item.getShippedHasNum());
        helper.setGridAdapter(R.id.p_B2B_order_detail_conattr_gv,new PrtParameterGridAdapter(context,attrs, R.layout.prt_ps_gv_item));

        // Shipments are shown only when a list exists and the shipped count is nonzero; a count of
        // 0 hides them even if the list has entries.
        if(item.getLogstics_list()!=null&&item.getShippedHasNum()!=null&&item.getShippedHasNum().signum()!=0){//显示物流信息
            helper.setVisibility(R.id.layout_b2b_order_detail_logistics,View.VISIBLE);
            helper.setAdapter(R.id.p_center_b2b_order_detail_logistics_lv,
                    new P_B2B_Order_Detail_Logistics_ListAdapter(context,item.getLogstics_list(), unit, R.layout.p_center_b2b_order_detail_logistics_item));
            // Runs after setAdapter, so the helper works on the ListView that already holds this
            // item's shipment rows.
            ViewUtil.setListViewHeightBasedOnChildren((ListView) helper.getView(R.id.p_center_b2b_order_detail_logistics_lv));
        }else {
            helper.setVisibility(R.id.layout_b2b_order_detail_logistics,View.GONE);
        }
    }
}
