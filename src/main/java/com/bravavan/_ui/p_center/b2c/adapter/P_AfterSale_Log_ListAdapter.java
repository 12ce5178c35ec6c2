/*
 * Shows after-sale operation log rows, each with the operator name followed by a full-width colon,
 * the operation time in parentheses, and the remark text.
 */
package com.bravavan._ui.p_center.b2c.adapter;

import android.content.Context;

import com.bravavan.R;
import com.bravavan._ui.home.b2b.utils.CommonAdapter;
import com.bravavan._ui.home.b2b.utils.ViewHolder;
import com.bravavan.jbean.order.XmallFinanceAfLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class P_AfterSale_Log_ListAdapter extends CommonAdapter<XmallFinanceAfLog> {

    private List<XmallFinanceAfLog> logs;

    public P_AfterSale_Log_ListAdapter(Context context, List<XmallFinanceAfLog> logs,int layoutId) {
        super(context, logs, layoutId);
        this.logs = logs;

    }


    @Override
    public void convert(ViewHolder viewHolder, final XmallFinanceAfLog log) {

        // A new formatter is made on every bind; it prints to the minute, so seconds are dropped.
        DateFormat dateFormat0 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        viewHolder.setText(R.id.activity_p_after_sales_record_item_name_tv,
                log.getOperateUsername() + "：");

        viewHolder.setText(R.id.activity_p_after_sales_record_item_date_tv,
                "(" + dateFormat0.format(log.getOperateDate()) + ")");

        viewHolder.setText(R.id.activity_p_after_sales_record_item_msg_tv,
                log.getRemark() );

    }


}
