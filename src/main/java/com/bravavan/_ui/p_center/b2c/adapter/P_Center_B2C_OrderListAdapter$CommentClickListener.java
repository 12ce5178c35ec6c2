/*
 * Opens P_Center_Comment for the captured order, handing over the whole order bean rather than
 * only its number.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Intent;
import android.view.View;

import com.bravavan._ui.p_center.b2c.P_Center_Comment;
import com.bravavan.jbean.order.BuyOrderListJsonBean;

class P_Center_B2C_OrderListAdapter$CommentClickListener implements View.OnClickListener {
    final P_Center_B2C_OrderListAdapter adapter;
    final BuyOrderListJsonBean order;

    P_Center_B2C_OrderListAdapter$CommentClickListener(P_Center_B2C_OrderListAdapter adapter, BuyOrderListJsonBean order) {
        super();
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.contextRef.get(), P_Center_Comment.class);
        // This putExtra call compiles only if BuyOrderListJsonBean is Serializable or Parcelable,
        // so the bean's type has to stay one of those; the other listeners pass only strings and
        // numbers.
        intent.putExtra("orderBean", this.order);
        this.adapter.contextRef.get().startActivity(intent);
    }
}
