/*
 * Shows the order number and a list of cancel reasons, keeps the tapped row as the adapter's
 * selection, and on submit sends the order number with the chosen reason to one of two endpoints
 * picked by the status extra. The reasons come from a string array resource. The adapter holds
 * both the selected position and the text typed for the last row, so cancelOrder reads both from
 * it. The screen closes only when the server answers result "1"; any other answer or a network
 * error leaves it open with a toast.
 */
package com.bravavan._ui.p_center.b2c;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan._ui.p_center.b2c.adapter.P_CancelOrder_Reason_ListAdapter;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.BaseBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.StringUtil;
import com.bravavan.utils.TT;

import java.util.HashMap;
import java.util.Map;

/**
 * 取消订单: the buyer picks a reason (the last one takes his own words). An unpaid order (status 1) is
 * cancelled at once; a paid one (status 2) gets a cancel request that the seller handles. Extras "orderNum"
 * and "status" (int).
 */
public class P_CancelOrder extends RootbaseFragmentActivity implements View.OnClickListener {

    /**
     * Holds the selected position and the custom text; cancelOrder reads both from here rather
     * than from the list view.
     */
    P_CancelOrder_Reason_ListAdapter adapter;
    String[] reasons;
    private String orderNum;
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p_center_b2c_cancel_order);
        setHeaderName("取消订单", this, true);
        orderNum = getIntent().getStringExtra("orderNum");
        // Defaults to 1 when the extra is missing, so an intent without it goes to the plain
        // cancel endpoint.
        status = getIntent().getIntExtra("status", 1);
        ((TextView) findViewById(R.id.cancel_order_num)).setText(StringUtil.tcGray("订单编号：", orderNum));
        reasons = getResources().getStringArray(R.array.cancel_order_reasons);
        adapter = new P_CancelOrder_Reason_ListAdapter(this, reasons);
        ListView reasonList = (ListView) findViewById(R.id.cancel_order_reason_list);
        reasonList.setAdapter(adapter);
        reasonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter only records the position; notifyDataSetChanged redraws the rows so
                // the mark moves to the tapped one.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.cancel_order_submit).setOnClickListener(this);
    }

    /**
     * 取消订单 (status 1) or 申请取消 (status 2), with the chosen reason.
     */
    final void cancelOrder() {
        int position = adapter.getSelectedPosition();
        // Only the last row uses typed text. With five reasons, position 4 reads getCustomReason()
        // trimmed, and positions 0 to 3 send the resource string as it is.
        String reason = position == reasons.length - 1 ? adapter.getCustomReason().trim() : reasons[position];
        // Returns before the loading dialog opens, so an empty or all-blank typed reason never
        // reaches the server.
        if (StringUtil.isEmpty(reason)) {
            TT.showShort(this, "请填写取消原因");
            return;
        }
        showLoadDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNum", orderNum);
        params.put("reason", reason);
        // Any status other than 2, including the default 1, goes to cancelOrderUrl.
        String url = status == 2 ? InterfaceURL.cancelOrderPayUrl : InterfaceURL.cancelOrderUrl;
        addToRequestQueue(new JsonBeanRequest<BaseBean>(url, params, BaseBean.class, new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                // Both listeners dismiss the dialog opened above, so it closes whatever the
                // outcome.
                dismissLoadDialog();
                TT.showShort(P_CancelOrder.this, response.getMsg());
                // The server's msg is shown either way, but the page closes only on result "1".
                if ("1".equals(response.getResult())) {
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissLoadDialog();
                TT.showShort(P_CancelOrder.this, "网络异常，请稍后再试");
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmb_h_back:
                finish();
                break;
            case R.id.cancel_order_submit:
                cancelOrder();
                break;
        }
    }
}
