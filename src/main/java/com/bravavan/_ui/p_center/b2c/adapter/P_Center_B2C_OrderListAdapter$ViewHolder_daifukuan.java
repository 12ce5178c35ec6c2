/*
 * Keeps the ten views of a typePendingPayment row so getView can refill a recycled row without
 * searching its view tree again; ButterKnife fills the fields in the constructor, and getView
 * stores the holder as the row's tag.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

/********** ViewHolder **********/
       /***************** 待付款 *****************/
       class P_Center_B2C_OrderListAdapter$ViewHolder_daifukuan {
               TextView orderNum;
               TextView orderTotal;
               TextView time;
               TextView orderState;
               TextView brand;
               TextView freight;
               ListView goodsList;
               LinearLayout orderDetail;
               TextView quxiaodingdanBtn;
               TextView payBtn;
               public P_Center_B2C_OrderListAdapter$ViewHolder_daifukuan(View view) {
                       ButterKnife.inject(this,view);
               }
       }
