/*
 * Shows the after-sale details of one order. onCreate reads the order number from the "orderNum"
 * extra, shows it in the header line and calls loadAfterSaleInfo. That method posts the number to
 * afterSaleInfoUrl, and on result "1" passes the reply to showAfterSale. showAfterSale writes the
 * application summary and fills the log list with P_AfterSale_Log_ListAdapter.
 */
package com.bravavan._ui.p_center.b2c;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.p_center.b2c.adapter.P_AfterSale_Log_ListAdapter;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.order.OrderAfterSaleInfoResultBean;
import com.bravavan.jbean.order.XmallFinanceAfsalerOrder;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.TT;

import java.util.HashMap;
import java.util.Map;

/**
 * 售后详情 of the order in the "orderNum" extra: the after-sale application (number, reason, refund) and
 * the order's log.
 */
public class P_AfterSale extends RootbaseFragmentActivity implements View.OnClickListener {

    private String orderNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_center_b2c_after_sale);
        setHeaderName("售后详情", this, true);
        // A missing extra leaves orderNum null, and null is then what is shown and sent.
        orderNum = getIntent().getStringExtra("orderNum");
        ((TextView) findViewById(R.id.after_sale_order_num)).setText(StringUtil.tcGray("订单编号：", orderNum));
        loadAfterSaleInfo();
    }

    /**
     * The loading dialog opened here is closed on every outcome, before any message or drawing.
     */
    final void loadAfterSaleInfo() {
        showLoadDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNum", orderNum);
        addToRequestQueue(new JsonBeanRequest<OrderAfterSaleInfoResultBean>(InterfaceURL.afterSaleInfoUrl, params,
                OrderAfterSaleInfoResultBean.class, new Response.Listener<OrderAfterSaleInfoResultBean>() {
            @Override
            public void onResponse(OrderAfterSaleInfoResultBean response) {
                dismissLoadDialog();
                // On any other result only the server's message is shown, and the fields stay as
                // the layout defines them.
                if ("1".equals(response.getResult())) {
                    showAfterSale(response);
                } else {
                    TT.showShort(P_AfterSale.this, response.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadDialog();
                TT.showShort(P_AfterSale.this, "网络异常，请稍后再试");
            }
        }));
    }

    /**
     * An answer without an application still fills the log list. The summary then reads "暂无售后申请"
     * instead of number, reason and refund.
     */
    final void showAfterSale(OrderAfterSaleInfoResultBean info) {
        XmallFinanceAfsalerOrder afOrder = info.getAfOrder();
        TextView afText = (TextView) findViewById(R.id.after_sale_info);
        if (afOrder == null) {
            afText.setText("暂无售后申请");
        } else {
            // Values are joined as returned, one per line. A null reason or refund appears as the
            // text "null", and the refund total gets a ¥ in front with no formatting.
            afText.setText("售后单号：" + afOrder.getAfOrderNum() + "\n申请原因：" + afOrder.getReason()
                    + "\n退款金额：¥" + afOrder.getRefundTotal());
        }
        ((ListView) findViewById(R.id.after_sale_log_list)).setAdapter(new P_AfterSale_Log_ListAdapter(this,
                info.getAfOrderLogList(), R.layout.p_center_b2c_after_sale_log_item));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmb_h_back:
                finish();
                break;
        }
    }
}
