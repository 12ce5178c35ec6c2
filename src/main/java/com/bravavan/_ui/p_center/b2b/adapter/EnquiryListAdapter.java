/*
 * Shows the user's enquiry list and opens an enquiry's detail screen when any part of its row is
 * tapped. Each row gets a nested item list whose adapter depends on the status: status "1" binds
 * the raw items and any other status binds the matched items. The row position is handed to the
 * nested adapter as the message code. The shared handler below turns that code back into an
 * inquiry through the inquiries list, so that list must stay the one on screen.
 */
package com.bravavan._ui.p_center.b2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan._ui.p_center.b2b.P_Center_B2B_Enquiry_Detail;
import com.bravavan.jbean.b2border.InquiryListJsonBean;
import com.bravavan.utils.DateUtil;
import com.bravavan.utils.StringUtil;

import java.util.List;

public class EnquiryListAdapter extends CommonAdapter<InquiryListJsonBean> {
    /**
     * Indexed by the parsed status, so the status must be "0" to "6"; e.g. "3" gives "待接受", "0"
     * gives an empty name, and "7" or a non-number throws.
     */
    private String[] statusNames = {"","待审核","询价中","待接受","完成询价","已关闭","部分完成"};
    List<InquiryListJsonBean> inquiries;
    Context context;
    /**
     * Created without a Looper argument, so it is bound to the thread that builds the adapter.
     * msg.what is a row position looked up in inquiries; e.g. what 2 opens the third inquiry's
     * detail with its id under "inquiryid".
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Intent intent = new Intent();
            intent.setClass(context, P_Center_B2B_Enquiry_Detail.class);
            intent.putExtra("inquiryid",inquiries.get(msg.what).getInquiryid());
            context.startActivity(intent);
        }
    };

    public EnquiryListAdapter(Context context, List<InquiryListJsonBean> inquiries, int itemLayoutId) {
        super(context,inquiries,itemLayoutId);
        this.context = context;
        this.inquiries = inquiries;
    }

    @Override
    public void convert(final ViewHolder helper, final InquiryListJsonBean item) {

        helper.setSpannedText(R.id.edquiry_list_item_date_tv, StringUtil.tcGrayB("提交时间：",DateUtil.formatDatetime(item.getCreatedate())));
        helper.setSpannedText(R.id.edquiry_list_item_enquiry_no_tv,StringUtil.tcGrayB("询价单号：",item.getInquiryserial()));
        helper.setSpannedText(R.id.edquiry_list_item_status_tv,StringUtil.tcRed("状态：",statusNames[Integer.parseInt(item.getStatus())]));
        // The status also picks the source list: getItems() for "1" and getCtems() otherwise. Both
        // nested adapters get this row's position and the shared handler.
        if(item.getStatus().equals("1")){
            helper.setAdapter(R.id.edquiry_list_item_inc_lv,new EnquiryItemsListAdapter(context, item.getItems(),R.layout.enquiry_items_list_item,helper.getPosition(),handler));
        }else {
            helper.setAdapter(R.id.edquiry_list_item_inc_lv,new EnquiryItemsListMatchAdapter(context, item.getCtems(),R.layout.enquiry_items_list_item,helper.getPosition(),handler));
        }
    }
    /**
     * Replaces the shown list and the one read by the click handler.
     */
    public void setInquiries(List<InquiryListJsonBean> inquiries){
        this.inquiries = mDatas = inquiries;
    }
    /**
     * Appends to the current list, the one shown.
     */
    public void addInquiries(List<InquiryListJsonBean> newInquiries){
        this.inquiries.addAll(newInquiries);
    }

}
