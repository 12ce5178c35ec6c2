/*
 * Takes the order number from the intent's orderNum extra, shows it at once and posts it to the
 * offline-pay endpoint. A result of "1" fills in the amount, bank, account holder, account number
 * and remark, and replaces the order number with the server's. Any other result shows the server's
 * message. The loading dialog closes on every outcome, and onClick handles only the header's back
 * id.
 */
package com.bravavan._ui.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.order.OfflinePayResultBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.TT;

import java.util.HashMap;
import java.util.Map;

/**
 * 线下支付: the bank account to transfer the order's amount to.
 */
public class PayOffline extends RootbaseFragmentActivity implements View.OnClickListener {

    /**
     * Set in onCreate before loadPayInfo reads it.
     */
    private String orderNum;

    private void loadPayInfo() {
        showLoadDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNum", orderNum);
        JsonBeanRequest<OfflinePayResultBean> request = new JsonBeanRequest<OfflinePayResultBean>(
                InterfaceURL.offlinePayUrl, params, OfflinePayResultBean.class, new Response.Listener<OfflinePayResultBean>() {
            @Override
            public void onResponse(OfflinePayResultBean result) {
                dismissLoadDialog();
                // Only "1" counts as success; otherwise the views stay as onCreate left them.
                if (result.getResult().equals("1")) {
                    ((TextView) findViewById(R.id.pay_offline_ordernum)).setText(result.getOrderNum());
                    ((TextView) findViewById(R.id.pay_offline_amount)).setText(result.getOrderTotal());
                    ((TextView) findViewById(R.id.pay_offline_bankname)).setText(result.getBankName());
                    ((TextView) findViewById(R.id.pay_offline_accountname)).setText(result.getAccountName());
                    ((TextView) findViewById(R.id.pay_offline_bankaccount)).setText(result.getBankAccount());
                    ((TextView) findViewById(R.id.pay_offline_remark)).setText(result.getRemark());
                } else {
                    TT.showShort(PayOffline.this, result.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadDialog();
                // A failed request gets a fixed message, and the screen keeps only the order
                // number.
                TT.showShort(PayOffline.this, "数据异常，请稍后再试");
            }
        });
        addToRequestQueue(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmb_h_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_offline);
        setHeaderName("线下支付", this, true);
        orderNum = getIntent().getStringExtra("orderNum");
        ((TextView) findViewById(R.id.pay_offline_ordernum)).setText(orderNum);
        loadPayInfo();
    }
}
