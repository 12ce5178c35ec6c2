/*
 * Shows one B2C order's details, fetched by the order number passed in the launching intent, and
 * offers the actions that fit the order's current state. Each onResume posts a detail request
 * whose Volley callbacks send codes to the shared handler. On code 234 the handler stores the bean
 * in orderDetail and calls showOrderDetails, which fills the text views and item list and maps
 * status, judge status and after-sale type to one of eleven button panels. Button clicks read
 * orderDetail, so they depend on a successful load having run first. Confirming receipt posts a
 * second request and, on success, reloads the details.
 */
package com.bravavan._ui.p_center.b2c;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.cart.Pay;
import com.bravavan._ui.home.b2c.ProductDetails;
import com.bravavan._ui.p_center.b2c.adapter.P_OrderDetail_Adapter;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.order.BuyOrderListJsonBean;
import com.bravavan.jbean.order.OrderDetailsResultBean;
import com.bravavan.jbean.order.XmallOrderItem;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.FragmentHelper;
import com.bravavan.utils.SerializableMap;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.ViewUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P_Center_B2C_OrderDetail extends RootbaseFragmentActivity implements View.OnClickListener {

    /**
     * Replaced on each successful load by the handler's 234 case. It is the data that
     * showOrderDetails and every order action in onClick read.
     */
    BuyOrderListJsonBean orderDetail;

    /**
     * Error view that is shown, with the scroll content hidden, when the detail request fails at
     * the network level (handler code 255).
     */
    LinearLayout errorLayout;

    private FragmentHelper fragmentHelper;

    private ListView itemList;

    /**
     * Button panels indexed by the derived display state. Index 0 holds null so that state 1 maps
     * to order_status_1 and so on up to 11; a state of 0 therefore shows no panel.
     */
    private List<LinearLayout> statusLayouts;

    /**
     * Order number taken from the launching intent. It is sent with both the detail and the
     * confirm-receipt requests and passed on to cancel and after-sale screens.
     */
    private String orderNum;

    /**
     * The retry button inside the error layout, registered with this activity's click listener.
     */
    private Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.p_center_b2c_orderdetail_new);
        setHeaderName("查看订单详情", null, true);

        Intent intent = getIntent();
        // Read once here, so a null extra goes into every request as the order number.
        orderNum = intent.getStringExtra("orderNum");
        fragmentHelper = new FragmentHelper(this);

        itemList = (ListView) this.findViewById(R.id.order_item_list);

        statusLayouts = new ArrayList<LinearLayout>();
        // Placeholder that keeps list indices equal to state codes; showOrderDetails skips nulls
        // when hiding panels and when showing one.
        statusLayouts.add(null);
        statusLayouts.add((LinearLayout) this.findViewById(R.id.order_status_1));
        statusLayouts.add((LinearLayout) this.findViewById(R.id.order_status_2));
        statusLayouts.add((LinearLayout) this.findViewById(R.id.order_status_3));
        statusLayouts.add((LinearLayout) this.findViewById(R.id.order_status_4));
        statusLayouts.add((LinearLayout) this.findViewById(R.id.order_status_5));
        statusLayouts.add((LinearLayout) this.findViewById(R.id.order_status_6));
        statusLayouts.add((LinearLayout) this.findViewById(R.id.order_status_7));
        statusLayouts.add((LinearLayout) this.findViewById(R.id.order_status_8));
        statusLayouts.add((LinearLayout) this.findViewById(R.id.order_status_9));
        statusLayouts.add((LinearLayout) this.findViewById(R.id.order_status_10));
        statusLayouts.add((LinearLayout) this.findViewById(R.id.order_status_11));

        ((LinearLayout) this.findViewById(R.id.back)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_cancel_button_1)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_cancel_button_2)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_refound_button_3)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_refound_button_4)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_refound_button_5)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_evaluate_button_6)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_evaluate_button_7)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_confirm_button_8)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_confirm_button_9)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_pay_button_1)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_track_button_9)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_track_button_3)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_track_button_4)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_track_button_5)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_track_button_6)).setOnClickListener(this);
        ((Button) this.findViewById(R.id.order_item_track_button_7)).setOnClickListener(this);

        // init error layout
        errorLayout = (LinearLayout) findViewById(R.id.ll_loaderror);
        actionButton = (Button) findViewById(R.id.rb_refresh);
        actionButton.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name given to onPageEnd must match the one passed to onPageStart in onResume so
        // the analytics library can pair the two calls.
        MobclickAgent.onPageEnd("B2C订单详情");
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("B2C订单详情");
        MobclickAgent.onResume(this);

        // Loading here rather than in onCreate refreshes the order each time the screen returns to
        // the front, for example after the cancel, comment or after-sale screens close.
        loadOrderDetail();
    }

    /**
     * Builds the label for the status line from two numeric strings. Statuses 7 and 8, or a judge
     * status of 0, take the label from order_status_new at the status index; otherwise it comes
     * from orders_pay_status at the judge index. For example, status "6" with judge "2" gives
     * orders_pay_status[2], while status "8" with judge "2" gives order_status_new[8]. Non-numeric
     * input throws NumberFormatException, and each index must lie inside its string array.
     */
    private String getStatusText(String status, String juderStatus) {
        int StatusCode = Integer.parseInt(status);
        int judgeStatusCode = Integer.parseInt(juderStatus);
        String[] statusList = getResources().getStringArray(R.array.order_status_new);
        String[] statusListJudge = getResources().getStringArray(R.array.orders_pay_status);
        String result = "";
        // Statuses 7 and 8 ignore the judge status entirely.
        if (StatusCode == 8 || StatusCode == 7) {
            result = statusList[StatusCode];
        } else if(judgeStatusCode == 0){
            result = statusList[StatusCode];
        }else{
            result = statusListJudge[judgeStatusCode];
        }
        return result;
    }

    /**
     * Runs on the main thread and receives the codes sent by the request callbacks. The loading
     * dialog is dismissed for every message, including code 115 from a non-"1" result, which has
     * no case of its own.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoadDialog();
            switch (msg.what) {
                // Network failure of the detail request: the order content is hidden and the error
                // layout is shown instead.
                case 255: {

                    ScrollView scrollView = (ScrollView) findViewById(R.id.scrSuccess);
                    scrollView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
                break;
                // Successful detail response: the bean is kept in orderDetail before
                // showOrderDetails runs, because that method reads only the field.
                case 234: {
                    OrderDetailsResultBean result = (OrderDetailsResultBean) msg.obj;
                    orderDetail = result.getOrderDetails();

                    showOrderDetails();
                }
                break;
                // Receipt confirmed: the details are reloaded so the status and button panel
                // reflect the new state, and a success toast is shown.
                case 236: {
                    loadOrderDetail();
                    Toast toast = Toast.makeText(P_Center_B2C_OrderDetail.this, "确认收货成功!", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        }
    };

    /**
     * Fills all order views from orderDetail, which must already be set. It then chooses and shows
     * exactly one action panel, wires item clicks to the product page, and swaps the error layout
     * for the content.
     */
    final void showOrderDetails() {
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        try {
            // Only the date part is kept for display. If parsing fails, d keeps the current time
            // from its initializer, so today's date is shown rather than nothing.
            d = sdformat.parse(orderDetail.getCreateDate().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ((TextView) findViewById(R.id.txtOrderNumValue)).setText(StringUtil.tcBlack("订单号: ", orderDetail.getOrderNum()));
        ((TextView) findViewById(R.id.txtOrderStatusValue)).setText(StringUtil.tcBlack("状态: ", getStatusText(orderDetail.getStatus().toString(),orderDetail.getJuderstatus().toString())));
        ((TextView) findViewById(R.id.txtOrderDateValue)).setText(sdformat.format(d));
        ((TextView) findViewById(R.id.order_totalprice)).setText(StringUtil.tcRed("", "¥" + orderDetail.getOrderTotal()));
        ((TextView) findViewById(R.id.order_carriage_cost)).setText("¥" + orderDetail.getLogisticsPrice());
        ((TextView) findViewById(R.id.txtShopName)).setText(orderDetail.getShopName());
        ((TextView) findViewById(R.id.txtShopName)).setOnClickListener(this);
        // The remark row is hidden only when the remark is null; an empty remark still shows the
        // row with its label.
        findViewById(R.id.goods_message).setVisibility(orderDetail.getRemark() == null ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.goods_message))
                .setText(StringUtil.tcGrayB("商品备注：", orderDetail.getRemark() == null ? "" : orderDetail.getRemark()));

        // 收货地址信息
        ((TextView) this.findViewById(R.id.order_address)).setText("收货地址：" + orderDetail.getReceiveAddr());
        ((TextView) this.findViewById(R.id.order_receiver)).setText("收货人：" + orderDetail.getReceiveMember());
        ((TextView) this.findViewById(R.id.order_receiver_phone)).setText(orderDetail.getReceivePhone());

        // 开票信息
        ((TextView) this.findViewById(R.id.order_invoiceType)).setText(orderDetail.getInvoiceType());
        ((TextView) this.findViewById(R.id.order_invoice_name)).setText(orderDetail.getNvoiceTitle() == null ? "" : orderDetail.getNvoiceTitle());

        // The adapter is built from the same item list that the click listener indexes into below,
        // so list positions match item indices.
        P_OrderDetail_Adapter adapter = new P_OrderDetail_Adapter(getApplicationContext(), orderDetail.getItems(),
                R.layout.p_center_b2c_orderdetail_item);
        itemList.setAdapter(adapter);
        // Called after the adapter is set, so the list inside the scroll view is sized from the
        // rows it now holds.
        ViewUtil.setListViewHeightBasedOnChildren(itemList);

        // Display state that selects the action panel. It stays 0 (no panel) when none of the
        // branches below sets it.
        short state = 0;

        // 状态判断
        short re = orderDetail.getJuderstatus();
        short status = orderDetail.getStatus();
        // A null after-sale type is treated as 0, which is not an after-sale type of 2 or 3.
        short applyType = orderDetail.getAfterStatus() == null ? 0 : orderDetail.getAfterStatus();
        // Status 6 splits on after-sale type and judge status. With type 2 or 3, judge 1 gives 4
        // and judge 2 gives 5; otherwise judge 1 gives 6 and judge 2 gives 9. Example: status 6,
        // after-sale type 3, judge 2 gives state 5, so only order_status_5 is shown. Any other
        // judge value leaves state at 0.
        if (status == 6) {
            if (applyType == 2 || applyType == 3) {
                if (re == 1) {
                    state = 4;
                } else if (re == 2) {
                    state = 5;
                }
            } else {
                if (re == 1) {
                    state = 6;
                } else if (re == 2) {
                    state = 9;
                }
            }
        } else if (status == 5) {
            state = 10;
        } else if (status == 3) {
            if (applyType == 2 || applyType == 3) {
                state = 11;
            } else {
                state = 3;
            }


        } else {
            // Remaining statuses use their own number as the panel index, so they must lie between
            // 0 and 11, or statusLayouts.get throws.
            state = status;
        }

        // Every panel is hidden first, because on a reload the panel from the previous state would
        // otherwise stay visible next to the new one.
        for (LinearLayout view : statusLayouts) {
            if (view != null)
                view.setVisibility(View.GONE);
        }
        if (statusLayouts.get(state) != null)
            statusLayouts.get(state).setVisibility(View.VISIBLE);
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Opens the product page for the tapped item. Its product id is wrapped in a
                // SerializableMap under "prtId" and sent as the "paramsMap" extra.
                XmallOrderItem goods = (XmallOrderItem) orderDetail.getItems().get(position);
                Intent intent = new Intent(P_Center_B2C_OrderDetail.this,
                        ProductDetails.class);

                Map<String, String> map = new HashMap<String, String>();
                map.put("prtId", goods.getProductId());
                SerializableMap tmpmap = new SerializableMap();
                tmpmap.setMap(map);
                Bundle bundle = new Bundle();
                bundle.putSerializable("paramsMap", tmpmap);
                intent.putExtras(bundle);

                startActivity(intent);
            }
        });
        ((ScrollView) findViewById(R.id.scrSuccess)).setVisibility(View.VISIBLE);
        ((ScrollView) findViewById(R.id.scrSuccess)).smoothScrollTo(0, 0);
        // Hiding the error layout here also clears it after a failed load followed by a successful
        // reload.
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Posts the order number to the detail endpoint. A "1" result sends code 234 with the
     * response, any other result sends 115, and a network error sends 255. The handler does all
     * view work, so the callbacks touch no views.
     */
    final void loadOrderDetail() {
        System.out.println("orderNum = " + orderNum);
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNum", orderNum);
        String url = InterfaceURL.b2cOrderDetailUrl;
        JsonBeanRequest<OrderDetailsResultBean> jsonRequest = new JsonBeanRequest<OrderDetailsResultBean>(url, params,
                OrderDetailsResultBean.class, new Response.Listener<OrderDetailsResultBean>() {
            @Override
            public void onResponse(OrderDetailsResultBean response) {
                // The result is compared as a string, and a null result here throws before any
                // message is sent.
                if (response.getResult().equals("1")) {
                    Message msg = new Message();
                    msg.what = 234;
                    msg.obj = response;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(115);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("fail");
                handler.sendEmptyMessage(255);
            }
        });

        addToRequestQueue(jsonRequest);
    }

    /**
     * Posts the order number under the lowercase key "ordernum" to the confirm endpoint. A "1"
     * result sends code 236, which triggers a reload, and any other result sends 115. A network
     * error is only printed, so no message reaches the handler.
     */
    final void confirmReceipt() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ordernum", orderNum);
        String url = InterfaceURL.confirmOrderUrl;
        JsonBeanRequest<OrderDetailsResultBean> jsonRequest = new JsonBeanRequest<OrderDetailsResultBean>(url, params,
                OrderDetailsResultBean.class, new Response.Listener<OrderDetailsResultBean>() {
            @Override
            public void onResponse(OrderDetailsResultBean response) {
                if (response.getResult().equals("1")) {
                    Message msg = new Message();
                    msg.what = 236;
                    msg.obj = response;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(115);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("fail");
            }
        });

        addToRequestQueue(jsonRequest);
    }

    @Override
    public void onClick(View view) {
        // Several cases read orderDetail, which exists only after a successful load (handler code
        // 234).
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                // 进入上一个Fragment
                fragmentHelper.pop(getSupportFragmentManager());
                break;
            case R.id.order_item_cancel_button_1:
            case R.id.order_item_cancel_button_2:
                intent = new Intent(this, P_CancelOrder.class);
                // The short status is passed to the cancel screen as an int extra by way of its
                // string form.
                intent.putExtra("status", Integer.parseInt(String.valueOf(orderDetail.getStatus())));
                intent.putExtra("orderNum", orderNum);
                startActivity(intent);
                break;
            case R.id.order_item_evaluate_button_6:
                intent = new Intent();
                intent.setClass(this, P_Center_Comment.class);
                intent.putExtra("orderBean", orderDetail);
                startActivity(intent);
                break;
            case R.id.order_item_evaluate_button_7:
                intent = new Intent();
                intent.setClass(this, P_Center_Comment.class);
                intent.putExtra("orderBean", orderDetail);
                startActivity(intent);
                break;
            // Confirm-receipt buttons 8 and 9 both ask first and call confirmReceipt only on
            // confirmation; cancelling just dismisses the dialog.
            case R.id.order_item_confirm_button_8:
                // Dialog type 3 is passed as a raw number to the SweetAlertDialog constructor.
                SweetAlertDialog sd8 = new SweetAlertDialog(P_Center_B2C_OrderDetail.this, 3)
                        .setTitleText("确认收货")
                        .setContentText("是否确认收货？")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sd) {
                                sd.dismiss();
                                confirmReceipt();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sd) {
                        sd.dismiss();
                    }
                });
                sd8.show();
                break;
            case R.id.order_item_confirm_button_9:
                SweetAlertDialog sd9 = new SweetAlertDialog(P_Center_B2C_OrderDetail.this, 3)
                        .setTitleText("确认收货")
                        .setContentText("是否确认收货？")
                        .setConfirmText("确认")
                        .setCancelText("取消")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sd) {
                                sd.dismiss();
                                confirmReceipt();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sd) {
                        sd.dismiss();
                    }
                });
                sd9.show();
                break;
            case R.id.order_item_track_button_9:
                intent = new Intent();
                intent.setClass(this, LogisticsInfo.class);
                // Logistics company, carrier id and tracking number are passed under the extra keys
                // "company", "com" and "nu" respectively.
                intent.putExtra("company", orderDetail.getLogisticsCompanay());
                intent.putExtra("com", orderDetail.getLogisticsId());
                intent.putExtra("nu", orderDetail.getLogisticsNum());

                startActivity(intent);
                break;
            // These track buttons, across their panels, open the same logistics screen with the
            // same three extras as track button 9.
            case R.id.order_item_track_button_7:
            case R.id.order_item_track_button_6:
            case R.id.order_item_track_button_5:
            case R.id.order_item_track_button_4:
            case R.id.order_item_track_button_3:
                intent = new Intent();
                intent.setClass(this, LogisticsInfo.class);
                intent.putExtra("company", orderDetail.getLogisticsCompanay());
                intent.putExtra("com", orderDetail.getLogisticsId());
                intent.putExtra("nu", orderDetail.getLogisticsNum());
                startActivity(intent);
                break;
            // Each refund button opens the after-sale screen with only the order number; the
            // screen receives no state information.
            case R.id.order_item_refound_button_5:
                intent = new Intent(this, P_AfterSale.class);
                intent.putExtra("orderNum", orderNum);
                startActivity(intent);
                break;
            case R.id.order_item_refound_button_4:
                intent = new Intent(this, P_AfterSale.class);
                intent.putExtra("orderNum", orderNum);
                startActivity(intent);
                break;
            case R.id.order_item_refound_button_3:
                intent = new Intent(this, P_AfterSale.class);
                intent.putExtra("orderNum", orderNum);
                startActivity(intent);
                break;
            // Hands the payment screen the order total, the order number and the shop name, which
            // is sent under the "productName" key.
            case R.id.order_item_pay_button_1:
                intent = new Intent(this, Pay.class);
                intent.putExtra("total", orderDetail.getOrderTotal());
                intent.putExtra("order", orderDetail.getOrderNum());
                intent.putExtra("productName", orderDetail.getShopName());
                startActivity(intent);
                break;
        }
    }
}
