/*
 * Keeps the eleven views of a typeAwaitingReceipt row (status 3) so a recycled row skips the id
 * lookups; ButterKnife fills them in the constructor, and getView stores the holder as the row's
 * tag before reusing it.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

       /***************** 待确认收货 *****************/
       class P_Center_B2C_OrderListAdapter$ViewHolder_daiquerenshouhuo {
               TextView orderNum;
               TextView time;
               TextView orderTotal;
           TextView logisticsBtn;
           TextView payBtn;
           TextView shouhou;
           LinearLayout orderDetails;
           ListView goodsList;
           TextView orderState;
           TextView brand;
           TextView freight;
               public P_Center_B2C_OrderListAdapter$ViewHolder_daiquerenshouhuo(View view) {
                   ButterKnife.inject(this,view);
               }
	}
