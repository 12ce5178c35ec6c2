/*
 * Caches the nine views of a typeShipped row, filled by ButterKnife in the constructor; its payBtn
 * opens the cancel screen, and its detail area opens the order detail.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

       /***************** 买家已付款 *****************/
       class P_Center_B2C_OrderListAdapter$ViewHolder_yifukuan {
               TextView orderNum;
               TextView time;
               TextView orderTotal;
           TextView payBtn;
           LinearLayout orderDetails;
           TextView orderState;
           ListView goodsList;
           TextView brand;
           TextView freight;
               public P_Center_B2C_OrderListAdapter$ViewHolder_yifukuan(View view) {
                   ButterKnife.inject(this,view);
               }
       }
