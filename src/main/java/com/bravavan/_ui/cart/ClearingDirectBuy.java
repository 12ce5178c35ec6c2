/*
 * Shows an order confirmation for buying one product directly, and submits that order. onCreate
 * reads product, shop, SKU and quantity from the launching intent and posts them to the direct-buy
 * endpoint. Volley replies reach the main-thread handler as numbered messages, and the handler
 * binds address, invoice and shop list, then adds the selected delivery fees to the goods total.
 * Picking an address starts a fee recalculation that reaches the handler the same way. Pickers
 * return through onActivityResult, and the submit button sends the order and opens Pay.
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
import butterknife.InjectView;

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
import com.bravavan.jbean.order.DirectBuyResultBean;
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

/**
 * Acts as its own click listener for the submit button, the address row, the invoice row and a
 * view with id layout_over. The listeners for the rows and the button are attached only after the
 * order data is bound.
 */
public class ClearingDirectBuy extends RootbaseFragmentActivity implements View.OnClickListener {

    /*控件比较多，可以直接用这个简单的框架，注入控件*/
    @InjectView(R.id.cart_clearing)
    Button cartClearing;
    @InjectView(R.id.clearing_shop_list)
    MeasureListView clearingShopList;
    @InjectView(R.id.clearing_edit_address)
    LinearLayout clearingEditAddress;
    @InjectView(R.id.clearing_address_layout)
    LinearLayout clearingAddressLayout;
    @InjectView(R.id.clearing_noAddress_layout)
    RelativeLayout clearingNoAddressLayout;
    @InjectView(R.id.clearing_address_name)
    TextView clearingAddressName;
    @InjectView(R.id.clearing_address_phone)
    TextView clearingAddressPhone;
    @InjectView(R.id.clearing_address_fulladdress)
    TextView clearingAddressFullAddress;
    @InjectView(R.id.clearing_invoice_layout)
    LinearLayout clearingInvoiceLayout;
    @InjectView(R.id.clearing_invoice)
    TextView clearingInvoice;
    @InjectView(R.id.clearing_total)
    TextView clearingTotal;

    /**
     * Reply of the direct-buy request, set only by the handler for codes 80 and 134. Address
     * selection, fee recalculation, totals and submission all read it, so they require it to be
     * set first.
     */
    DirectBuyResultBean directBuyResult;
    private SsoMemberAddress address;
    private SsoInvoice invoice;

    /**
     * Sum of the selected fee of every shop, rebuilt from zero by codes 134 and 82; it stays null
     * until one of them runs.
     */
    BigDecimal deliveryFee;

    ClearingAdapter adapter;
    /**
     * Delivery options per shop, indexed like directBuyResult.getSummaries(). It is replaced by
     * bindOrderData and by each recalculation, and the same list object is handed to the adapter.
     */
    List<ShopDeliveryBean> shopDeliveries;

    /**
     * Intent extras, passed unchanged to the direct-buy endpoint.
     */
    private String productId, shopId, skuId, num;
    private String productName;
    /**
     * Indexed by Integer.parseInt of the invoice title, so the title must parse to 0, 1 or 2.
     */
    private String[] invoiceTypes = {"", "个人", "公司"};//未设置, 个人, 公司

    /**
     * Goods amount as a decimal string, set by bindOrderData; it is empty until then.
     */
    String goodsTotal = "";

    private AsyncHttpPost httpPost;

    /**
     * Every network reply is delivered here on the main thread. Each message first hides the
     * loading dialog, which pairs with the showLoadDialog of the request that produced it.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            dismissLoadDialog();
            switch (msg.what) {
                case 80: // 结算，数据处理完成成功
                    directBuyResult = (DirectBuyResultBean) msg.obj;
                    bindOrderData();
                    break;
                // This is the code requestDirectBuy posts on success. bindOrderData may queue a
                // fee request whose reply later arrives as 86 and then 82, which recomputes the
                // total with the new options.
                case 134: // 结算，数据处理完成成功
                    directBuyResult = (DirectBuyResultBean) msg.obj;
                    bindOrderData();
                    // After the loop, deliveryFee holds the sum of the selected fees of all shops.
                    // For example, goods 50.00 plus fee 8.00 shows 58.00.
                    for (int i = 0; i < directBuyResult.getSummaries().size(); i++) {
                        deliveryFee = (i == 0 ? BigDecimal.ZERO : deliveryFee).add(new BigDecimal(getSelectedDelivery(i).getValue()));

                    }
                    // goodsTotal was set by bindOrderData just above, so it parses as a decimal
                    // here.
                    BigDecimal total = new BigDecimal(goodsTotal).add(deliveryFee);
                    clearingTotal.setText(total.toString());
                    break;
                // The payload is a CartConfirmResultBean, not the DirectBuyResultBean carried by
                // the success codes.
                case 81: // 结算，数据处理失败
                    CartConfirmResultBean failResult = (CartConfirmResultBean) msg.obj;
                    TT.showShort(ClearingDirectBuy.this, failResult.getMsg());
                    break;
                // The list is replaced rather than edited in place, so the adapter is given the
                // new list and refreshed before the total is recomputed.
                case 86: // 重新计算物流费，数据处理完成成功
                    ReCalcDeliveryResultBean calcResult = (ReCalcDeliveryResultBean) msg.obj;
                    shopDeliveries = calcResult.getDbenList();
                    adapter.setDeliveryList(shopDeliveries);
                    adapter.notifyDataSetChanged();
                    // Posting 82 queues the total update behind this message, after the adapter
                    // refresh has been requested.
                    handler.sendEmptyMessage(82);
                    break;
                // Recomputes deliveryFee from each shop's currently selected option. With shops
                // charging 5.00 and 0.00 and goods of 30.00, the total shows 35.00.
                case 82: // 更新合计
                {
                    for (int i = 0; i < directBuyResult.getSummaries().size(); i++) {
                        deliveryFee = (i == 0 ? BigDecimal.ZERO : deliveryFee).add(new BigDecimal(getSelectedDelivery(i).getValue()));

                    }
                    total = new BigDecimal(goodsTotal).add(deliveryFee);
                    clearingTotal.setText(total.toString());
                    break;
                }
                // The payload is the server's message string rather than a bean, hence toString.
                case 87:
                    TT.showShort(ClearingDirectBuy.this, msg.obj.toString());
                    break;
            }
        }
    };

    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissAlertDialog();
            finish();
        }
    };

    /**
     * Scans every option of the shop and keeps the last one marked selected, so when several are
     * selected the later one wins, and when none is the result is null. For a non-empty list,
     * shopIndex must lie within shopDeliveries. An empty list yields a selected option with fee
     * "0.00" for any index, so totals and submission still add zero for each shop.
     */
    private DeliveryTypeBean getSelectedDelivery(int shopIndex) {
        DeliveryTypeBean deliveryTypeBean = null;
        if (shopDeliveries.size() > 0) {
            for (int i = 0; i < shopDeliveries.get(shopIndex).getChildren().size(); i++) {
                deliveryTypeBean = shopDeliveries.get(shopIndex).getChildren().get(i).isSelected() ? shopDeliveries.get(shopIndex).getChildren().get(i) : deliveryTypeBean;
            }
        } else {
            deliveryTypeBean = new DeliveryTypeBean("卖家承担运费", "0.00", true);
        }
        return deliveryTypeBean;
    }

    /**
     * Sends the intent extras unchanged. A result of "1" posts 134. Any other result posts 87
     * with the server message.
     */
    private void requestDirectBuy() {
        // The dialog is hidden by the handler for either reply code, or directly by the error
        // listener.
        showLoadDialog();

        String url = InterfaceURL.directBuyUrl ;
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("prtId", productId);
        data.put("shopId", shopId);
        data.put("prtSkuId", skuId);
        data.put("num", num);

        JsonBeanRequest<DirectBuyResultBean> jsonBeanReq =
                new JsonBeanRequest<DirectBuyResultBean>(url, data,
                        DirectBuyResultBean.class, new Response.Listener<DirectBuyResultBean>() {
                    @Override
                    public void onResponse(DirectBuyResultBean generalBeanData) {
                        // A result other than "1" reaches the handler as 87 with the server's
                        // message, and the screen stays open without bound data.
                        if (generalBeanData.getResult().equals("1")){
                            Message msg = new Message();
                            msg.what = 134;
                            msg.obj = generalBeanData;
                            handler.sendMessage(msg);
                        }
                        else
                        {
                            Message msg = new Message();
                            msg.what = 87;
                            msg.obj = generalBeanData.getMsg();
                            handler.sendMessage(msg);
                        }
                    }
                }, new Response.ErrorListener() {
                    // A transport error closes the screen, since it has nothing to show without
                    // this reply.
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        TT.showShort(ClearingDirectBuy.this, "数据异常，如需购买请联系客服人员");
                        dismissLoadDialog();
                        ClearingDirectBuy.this.finish();
                    }
                });

        addToRequestQueue(jsonBeanReq);
    }

    /** 更新发票信息 */
    private void updateInvoice(SsoInvoice invoice) {
        // A null invoice shows the no-invoice text. Otherwise the label is the invoiceTypes entry
        // for the title followed by the invoice name; title "1", for example, selects
        // invoiceTypes[1].
        this.invoice = invoice;
        if(this.invoice == null) {
            clearingInvoice.setText("无需发票");
        } else {
            clearingInvoice.setText(invoiceTypes[Integer.parseInt(this.invoice.getInvoiceTitle())] + "发票: " + this.invoice.getName());
        }
        // The listener is attached here, so the invoice row reacts only once the order has been
        // bound.
        clearingInvoiceLayout.setOnClickListener(this);
    }

    private void updateAddress(SsoMemberAddress address) {
        // With no argument, the first entry of the server's list is chosen, then replaced by any
        // entry whose isDefault is "1", with the last such entry winning. An empty list leaves no
        // address. A non-null argument is used as given.
        if(address == null)//无跳转携带过来的地址
        {
            if(directBuyResult.getAddressList().size() != 0)//地址列表不为空
            {
                this.address = directBuyResult.getAddressList().get(0);
                for(SsoMemberAddress item: directBuyResult.getAddressList())
                {
                    if(item.getIsDefault().equals("1"))
                    {
                        this.address = item;//默认地址
                    }
                }
            }
            else
            {
                this.address = null;//否则，变没有地址，让用户自己设置地址
            }
        }
        else
        {
            this.address= address;
        }
        // A shown address fetches delivery fees for that address. Without one, the no-address
        // layout is shown and nothing is fetched, so submit stays blocked.
        if(this.address != null) {
            clearingAddressLayout.setVisibility(View.VISIBLE);
            clearingNoAddressLayout.setVisibility(View.GONE);
            clearingAddressName.setText(this.address.getReceiver() == null? "": this.address.getReceiver());
            clearingAddressPhone.setText(this.address.getMobile() == null? "": this.address.getMobile());
            String area = this.address.getArea() == null? "": this.address.getArea();
            String street = this.address.getAddressName() == null? "": this.address.getAddressName();
            String other = this.address.getFullAddress() == null? "": this.address.getFullAddress();
            clearingAddressFullAddress.setText(this.address.getProvince() + this.address.getCity() + area + street + other);
            // Every address change, including the first pick made from bindOrderData, fetches fees
            // again, because the request sends the address id.
            this.requestDeliveryFee();
        } else {
            clearingAddressLayout.setVisibility(View.GONE);
            clearingNoAddressLayout.setVisibility(View.VISIBLE);
        }
        clearingEditAddress.setOnClickListener(this);
    }

    /** 获取订单物流费 */
    private void requestDeliveryFee() {
        // Requires this.address to be non-null, which updateAddress checks before calling.
        // Product, SKU and quantity are taken from directBuyResult, not from the intent extras,
        // and colorItems is sent empty.
        showLoadDialog();

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("addressId", this.address.getAddressId().toString());
        data.put("productId", directBuyResult.getProductId());
        data.put("productItemId", directBuyResult.getPrtSkuId());
        data.put("productNum", directBuyResult.getNum());
        data.put("colorItems","");

        String url = InterfaceURL.reCalcDeliveryUrl;
        JsonBeanRequest<ReCalcDeliveryResultBean> jsonBeanReq =
                new JsonBeanRequest<ReCalcDeliveryResultBean>(url, data,
                        ReCalcDeliveryResultBean.class, new Response.Listener<ReCalcDeliveryResultBean>() {
                    @Override
                    public void onResponse(ReCalcDeliveryResultBean generalBeanData) {
                        if (generalBeanData.getResult().equals("1")){
                            Message msg = new Message();
                            msg.what = 86;
                            msg.obj = generalBeanData;
                            handler.sendMessage(msg);
                        }
                        else
                        {
                            Message msg = new Message();
                            msg.what = 87;
                            msg.obj = generalBeanData.getMsg();
                            handler.sendMessage(msg);
                        }
                    }
                }, new Response.ErrorListener() {

                    // On error the screen stays open and the options bound by bindOrderData stay
                    // in use.
                    @Override
                    public void onErrorResponse(VolleyError arg0) {
                        TT.showShort(ClearingDirectBuy.this, "数据异常，如需购买请联系客服人员");
                        dismissLoadDialog();
                    }
                });

        addToRequestQueue(jsonBeanReq);
    }

    /** 绑定订单商品信息 */
    final void bindOrderData() {
        // Needs directBuyResult to be set. updateAddress may queue a fee request, but its reply
        // reaches the handler only after this method returns, by which time adapter and
        // shopDeliveries exist.
        this.updateAddress(null);
        this.updateInvoice(null);
        cartClearing.setOnClickListener(this);

        adapter = new ClearingAdapter(new WeakReference<ClearingDirectBuy>(ClearingDirectBuy.this), handler);
        shopDeliveries = directBuyResult.getDbenList();
        adapter.setDeliveryList(shopDeliveries);
        adapter.setSummaries(directBuyResult.getSummaries());
        clearingShopList.setAdapter(adapter);

        // Only the first item of the first shop counts, as price times quantity; a price of 25.00
        // with num 2 gives "50.00".
        ShoppingCartSummary item = directBuyResult.getSummaries().get(0).getItems().get(0);
        goodsTotal = item.getPrice().multiply(item.getNum()).toString();
    }

    /** 提交订单 */
    private void submitOrder() {
        // Builds one summary per shop, holding its selected fee, the adapter's remark for that
        // shop and a copy of each item. Gson serialises it into prtJson, which is posted with the
        // address id, the invoice id and source "1". Requires address to be non-null, which
        // onClick checks.
        showLoadDialog();
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        PayConfirmBean payConfirmBean = new PayConfirmBean();
        List<PayConfirmSummariesbean> payConfirmSummariesbeans = new ArrayList<>();

        for(int i = 0; i < directBuyResult.getSummaries().size(); i++)
        {
            PayConfirmSummariesbean payConfirmSummariesbean = new PayConfirmSummariesbean();
            List<PayConfirmItemBean> items = new ArrayList<>();
            payConfirmSummariesbean.setShopId(directBuyResult.getSummaries().get(i).getShopId());
            // The fee sent for each shop is the option selected at submit time, the same one the
            // shown total uses.
            payConfirmSummariesbean.setLogostocsPrice(getSelectedDelivery(i).getValue());
            payConfirmSummariesbean.setRemark(adapter.getRemark(i));

            for(int j = 0; j < directBuyResult.getSummaries().get(i).getItems().size();j++)
            {
                PayConfirmItemBean item = new PayConfirmItemBean();
                ShoppingCartSummary shoppingCartSummary = directBuyResult.getSummaries().get(i).getItems().get(j);

                item.setItemId(shoppingCartSummary.getItemId());
                item.setNum(shoppingCartSummary.getNum());
                item.setPrice(shoppingCartSummary.getPrice());
                item.setProductId(shoppingCartSummary.getProductId());
                item.setProductItemSku(shoppingCartSummary.getProductItemSku());
                item.setPrtSkuId(shoppingCartSummary.getPrtSkuId());
                items.add(item);
            }

            payConfirmSummariesbean.setItems(items);
            payConfirmSummariesbeans.add(payConfirmSummariesbean);
        }
        payConfirmBean.setSummaries(payConfirmSummariesbeans);

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("defaultAddress", this.address.getAddressId().toString());
        // When there is no invoice, an empty string is sent rather than leaving the key out.
        data.put("defaultInvoice", this.invoice == null ? "" : this.invoice.getInvoiceId().toString());
        data.put("source", "1");
        data.put("prtJson", gson.toJson(payConfirmBean));

        String url = InterfaceURL.payConfirmUrl ;

        JsonBeanRequest<PayConfirmResultBean> jsonBeanReq =
                new JsonBeanRequest<PayConfirmResultBean>(url, data,
                        PayConfirmResultBean.class, new Response.Listener<PayConfirmResultBean>() {
                    @Override
                    public void onResponse(PayConfirmResultBean result) {
                        // On success, the order number with single quotes removed, the total and
                        // the product names go to Pay, and this screen finishes so it leaves the
                        // back stack.
                        if (result.getResult().equals("1")) {
                            dismissLoadDialog();

                            Intent intent = new Intent();
                            intent.setClass(ClearingDirectBuy.this, Pay.class);
                            intent.putExtra("order", result.getOrderNum().replace("'", ""));
                            intent.putExtra("total", result.getOrderTotal().toString());
                            intent.putExtra("productName", result.getProductNameList());
                            startActivity(intent);
                            finish();
                            dismissLoadDialog();

                        } else {
                            dismissLoadDialog();
                            TT.showShort(ClearingDirectBuy.this, result.getMsg());
                        }
                    }
                }, new Response.ErrorListener() {
                    // A failed submit only logs and hides the dialog; the screen stays open and
                    // submit can be pressed again.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Logger.e(error.getMessage());
                        dismissLoadDialog();
                    }
                });

        addToRequestQueue(jsonBeanReq);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println(requestCode + " " + resultCode + " " + data);
        // Both pickers use request code 1, so the result code tells them apart: 3 carries an
        // address and 4 an invoice. A missing data intent passes null, which picks again from the
        // server's list for addresses and shows no invoice for invoices. Other results are
        // ignored.
        if(requestCode == 1 && resultCode == 3) {
            if(data != null) {
                this.updateAddress((SsoMemberAddress) data.getSerializableExtra("address"));
            } else {
                this.updateAddress((SsoMemberAddress) null);
            }
        } else if(requestCode == 1 && resultCode == 4) {
            if(data != null) {
                this.updateInvoice((SsoInvoice) data.getSerializableExtra("invoice"));
            } else {
                this.updateInvoice((SsoInvoice) null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_over:
                ClearingDirectBuy.this.finish();
                break;
            case R.id.cart_clearing:
                // Submitting is refused until an address exists.
                if (address != null){
                    submitOrder();
                }else{
                    TT.showShort(this, "请选择收货地址");
                }
                break;
            case R.id.clearing_edit_address:
                Intent address = new Intent(this, ReceiveAddress.class);
                // The local Intent named address shadows the field, so the field is reached
                // through ClearingDirectBuy.this.
                address.putExtra("address", ClearingDirectBuy.this.address);
                startActivityForResult(address, 1);
                break;
            case R.id.clearing_invoice_layout:
                Intent invoice = new Intent(this, Invoice.class);
                invoice.putExtra("invoice", ClearingDirectBuy.this.invoice);
                startActivityForResult(invoice, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must follow setContentView so the views exist. The extras are read
        // before requestDirectBuy, which sends them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clearing);
        super.setHeaderName("订单确认", this, true);
        ButterKnife.inject(this);
        //注册广播，监听状态，结束activity

        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action closes the screen.
        filter.addAction("clearing_finish_broad");
        registerReceiver(finishReceiver, filter);

        productId = getIntent().getStringExtra("prtId");
        shopId = getIntent().getStringExtra("shopId");
        skuId = getIntent().getStringExtra("prtSkuId");
        num = getIntent().getStringExtra("num");
        productName = getIntent().getStringExtra("productName");

        requestDirectBuy();
    }

    /** 广播接收器，修改完成状态之后，结束结算界面 */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregisters itself before finishing. onDestroy then unregisters again, and Android
            // throws IllegalArgumentException for a receiver that is no longer registered; the
            // empty catch absorbs it.
            ClearingDirectBuy.this.unregisterReceiver(this);
            ClearingDirectBuy.this.finish();
        }

    };

    /** 清理动作 */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the injected views through the injector's reset.
        ButterKnife.reset(this);
        if (httpPost != null && !httpPost.getHttpPost().isAborted()) {
            httpPost.getHttpPost().abort();
        }
        try {
            if (finishReceiver != null)
                unregisterReceiver(finishReceiver);
        }

        catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same page name is used in onResume, so the analytics can pair the start and end of
        // the page.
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
