/*
 * Binds each item of a B2B order row: model, an optional extra requirement, an optional price and
 * a grid of attribute cells. Non-null fields become "label,value" strings for a nested
 * P_Center_B2B_Enquiry_AttrAdapter. That grid receives this adapter's messageArg and Handler, so a
 * tap on the item or on any attribute cell reports the same index to the owner's handler.
 */
package com.bravavan._ui.p_center.b2b.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.b2border.CmallOrderItem;

import java.util.ArrayList;
import java.util.List;

public class P_Center_B2B_OrderItemsListAdapter extends CommonAdapter<CmallOrderItem> {
    private List<CmallOrderItem> items;
    private Context context;
    Handler handler;
    int messageArg;

    public P_Center_B2B_OrderItemsListAdapter(Context context, List<CmallOrderItem> orderItems, int itemLayoutId, int mArg, Handler handler) {
        super(context, orderItems, itemLayoutId);
        this.context = context;
        this.handler = handler;
        this.items = orderItems;
        this.messageArg = mArg;
    }
    @Override
    public void convert(ViewHolder helper, final CmallOrderItem item) {
        List<String> attrs = new ArrayList<String>();
        // Unlike P_Center_B2B_OrderDetail_ListAdapter, this adapter appends the unit as given with
        // no fallback; e.g. num 50 and unit "KM" give the value "50KM".
        if(item.getNum()!=null)attrs.add("数量："+","+item.getNum()+item.getUnit());
        if(item.getDeliver()!=null)attrs.add("交货期："+","+item.getDeliver()+"天");
        if(item.getSpec()!=null)attrs.add("规格："+","+item.getSpec()+"平方");
        if(item.getVoltage()!=null)attrs.add("电压："+","+item.getVoltage());
        if(item.getFeature()!=null)attrs.add("特性："+","+item.getFeature());

        LinearLayout ll = (LinearLayout) helper.getView(R.id.p_center_b2b_order_item_layout);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only arg1 is set and what stays 0, so the receiving handler must read arg1; the
                // attribute cells set both fields to the same index.
                Message m = new Message();
                m.arg1 = messageArg;
                handler.sendMessage(m);
            }
        });
        helper.setText(R.id.p_center_b2b_order_item_model_Tv,item.getModel());//型号
        // Visibility is set in both branches, so the requirement layout's state depends on this
        // item alone.
        if(item.getRequire()==null){
            helper.setViewVisibility(R.id.p_center_b2b_order_item_elseRequir_ll,View.GONE);//其他要求
        }else {
            helper.setViewVisibility(R.id.p_center_b2b_order_item_elseRequir_ll,View.VISIBLE);//其他要求
            helper.setText(R.id.p_center_b2b_order_item_elseRequir_Tv,item.getRequire());//其他要求
        }
        // A null price hides the price and the unit together; both are written only when a price
        // exists.
        if(item.getBuyerPrice()==null) {
            helper.setViewVisibility(R.id.p_center_b2b_order_item_price_llayout,View.GONE);
        }else{
            helper.setViewVisibility(R.id.p_center_b2b_order_item_price_llayout,View.VISIBLE);
            helper.setText(R.id.p_center_b2b_order_item_price_Tv,item.getBuyerPrice().toString());//价格
            helper.setText(R.id.p_center_b2b_order_item_unit_Tv,item.getUnit());//单位
        }
        helper.setGridAdapter(R.id.p_center_b2b_order_item_gv,new P_Center_B2B_Enquiry_AttrAdapter(context,attrs,R.layout.p_center_b2b_enquiry_item_attr_item,messageArg,handler));//列表
    }
}
