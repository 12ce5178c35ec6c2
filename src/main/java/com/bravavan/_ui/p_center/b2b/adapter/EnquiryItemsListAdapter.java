/*
 * Binds one enquiry item whose parent enquiry has status "1" (as chosen by EnquiryListAdapter) to
 * a row showing the model, a grid of attribute cells and a tap target. Each non-null field of the
 * item becomes a "label,value" string, which P_Center_B2B_Enquiry_AttrAdapter splits for its grid.
 * The parent row index arrives as messageWhat along with the parent's Handler. Both the row and
 * every attribute cell send that index back, so any tap in the row opens the same enquiry.
 */
package com.bravavan._ui.p_center.b2b.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.b2border.CmallInquiryItem;
import com.bravavan.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class EnquiryItemsListAdapter extends CommonAdapter<CmallInquiryItem> {
    private List<CmallInquiryItem> items;
    private Context context;
    Handler handler;
    int messageWhat;

    public EnquiryItemsListAdapter(Context context, List<CmallInquiryItem> inquiries, int itemLayoutId, int mwhat, Handler handler) {
        super(context, inquiries, itemLayoutId);
        this.context = context;
        this.handler = handler;
        this.messageWhat = mwhat;
        this.items = inquiries;
    }
    @Override
    public void convert(ViewHolder helper, final CmallInquiryItem item) {
        // EnquiryListAdapter uses the same row layout for EnquiryItemsListMatchAdapter, which
        // shows this button, so it is hidden here on every bind.
        helper.setVisibility(R.id.enquiry_items_list_item_leftcontainer_addbut,View.GONE);
        helper.setSpannedText(R.id.enquiry_items_list_item_model_tv, StringUtil.tcGrayB("型号：",item.getInquiryModel()));
        List<String> attrs = new ArrayList<String>();
        if(item.getNum()!=null){
            // Label and value are joined by a comma so the attribute grid can split them; e.g. num
            // 100 and unit "KM" give the cell label "数量：" and the value "100KM".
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
        if(item.getColor()!=null){
            attrs.add("颜色："+","+item.getColor());
        }
        // The grid gets messageWhat and the handler unchanged, so a tap on an attribute cell sends
        // the same code as a tap on the row below.
        helper.setAdapter(R.id.enquiry_items_list_item_gv,new P_Center_B2B_Enquiry_AttrAdapter(context,attrs,R.layout.p_center_b2b_enquiry_item_attr_item,messageWhat,handler));

        //点击事件
        LinearLayout ll = (LinearLayout) helper.getView(R.id.enquiry_items_list_item_linearLayout);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(messageWhat);
            }
        });
    }
}
