/*
 * Shows one B2B order fetched by its id and offers the action that fits its status. onCreate reads
 * the id from the intent extras, injects the views, registers an exit receiver and starts
 * loadOrderDetail, which onResume also calls. Each request posts a coded Message to handler.
 * handler closes the loading dialog and then either fills the screen through bindOrderDetail or
 * shows the network-error panel. The confirm and pay-offline buttons open other screens with the
 * same id, while the receive button posts a confirmation and then reloads.
 */
package com.bravavan._ui.p_center.b2b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.cart.PayOffline;
import com.bravavan._ui.p_center.b2b.adapter.P_Center_B2B_OrderDetail_ListAdapter;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.b2border.B2BOrderDetailResultBean;
import com.bravavan.jbean.b2border.CmallInvoice;
import com.bravavan.jbean.b2border.CmallOrderItem;
import com.bravavan.jbean.b2border.OrderDetailJsonBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.DateUtil;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.ViewUtil;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * B2B 订单详情页面
 */

public class P_Center_B2B_Order_Detail extends RootbaseFragmentActivity implements View.OnClickListener {
    /**
     * These fields are package-private because the injector assigns and clears them directly.
     */
    TextView orderNumText;
    TextView statusText;
    TextView timeText;
    TextView invoiceTypeText;
    TextView invoiceNameText;
    TextView invoicePhoneText;
    TextView invoiceAddressText;
    LinearLayout invoiceLayout;
    LinearLayout invoiceAddressLayout;
    TextView receiverNameText;
    TextView receiverPhoneText;
    TextView receiverAddressText;
    ListView orderListView;
    TextView totalText;
    Button confirmButton;
    Button payOfflineButton;
    Button receiveButton;
    LinearLayout buttonLayout;
    LinearLayout mainLayout;
    ScrollView mainScrollView;
    LinearLayout netExceptionLayout;
    Button reloadButton;

    private BroadcastReceiver exitReceiver;
    private FragmentHelper fragmentHelper;

    /**
     * Holds the latest order from the detail response. Each successful load replaces it, and only
     * bindOrderDetail reads it.
     */
    OrderDetailJsonBean orderDetail;

    private String orderId;
    /**
     * Indexed by the numeric status string, so status "6" picks the seventh entry. Index 1 maps to
     * an empty label.
     */
    private String[] statusNames = {"待确认订单", "", "待付款", "已付款", "待发货", "已发货", "已完成", "已关闭"};
    /**
     * Indexed by invoice type: "1" and "2" pick the two labels, and "0" gives an empty prefix.
     */
    private String[] invoiceTypeNames = {"", "普通发票", "增值税发票"};

    private boolean pending = false;

    private P_Center_B2B_OrderDetail_ListAdapter listAdapter;

    /**
     * bindOrderDetail sets this for status 5. It is true when the summed latest-shipped quantities
     * are zero.
     */
    private boolean shippedZero = false;

    /**
     * handler calls this on the main thread once orderDetail is set. The status and invoice-type
     * strings are parsed as array indices. A non-numeric value throws NumberFormatException, and a
     * value past the array's end throws ArrayIndexOutOfBoundsException.
     */
    final void bindOrderDetail() {
        statusText.setText(StringUtil.tcRed("状态：", statusNames[Integer.parseInt(orderDetail.getStatus())]));
        orderNumText.setText(StringUtil.tcGrayB("订单号：", orderDetail.getOrdernum()));
        totalText.setText(StringUtil.tcRed("订单总额：", "¥" + orderDetail.getOrdertotal()));

        timeText.setText(StringUtil.tcGrayB("提交时间：", DateUtil.formatDatetime(orderDetail.getCreateDate())));

        receiverAddressText.setText(
                StringUtil.tcGrayB("收货地址：", orderDetail.getProvince() + orderDetail.getCity() + orderDetail.getDistrict() + orderDetail.getAddress()));
        receiverNameText.setText(StringUtil.tcGrayB("收货人：", orderDetail.getReciver() == null ? "未填写" : orderDetail.getReciver()));

        // The mobile number wins over the landline. With neither, the text is cleared so it can't
        // keep a value from an earlier bind.
        if (orderDetail.getPhone() != null) {
            receiverPhoneText.setText(orderDetail.getPhone());
        } else if (orderDetail.getTel() != null) {
            receiverPhoneText.setText(orderDetail.getTel());
        } else {
            receiverPhoneText.setText("");
        }

        // Buttons by status: 0 shows only confirm, 2 only pay-offline, and 5 shows receive or
        // hides the row depending on shipped quantities. Any other status hides the whole button
        // row.
        if (orderDetail.getStatus().equals("0")) {  //状态为待确认 0
            confirmButton.setVisibility(View.VISIBLE);
            payOfflineButton.setVisibility(View.GONE);
            receiveButton.setVisibility(View.GONE);
        } else if (orderDetail.getStatus().equals("5")) {        //状态为已发货 5
            BigDecimal shipped = BigDecimal.ZERO;
            // Sums the latest shipped quantity over getItems, not over the logistics list the
            // adapter uses. With an empty item list the sum stays BigDecimal.ZERO.
            for (int i = 0; i < orderDetail.getItems().size(); i++) {
                shipped = shipped.add(((CmallOrderItem) orderDetail.getItems().get(i)).getShippedLastestNum());
            }
            // Zero is detected by its string form, which carries the scale. Summing 0.00 and 0.00
            // gives "0.00", and an empty list gives "0"; both show the receive button. A non-zero
            // sum such as 1.00 hides the row.
            if (shipped.toString().equals("0") || shipped.toString().equals("0.00")) {
                shippedZero = true;
                buttonLayout.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.GONE);
                payOfflineButton.setVisibility(View.GONE);
                receiveButton.setVisibility(View.VISIBLE);
            } else {
                shippedZero = false;
                buttonLayout.setVisibility(View.GONE);
            }
        } else if (orderDetail.getStatus().equals("2")) {        //状态为待付款 2
            confirmButton.setVisibility(View.GONE);
            payOfflineButton.setVisibility(View.VISIBLE);
            receiveButton.setVisibility(View.GONE);
        } else {
            buttonLayout.setVisibility(View.GONE);
        }

        // The invoice rows are filled and made visible only when the order has an invoice.
        // Otherwise they keep the visibility the layout gives them.
        if (orderDetail.getInvoice() != null) {
            CmallInvoice invoice = orderDetail.getInvoice();
            invoiceTypeText.setText(StringUtil.tcGrayB(invoiceTypeNames[Integer.parseInt(invoice.getType())] + ": ", invoice.getName()));
            invoiceAddressText.setText(StringUtil.tcGrayB("发票收货地址：", invoice.getProvince() + invoice.getCity() + invoice.getDistrict() + invoice.getAddress()));
            if (invoice.getRecipient() != null) {
                invoiceNameText.setText(StringUtil.tcGrayB("收货人：", invoice.getRecipient()));
            } else {
                invoiceNameText.setText(StringUtil.tcGrayB("收货人：", "[未填写]"));
            }

            invoicePhoneText.setText(invoice.getTel() == null ? "" : invoice.getTel());
            invoiceLayout.setVisibility(View.VISIBLE);
            invoiceAddressLayout.setVisibility(View.VISIBLE);
        }

        //订单详情商品列表显示物流信息
        listAdapter = new P_Center_B2B_OrderDetail_ListAdapter(getApplicationContext(), orderDetail.getItems_logistics(), R.layout.item_list_orderdetail);
        // The adapter is built from the logistics items. The list's height is then set from its
        // children so every row sits inside mainScrollView, and the scroll returns to the top.
        orderListView.setAdapter(listAdapter);
        ViewUtil.setListViewHeightBasedOnChildren(orderListView);
        mainScrollView.smoothScrollTo(0, 0);

        // Only a successful bind reveals the main layout and hides the error panel, which undoes
        // case 255.
        mainLayout.setVisibility(View.VISIBLE);
        netExceptionLayout.setVisibility(View.GONE);
    }

    /**
     * Posts the order id to confirmReceiveUrl. Result "1" sends code 238, any other result sends
     * 239, and a transport error sends 255 carrying the error text.
     */
    private void requestConfirmReceive() {
        showLoadDialog();
        Map<String, String> p = new HashMap<String, String>();
        p.put("orderid", orderId);
        String url = InterfaceURL.confirmReceiveUrl;
        JsonBeanRequest<BaseBean> request = new JsonBeanRequest<BaseBean>(url, p, BaseBean.class, new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                Message msg = new Message();
                if (response.getResult().equals("1")) {
                    msg.what = 238;
                    msg.obj = response;
                    handler.sendMessage(msg);
                } else {
                    msg.what = 239;
                    msg.obj = response;
                    handler.sendMessage(msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Message msg = new Message();
                msg.what = 255;
                msg.obj = volleyError.getMessage();
                handler.sendMessage(msg);
            }
        });
        addToRequestQueue(request);
    }

    /**
     * Follows the same pattern as requestConfirmReceive, with 234 for result "1" and 235
     * otherwise. Each call shows the loading dialog, and handler dismisses it when the matching
     * reply arrives.
     */
    final void loadOrderDetail() {
        showLoadDialog();
        Map<String, String> p = new HashMap<String, String>();
        p.put("orderid", orderId);
        Logger.e("orderId = " + orderId);
        String url = InterfaceURL.inquiryOrderDetailUrl;
        JsonBeanRequest<B2BOrderDetailResultBean> request = new JsonBeanRequest<B2BOrderDetailResultBean>(url, p, B2BOrderDetailResultBean.class, new Response.Listener<B2BOrderDetailResultBean>() {
            @Override
            public void onResponse(B2BOrderDetailResultBean response) {
                Message msg = new Message();
                if (response.getResult().equals("1")) {
                    msg.what = 234;
                    msg.obj = response;
                    handler.sendMessage(msg);
                } else {
                    msg.what = 235;
                    msg.obj = response;
                    handler.sendMessage(msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Message msg = new Message();
                msg.what = 255;
                msg.obj = volleyError.getMessage();
                handler.sendMessage(msg);
            }
        });
        addToRequestQueue(request);
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views. Codes 235 and 239 fall to default, which only closes the loading
     * dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                // network error
                case 255:
                    mainLayout.setVisibility(View.GONE);
                    netExceptionLayout.setVisibility(View.VISIBLE);
                    break;
                // order detail loaded
                case 234:
                    orderDetail = ((B2BOrderDetailResultBean) msg.obj).getOrderDetail();
                    bindOrderDetail();
                    break;
                // receipt confirmed
                case 238:
                    Toast.makeText(P_Center_B2B_Order_Detail.this, "确认收货成功", Toast.LENGTH_SHORT).show();
                    // Fetches the order again so the status and buttons reflect the confirmed
                    // receipt.
                    loadOrderDetail();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //ignore onSaveInstanceState
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmb_h_back:
                fragmentHelper.pop(getSupportFragmentManager());
                break;
            case R.id.p_order_detail_btn_confirm:
                // Both target screens receive the order id under the same orderNum key that
                // onCreate reads.
                Intent intent = new Intent(P_Center_B2B_Order_Detail.this, P_Center_B2B_Order_Confirm.class);
                intent.putExtra("orderNum", orderId);
                startActivity(intent);
                break;
            case R.id.p_order_detail_btn_payoffline:
                intent = new Intent(P_Center_B2B_Order_Detail.this, PayOffline.class);
                intent.putExtra("orderNum", orderId);
                startActivity(intent);
                break;
            case R.id.p_order_detail_btn_receive:
                requestConfirmReceive();
                break;
            case R.id.common_net_exception_reLoad:
                loadOrderDetail();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // getExtras returns null for an intent without extras, so starting this activity without
        // the orderNum extra throws here.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("orderNum");

        // The layout must exist before inject, which throws on any missing id. inject must also
        // run before the setOnClickListener calls below, because they use the injected fields.
        setContentView(R.layout.fragment_b2b_orderdetail);
        ButterKnife.inject(this);
        setHeaderName("电缆订单详情", this, true);
        fragmentHelper = new FragmentHelper(this);
        IntentFilter filter = new IntentFilter("common_exit_broadCast");
        // Any broadcast with action common_exit_broadCast finishes this activity. onDestroy
        // unregisters the receiver.
        exitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        registerReceiver(exitReceiver, filter);

        confirmButton.setOnClickListener(this);
        payOfflineButton.setOnClickListener(this);
        receiveButton.setOnClickListener(this);
        reloadButton.setOnClickListener(this);

        loadOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields through the injector's reset, then releases the receiver
        // registered in onCreate.
        ButterKnife.reset(this);
        unregisterReceiver(exitReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // These analytics page-end and pause calls mirror the start and resume calls in onResume.
        MobclickAgent.onPageEnd("B2B订单详情");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Besides reporting the page start to analytics, each resume reloads the order, so the
        // screen shows fresh data when the user returns from the screens opened in onClick.
        super.onResume();
        MobclickAgent.onPageStart("B2B订单详情");
        MobclickAgent.onResume(this);
        //再次加载这个订单
        loadOrderDetail();
    }
}
