/*
 * Binds one matched item of an enquiry past status "1" to the shared row layout. It adds the
 * quoted price and a per-unit label to what unmatched rows show. Non-null fields become
 * "label,value" strings for a nested P_Center_B2B_Enquiry_AttrAdapter grid, in a fixed order with
 * no colour entry. The parent's row index and Handler are passed down, so a tap on the row or on
 * any attribute cell sends the same index back to EnquiryListAdapter.
 */
package com.bravavan._ui.p_center.b2b.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.b2border.CmallInquiryItemMatch;
import com.bravavan.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EnquiryItemsListMatchAdapter extends CommonAdapter<CmallInquiryItemMatch> {
    private List<CmallInquiryItemMatch> items;
    private Context context;
    Handler handler;
    int messageWhat;

    public EnquiryItemsListMatchAdapter(Context context, List<CmallInquiryItemMatch> inquiries, int itemLayoutId, int mwhat, Handler handler) {
        super(context, inquiries, itemLayoutId);
        this.context = context;
        this.handler = handler;
        this.messageWhat = mwhat;
        this.items = inquiries;
    }
    @Override
    public void convert(ViewHolder helper, final CmallInquiryItemMatch item) {
        // The button is shown here and hidden by EnquiryItemsListAdapter, since EnquiryListAdapter
        // gives both the layout R.layout.enquiry_items_list_item.
        helper.setViewVisibility(R.id.enquiry_items_list_item_leftcontainer_addbut,View.VISIBLE);
        // The price must be non-null, because toString() is called on it directly.
        helper.setText(R.id.enquiry_items_list_item_futureprice_tv,item.getPrice().toString());
        helper.setText(R.id.enquiry_items_list_item_unit_tv,"元/"+item.getUnit());

        List<String> attrs = new ArrayList<String>();
        if(item.getNum()!=null){
            attrs.add("数量："+","+item.getNum()+item.getUnit());
        }
        if(item.getDeliver()!=null){
            attrs.add("交货期："+","+item.getDeliver()+"天");
        }
        if(item.getInquirySpec()!=null){
            attrs.add("规格："+","+item.getInquirySpec()+"平方");
        }
        if(item.getInquiryVoltage()!=null){
            attrs.add("电压："+","+item.getInquiryVoltage());
        }
        if(item.getInquiryFeature()!=null){
            attrs.add("特性："+","+item.getInquiryFeature());
        }
        // The attribute cells receive the same code and handler as the row, so they send the
        // parent row index too.
        helper.setGridAdapter(R.id.enquiry_items_list_item_gv,
                new P_Center_B2B_Enquiry_AttrAdapter(context,attrs,R.layout.p_center_b2b_enquiry_item_attr_item,messageWhat,handler));
        helper.setSpannedText(R.id.enquiry_items_list_item_model_tv, StringUtil.tcGrayB("型号：",item.getInquiryModel()));

        //点击事件
        LinearLayout ll = (LinearLayout) helper.getView(R.id.enquiry_items_list_item_linearLayout);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the what code is sent; with EnquiryListAdapter's handler, this index picks
                // the inquiry whose detail screen opens.
                handler.sendEmptyMessage(messageWhat);
            }
        });

    }
}
