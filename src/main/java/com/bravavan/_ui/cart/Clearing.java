/*
 * Order confirmation screen that turns a set of cart ids into a checkout. onCreate reads the cart
 * ids and the goods total from the launching intent and requests the confirmation data. Volley
 * callbacks post results to handler, which binds shops, address and invoice, then keeps the shown
 * total equal to the goods total plus each shop's selected delivery fee. Choosing an address
 * triggers a delivery recalculation whose result returns through the same handler. Address and
 * invoice are picked in other screens and come back through onActivityResult. The checkout button
 * serialises the per-shop items into one payment-confirm request that leads to the Pay screen.
 */
package com.bravavan._ui.cart;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui._widget.MeasureListView;
import com.bravavan._ui.cart.adapter.ClearingAdapter;
import com.bravavan._ui.p_center.address.ReceiveAddress;
import com.bravavan._ui.p_center.invoice.Invoice;
import com.bravavan.asynchttp.AsyncHttpPost;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.category.DeliveryTypeBean;
import com.bravavan.jbean.category.ShoppingCartSummary;
import com.bravavan.jbean.order.CartConfirmResultBean;
import com.bravavan.jbean.order.CartSummaryBean;
import com.bravavan.jbean.order.PayConfirmBean;
import com.bravavan.jbean.order.PayConfirmItemBean;
import com.bravavan.jbean.order.PayConfirmResultBean;
import com.bravavan.jbean.order.PayConfirmSummariesbean;
import com.bravavan.jbean.order.ReCalcDeliveryResultBean;
import com.bravavan.jbean.order.ShopDeliveryBean;
import com.bravavan.jbean.order.SsoInvoice;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.TT;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单
 */
public class Clearing extends RootbaseFragmentActivity implements View.OnClickListener {

    // Views are bound by Clearing$$ViewInjector
    Button checkoutButton;
    MeasureListView shopList;
    LinearLayout editAddressLayout;
    LinearLayout addressLayout;
    RelativeLayout noAddressLayout;

    TextView addressNameText;
    TextView addressPhoneText;
    TextView invoiceText;
    TextView fullAddressText;

    LinearLayout invoiceLayout;
    TextView totalText;

    /**
     * Cart ids exactly as passed in the launching intent; they are sent unchanged to both the
     * confirm request and the delivery-recalculation request.
     */
    private String cartIds;
    /**
     * Set when message 80 arrives; address defaults, delivery totals and order submission all read
     * from it, so none of them may run before the confirm request has succeeded.
     */
    CartConfirmResultBean cartConfirmResult;
    //收货人信息
    private SsoMemberAddress memberAddress;
    //发票信息
    private SsoInvoice invoice;
    //发票值与显示值转换
    private String[] invoiceTitles = new String[]{
            "", "个人", "公司"
    };
    /**
     * Sum of every shop's selected delivery fee, rebuilt from zero on each 80 or 82 message.
     */
    BigDecimal deliveryTotal;
    ClearingAdapter adapter;
    /**
     * Delivery options per shop, indexed in step with cartConfirmResult's summaries; replaced by
     * the recalculation result in message 86.
     */
    List<ShopDeliveryBean> deliveryList;
    /**
     * Goods total as a decimal string from the intent; the displayed total adds deliveryTotal to
     * it without changing this field.
     */
    String total = "";

    private AsyncHttpPost request;

    /**
     * Created while the activity is constructed on the main thread, so every case runs there, and
     * every message first hides the loading dialog. Codes: 80 and 81 are confirm success and
     * failure, 86 and 87 are recalculation success and failure, and 82 only recomputes the total.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                case 80: {
                    cartConfirmResult = (CartConfirmResultBean) msg.obj;
                    bindCartData();
                    deliveryTotal = BigDecimal.ZERO;
                    for (int i = 0; i < cartConfirmResult.getSummaries().size(); i++) {
                        deliveryTotal = deliveryTotal.add(new BigDecimal(getDeliveryType(i).getValue()));
                    }
                    // Example: total "100.00" and shops whose selected fees are "10.00" and "0.00"
                    // give deliveryTotal 10.00 and display 110.00; BigDecimal keeps both decimal
                    // places.
                    BigDecimal bigTotal = new BigDecimal(total).add(deliveryTotal);
                    totalText.setText(bigTotal.toString());
                    break;
                }
                case 81: {
                    TT.showShort(Clearing.this, ((CartConfirmResultBean) msg.obj).getMsg());
                    break;
                }
                case 82: {
                    deliveryTotal = BigDecimal.ZERO;
                    for (int i = 0; i < cartConfirmResult.getSummaries().size(); i++) {
                        deliveryTotal = deliveryTotal.add(new BigDecimal(getDeliveryType(i).getValue()));
                    }
                    BigDecimal bigTotal = new BigDecimal(total).add(deliveryTotal);
                    totalText.setText(bigTotal.toString());
                    break;
                }
                case 86: {

                    deliveryList = ((ReCalcDeliveryResultBean) msg.obj).getDbenList();
                    adapter.setDeliveryList(deliveryList);
                    adapter.notifyDataSetChanged();
                    // Posting 82 recomputes the total after the adapter already holds the new
                    // list, so the shown sum uses the recalculated fees.
                    this.sendEmptyMessage(82);
                    break;
                }
                case 87: {
                    TT.showShort(Clearing.this, msg.obj.toString());
                    break;
                }
            }
        }
    };

    /**
     * Returns the selected option of shop i. When several children are selected the last one wins,
     * and when none is selected the result is null. An empty deliveryList yields a seller-pays
     * option worth "0.00", so totals still compute before any delivery data exists; a non-empty
     * list must have an entry for index i.
     */
    private DeliveryTypeBean getDeliveryType(int i) {
        DeliveryTypeBean typeBean = null;
        if(deliveryList.size() > 0){
            for (int j = 0; j < deliveryList.get(i).getChildren().size(); j++) {

                typeBean = deliveryList.get(i).getChildren().get(j).isSelected() ? deliveryList.get(i).getChildren().get(j) : typeBean;
            }
        }else {
            typeBean = new DeliveryTypeBean("卖家承担运费","0.00",true);
        }
        return typeBean;
    }

    private void requestCartConfirm() {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("cartIds", cartIds);
        String confirmUrl = InterfaceURL.cartConfirmUrl;

        JsonBeanRequest<CartConfirmResultBean> request = new JsonBeanRequest<>(confirmUrl, params, CartConfirmResultBean.class, new Response.Listener<CartConfirmResultBean>() {
            @Override
            public void onResponse(CartConfirmResultBean cartConfirmResult) {
                // The server marks success with result "1"; any other result goes to 81, whose
                // message is shown to the user.
                if (cartConfirmResult.getResult().equals("1")) {
                    Message msg = new Message();
                    msg.what = 80;
                    msg.obj = cartConfirmResult;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 81;
                    msg.obj = cartConfirmResult;
                    handler.sendMessage(msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                TT.showShort(Clearing.this, "数据异常，如需购买请联系客服人员");
                dismissLoadDialog();
                // A failed confirm request closes the screen, since every later step depends on
                // cartConfirmResult.
                finish();
            }
        });

        addToRequestQueue(request);
    }

    /**
     * Stores the invoice and shows "无" when there is none. invoiceTitle is parsed as an index into
     * invoiceTitles, so "1" shows 个人 and "2" shows 公司. The row's click listener is attached here,
     * so the invoice row becomes clickable only after the first bind.
     */
    private void setInvoice(SsoInvoice object) {
        invoice = object;
        if (invoice == null) {
            invoiceText.setText("无");
        } else {
            invoiceText.setText(invoiceTitles[Integer.parseInt(invoice.getInvoiceTitle())] + "发票: " + invoice.getName());
        }
        invoiceLayout.setOnClickListener(this);
    }

    /**
     * With a null argument it picks a default from the confirm result: the first address, replaced
     * by any address whose isDefault is "1" (the last such one if several match). Example: with
     * three addresses and only the second marked "1", the second is chosen. An empty list leaves
     * no address and shows the no-address layout.
     */
    private void setAddress(SsoMemberAddress address) {
        if (address == null) {
            if (cartConfirmResult.getAddressList().size() != 0) {
                memberAddress = cartConfirmResult.getAddressList().get(0);
                for (SsoMemberAddress address1 : cartConfirmResult.getAddressList()) {
                    if (address1.getIsDefault().equals("1")) {
                        memberAddress = address1;
                    }
                }
            } else {
                memberAddress = null;
            }
        } else {
            memberAddress = address;
        }

        if (memberAddress != null) {
            addressLayout.setVisibility(View.VISIBLE);
            noAddressLayout.setVisibility(View.GONE);
            addressNameText.setText(memberAddress.getReceiver() == null ? "" : memberAddress.getReceiver());
            addressPhoneText.setText(memberAddress.getMobile() == null ? "" : memberAddress.getMobile());

            String area = memberAddress.getArea() == null ? "" : memberAddress.getArea();
            String address1 = memberAddress.getAddressName() == null ? "" : memberAddress.getAddressName();
            String full = memberAddress.getFullAddress() == null ? "" : memberAddress.getFullAddress();

            // Province and city are concatenated as returned, while the other three parts fall
            // back to empty strings when null.
            fullAddressText.setText(memberAddress.getProvince() + memberAddress.getCity() + area + address1 + full);
            // Every address change, including the initial default, asks the server for delivery
            // fees for that address.
            recalcDelivery();
        } else {
            addressLayout.setVisibility(View.GONE);
            noAddressLayout.setVisibility(View.VISIBLE);
        }
        editAddressLayout.setOnClickListener(this);
    }

    /**
     * Requests per-shop delivery options for memberAddress, so it needs a non-null address. The
     * product fields are sent empty and cartIds go in colorItems. A "1" result posts 86 with the
     * whole result; any other result posts 87 with its message.
     */
    private void recalcDelivery() {
        showLoadDialog();
        Map<String, String> params = new HashMap<>();
        params.put("addressId", memberAddress.getAddressId().toString());
        params.put("productId", "");
        params.put("productItemId", "");
        params.put("productNum", "");
        params.put("colorItems", cartIds);
        String colorItemsUrl = InterfaceURL.reCalcDeliveryUrl;

        JsonBeanRequest<ReCalcDeliveryResultBean> request = new JsonBeanRequest<>(colorItemsUrl, params, ReCalcDeliveryResultBean.class, new Response.Listener<ReCalcDeliveryResultBean>() {
            @Override
            public void onResponse(ReCalcDeliveryResultBean reCalcDeliveryResult) {
                if (reCalcDeliveryResult.getResult().equals("1")) {
                    Message msg = new Message();
                    msg.what = 86;
                    msg.obj = reCalcDeliveryResult;
                    handler.sendMessage(msg);
                } else {
                    Message msg = new Message();
                    msg.what = 87;
                    msg.obj = reCalcDeliveryResult.getMsg();
                    handler.sendMessage(msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                TT.showShort(Clearing.this, "数据异常，如需购买请联系客服人员");
                // Unlike a confirm failure, this one keeps the screen open with its current
                // delivery options.
                dismissLoadDialog();
            }
        });

        addToRequestQueue(request);
    }

    /**
     * Runs only from message 80. setAddress(null) may already start a recalculation before the
     * adapter below exists, but its response is delivered later through the handler, after this
     * method has returned and the adapter is set.
     */
    final void bindCartData() {
        setAddress(null);
        setInvoice(null);
        checkoutButton.setOnClickListener(this);

        // Counts items across all shops for the button label; for example, shops with 2 and 3
        // items show 去结算(5).
        int num = 0;
        for (int i = 0; i < cartConfirmResult.getSummaries().size(); i++) {
            num += cartConfirmResult.getSummaries().get(i).getItems().size();

        }
        checkoutButton.setText("去结算" + "(" + num + ")");
        // The adapter receives the handler and only a weak reference to the activity.
        adapter = new ClearingAdapter(new WeakReference<>(this), handler);
        deliveryList = cartConfirmResult.getDbenList();
        adapter.setDeliveryList(deliveryList);

        adapter.setSummaries(cartConfirmResult.getSummaries());
        shopList.setAdapter(adapter);

        // Shows the goods total alone; message 80 overwrites it with the delivery-inclusive sum
        // right after this method returns.
        totalText.setText(total);
    }

    /**
     * Builds one summary per shop, in the order of cartConfirmResult's summaries. Each holds the
     * shop's selected delivery fee, its remark from the adapter, and each cart item's id, count,
     * price, product and SKU fields. The whole structure is sent as JSON in prtJson together with
     * the address id and the optional invoice id.
     */
    private void submitOrder() {
        showLoadDialog();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        PayConfirmBean confirmBean = new PayConfirmBean();
        List<PayConfirmSummariesbean> confirmSummariesbeans = new ArrayList<>();
        for (int i = 0; i < cartConfirmResult.getSummaries().size(); i++) {
            PayConfirmSummariesbean summariesbean = new PayConfirmSummariesbean();
            List<PayConfirmItemBean> items = new ArrayList<>();

            summariesbean.setShopId(cartConfirmResult.getSummaries().get(i).getShopId());
            summariesbean.setLogostocsPrice(getDeliveryType(i).getValue());
            summariesbean.setRemark(adapter.getRemark(i));
            for (int j = 0; j < cartConfirmResult.getSummaries().get(i).getItems().size(); j++) {
                PayConfirmItemBean itemBean = new PayConfirmItemBean();

                ShoppingCartSummary summary = cartConfirmResult.getSummaries().get(i).getItems().get(j);
                itemBean.setItemId(summary.getItemId());
                itemBean.setNum(summary.getNum());
                itemBean.setPrice(summary.getPrice());
                itemBean.setProductId(summary.getProductId());
                itemBean.setProductItemSku(summary.getProductItemSku());
                itemBean.setPrtSkuId(summary.getPrtSkuId());

                items.add(itemBean);

            }
            summariesbean.setItems(items);
            confirmSummariesbeans.add(summariesbean);
        }

        confirmBean.setSummaries(confirmSummariesbeans);
        Map<String, String> params = new HashMap<>();
        params.put("defaultAddress", memberAddress.getAddressId().toString());
        // When there is no invoice, the key is still sent, with an empty string.
        params.put("defaultInvoice", invoice == null ? "" : invoice.getInvoiceId().toString());
        params.put("source", "1");
        params.put("prtJson", gson.toJson(confirmBean));
        String submitUrl = InterfaceURL.payConfirmUrl;


        JsonBeanRequest<PayConfirmResultBean> request = new JsonBeanRequest<>(submitUrl, params, PayConfirmResultBean.class, new Response.Listener<PayConfirmResultBean>() {
            @Override
            public void onResponse(PayConfirmResultBean payResult) {
                if (payResult.getResult().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(Clearing.this, Pay.class);
                    // Single quotes are stripped from the order number before it is handed to Pay.
                    intent.putExtra("order", payResult.getOrderNum().replace("\'", ""));
                    intent.putExtra("total", payResult.getOrderTotal().toString());
                    intent.putExtra("productName", payResult.getProductNameList());
                    startActivity(intent);
                   // The confirmation screen closes once Pay is started, so going back from Pay
                   // does not return here.
                   finish();
                   dismissLoadDialog();
                } else {
                    TT.showShort(Clearing.this, payResult.getMsg());
                    dismissLoadDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Logger.e(volleyError.getMessage());
                dismissLoadDialog();
            }
        });

        addToRequestQueue(request);
    }

    /**
     * The address and invoice screens both use request code 1, and the result code tells them
     * apart: 3 carries an address and 4 an invoice. A missing intent falls back to the default
     * address or to no invoice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 3) {
            if (data != null) {
                setAddress((SsoMemberAddress) data.getSerializableExtra("address"));
            } else {
                setAddress(null);
            }
        } else if (requestCode == 1 && resultCode == 4) {
            if (data != null) {
                setInvoice((SsoInvoice) data.getSerializableExtra("invoice"));
            } else {
                setInvoice(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clearing_edit_address:
                Intent intent = new Intent(this, ReceiveAddress.class);
                // Passes the current address, possibly null, under the extra name "address", the
                // same key onActivityResult reads back.
                intent.putExtra("address", memberAddress);
                startActivityForResult(intent, 1);
                break;
            case R.id.clearing_invoice_layout:
                Intent intent1 = new Intent(this, Invoice.class);
                intent1.putExtra("invoice", invoice);
                startActivityForResult(intent1, 1);
                break;
            case R.id.cart_clearing:
                // Submission requires a chosen address because submitOrder reads its id.
                if (memberAddress != null) {
                    submitOrder();
                } else {
                    TT.showShort(this, "请选择收货地址");
                }
                break;
            case R.id.header_left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clearing_layout);
        setHeaderName("订单确认", this, true);
        IntentFilter filter = new IntentFilter();
        filter.addAction("clearing_finish_broad");
        // Another component can close this screen by broadcasting the clearing_finish_broad
        // action.
        registerReceiver(finishReceiver, filter);


        cartIds = getIntent().getStringExtra("cartIds");
        total = getIntent().getStringExtra("total");
        // Views must be bound before requestCartConfirm, because its callbacks write to them.
        ButterKnife.inject(this);
        requestCartConfirm();
    }

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself before finishing, so onDestroy's later unregister
            // call throws, and its try block absorbs that.
            Clearing.this.unregisterReceiver(this);
            Clearing.this.finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        if (request != null) {
            if (!request.getHttpPost().isAborted()) {
                request.getHttpPost().abort();
            }
        }
        // Covers both cases: the receiver is still registered, or it was already removed by
        // finishReceiver.
        try {
            if (finishReceiver != null) {
                unregisterReceiver(finishReceiver);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page and session tracking are paired with onResume under the same page name.
        MobclickAgent.onPageEnd("结算");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("结算");
        MobclickAgent.onResume(this);
    }
}
