/*
 * On click, posts message 102 to the SsoInvoice adapter's handler with the row position in obj and
 * the bind-time checked state in arg1.
 */
package com.bravavan._ui.p_center.address.adapter;

import android.os.Message;
import android.view.View;

class InvoiceCheckListener implements View.OnClickListener {
    final  int position;
    final boolean isChecked;
    final InvoiceListAdapter adapter;
    InvoiceCheckListener(InvoiceListAdapter adapter,int position,boolean isChecked){
        this.adapter=adapter;
        this.position=position;
        this.isChecked=isChecked;
    }
    @Override
    public void onClick(View view) {
        Message msg = new Message();
        msg.what = 102;
        msg.obj = position;
        // arg1 is 1 for checked and 0 otherwise; the value was captured when the row was bound.
        msg.arg1 = isChecked?1:0;
        adapter.handler.sendMessage(msg);
    }
}
