/*
 * Shows one enquiry's detail, fetched by the id passed as the "inquiryid" extra. onCreate binds
 * the views and calls loadInquiryDetail; the Volley callbacks post message codes to the handler,
 * which on 154 stores the detail and calls bindInquiryDetail, and on 255 shows the network-error
 * panel whose reload button repeats the request. bindInquiryDetail builds a header of enquiry
 * facts and picks the item adapter by status, and the check-order button then opens the order
 * detail using the detail's serial.
 */
package com.bravavan._ui.p_center.b2b;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.p_center.b2b.adapter.EnquiryItemsListAdapter;
import com.bravavan._ui.p_center.b2b.adapter.EnquiryItemsListMatchAdapter;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.b2border.CmallInquiry;
import com.bravavan.jbean.b2border.InquiryDetailJsonBean;
import com.bravavan.jbean.b2border.InquiryDetailResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.DateUtil;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class P_Center_B2B_Enquiry_Detail extends RootbaseFragmentActivity implements View.OnClickListener {

    /**
     * Read in onCreate from the intent extras; a launch without extras fails there, since
     * getExtras then returns null.
     */
    private String inquiryId;
    private FragmentHelper fragmentHelper;

    ListView inquiryListView;
    LinearLayout netExceptionLayout;
    Button netExceptionReloadButton;

    Button checkOrderButton;
    LinearLayout buttonLayout;

    /**
     * Set only by a successful load; the check-order click reads its serial.
     */
    InquiryDetailJsonBean inquiryDetail;

    /**
     * Indexed by the parsed status string: status "3" picks the fourth entry and index 0 is blank,
     * so a status outside 0 to 6 makes bindInquiryDetail throw.
     */
    private String statusNames[] = new String[]{"", "待审核", "询价中", "待接受", "完成询价", "已关闭", "部分完成"};

    private boolean loaded = false;

    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                case 255:
                    // Only the panel is shown; nothing else changes, so a detail bound earlier
                    // stays beneath it.
                    netExceptionLayout.setVisibility(View.VISIBLE);
                    break;
                case 154:
                    inquiryDetail = ((InquiryDetailResultBean) msg.obj).getInquiryDetail();
                    bindInquiryDetail();
                    break;
                // A result other than "1" arrives as 157 and only dismisses the load dialog.
                default:
                    break;
            }
        }
    };

    /**
     * Each call inflates a fresh header and adds it before setting the adapter, the order older
     * ListView versions require; a second successful load adds a second header.
     */
    final void bindInquiryDetail() {
        CmallInquiry inquiry = inquiryDetail.getInquiry();
        View headView = LayoutInflater.from(this).inflate(R.layout.item_b2b_inquiry_detail_lv, null);
        TextView txt_inquiryNum = (TextView) headView.findViewById(R.id.enquiry_detail_inquiryNo);
        txt_inquiryNum.setText(StringUtil.tcGrayB("编号：", inquiry.getInquirySerial()));//编号

        TextView txt_createDate = (TextView) headView.findViewById(R.id.enquiry_detail_createDate);
        txt_createDate.setText(StringUtil.tcGrayB("提交时间：", DateUtil.formatDatetime(inquiry.getCreateDate())));//提交时间

        TextView txt_status = (TextView) headView.findViewById(R.id.enquiry_detail_status);
        txt_status.setText(StringUtil.tcRed("状态：", statusNames[Integer.parseInt(inquiryDetail.getStatus())]));
        //电话
        String tel = "";
        // The phone falls back from tel to telephone, and stays empty when both are null.
        if (inquiry.getTel() != null) {
            tel = inquiry.getTel();
        } else if (inquiry.getTelephone() != null) {
            tel = inquiry.getTelephone();
        }
        TextView txt_telephone = (TextView) headView.findViewById(R.id.enquiry_detail_telephone);
        txt_telephone.setText(tel);
        //地址
        TextView txt_address = (TextView) headView.findViewById(R.id.enquiry_detail_address);
        // The four address parts are joined with no separator, and a null part is written as the
        // text "null" by string concatenation.
        txt_address.setText(StringUtil.tcGrayB("收货地址：", inquiry.getProvince() + inquiry.getCity() + inquiry.getDistrict() + inquiry.getAddress()));

        // Without a recipient the recipient view keeps whatever text the header layout gives it.
        if (inquiry.getRecipient() != null) {
            //收货人
            TextView txt_recipient = (TextView) headView.findViewById(R.id.enquiry_detail_recipient);
            txt_recipient.setText(StringUtil.tcGrayB("收货人：", inquiry.getRecipient()));
        }
        //添加列表head
        inquiryListView.addHeaderView(headView);
        //适配
        if (inquiryDetail.getStatus().equals("1")) {
            // Status "1" lists getItems with EnquiryItemsListAdapter, and every other status lists
            // getCtems with the match adapter; both get the same row layout, 0 and this handler.
            inquiryListView.setAdapter(new EnquiryItemsListAdapter(getApplicationContext(),
                    inquiryDetail.getItems(), R.layout.item_b2b_inquiry_detail_purchase_lv,
                    0, handler));
        } else {
            inquiryListView.setAdapter(new EnquiryItemsListMatchAdapter(getApplicationContext(),
                    inquiryDetail.getCtems(), R.layout.item_b2b_inquiry_detail_purchase_lv,
                    0, handler));
        }

        netExceptionLayout.setVisibility(View.GONE);
        // The button row is shown only when the detail carries a serial, which the check-order
        // click sends on.
        if (inquiryDetail.getSerial() != null) {
            buttonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the detail for inquiryId; a result of "1" posts 154, any other result 157, and a
     * network error 255.
     */
    private void loadInquiryDetail() {
        Map<String, String> inquiryDetaitMap = new HashMap<String, String>();
        inquiryDetaitMap.put("inquiryid", inquiryId);
        String inquiryDetailUrl = InterfaceURL.inquiryDetailUrl;
        addToRequestQueue(new JsonBeanRequest<InquiryDetailResultBean>(inquiryDetailUrl, inquiryDetaitMap, InquiryDetailResultBean.class, new Response.Listener<InquiryDetailResultBean>() {
            @Override
            public void onResponse(InquiryDetailResultBean arg0) {
                if (arg0.getResult().equals("1")) {
                    Message msg = new Message();
                    msg.what = 154;
                    msg.obj = arg0;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 157;
                    msg.obj = arg0;
                    handler.sendMessage(msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message msg = new Message();
                msg.what = 255;
                msg.obj = error.getMessage();
                handler.sendMessage(msg);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // The reload button is matched by reference before the id switch, so a retry never reaches
        // the switch.
        if (v == netExceptionReloadButton) {
            loadInquiryDetail();
            return;
        }
        switch (v.getId()) {
            case R.id.mmb_h_back:
                fragmentHelper.pop(getSupportFragmentManager());
                break;
            case R.id.btn_checkOrder:
                Intent intent = new Intent();
                intent.setClass(P_Center_B2B_Enquiry_Detail.this, P_Center_B2B_Order_Detail.class);
                // The detail's serial travels as the "orderNum" extra.
                intent.putExtra("orderNum", inquiryDetail.getSerial());
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inquiryId = getIntent().getExtras().getString("inquiryid");
        setContentView(R.layout.p_center_b2b_enquiry_detail);

        // Injection must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.inject(this);
        setHeaderName("询价单详情", this, true);

        fragmentHelper = new FragmentHelper(this);

        checkOrderButton.setOnClickListener(this);
        netExceptionReloadButton.setOnClickListener(this);

        loadInquiryDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.reset(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("询价单详情"); //统计页面
        // Page end and session pause pair with the start and resume calls in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("询价单详情"); //统计页面
        MobclickAgent.onResume(this);
    }

    /**
     * Skipping super also drops the platform's own view and fragment state, so a recreated
     * activity loads again from its intent extras.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved.
    }
}
