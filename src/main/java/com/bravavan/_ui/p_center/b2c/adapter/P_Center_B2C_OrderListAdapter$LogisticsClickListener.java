package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Intent;
import android.view.View;

import com.bravavan._ui.p_center.b2c.LogisticsInfo;
import com.bravavan.jbean.order.BuyOrderListJsonBean;

/**
 * Opens LogisticsInfo for this order. The extra com carries the carrier (getLogisticsId()) and nu
 * the tracking number (getLogisticsNum()), the pairing the lookup sends as id and postid.
 */
class P_Center_B2C_OrderListAdapter$LogisticsClickListener implements View.OnClickListener {
    final P_Center_B2C_OrderListAdapter adapter;
    final BuyOrderListJsonBean order;

    P_Center_B2C_OrderListAdapter$LogisticsClickListener(P_Center_B2C_OrderListAdapter adapter, BuyOrderListJsonBean order) {
        super();
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.contextRef.get(), LogisticsInfo.class);
        intent.putExtra("company", this.order.getLogisticsCompanay());
        intent.putExtra("com", this.order.getLogisticsId());
        intent.putExtra("nu", this.order.getLogisticsNum());
        this.adapter.contextRef.get().startActivity(intent);
    }
}
