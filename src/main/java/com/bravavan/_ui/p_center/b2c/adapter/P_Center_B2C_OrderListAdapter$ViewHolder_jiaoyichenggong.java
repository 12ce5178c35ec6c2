/*
 * Caches the ten views of a typeCompleted row, filled by ButterKnife in the constructor; unlike
 * the typeAwaitingReview holder it has no payBtn, so this row gets no comment listener.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

       /***************** 交易成功 *****************/
       class P_Center_B2C_OrderListAdapter$ViewHolder_jiaoyichenggong {
               TextView orderNum;
               TextView time;
               TextView orderTotal;
           TextView chakanshouhouBtn;
           TextView logisticsBtn;
           ListView goodsList;
           LinearLayout orderDetails;
           TextView orderState;
           TextView brand;
           TextView freight;
               public P_Center_B2C_OrderListAdapter$ViewHolder_jiaoyichenggong(View view) {
                   ButterKnife.inject(this,view);
               }
       }
