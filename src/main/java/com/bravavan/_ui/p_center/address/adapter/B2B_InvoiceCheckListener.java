/*
 * On click, posts message 102 to the invoice adapter's handler with the row position in obj and,
 * in arg1, the row's checked state from bind time.
 */
package com.bravavan._ui.p_center.address.adapter;

import android.os.Message;
import android.view.View;

class B2B_InvoiceCheckListener implements View.OnClickListener {
    final  int position;
    final boolean isChecked;
    final B2B_InvoiceListAdapter adapter;
    B2B_InvoiceCheckListener(B2B_InvoiceListAdapter adapter,int position,boolean isChecked){
        this.adapter=adapter;
        this.position=position;
        this.isChecked=isChecked;
    }
    @Override
    public void onClick(View view) {
        Message msg = new Message();
        msg.what = 102;
        msg.obj = position;
        // 1 means checked and 0 means not; the value is fixed when the listener is built, so only
        // a rebind updates it.
        msg.arg1 = isChecked?1:0;
        adapter.handler.sendMessage(msg);
    }
}
