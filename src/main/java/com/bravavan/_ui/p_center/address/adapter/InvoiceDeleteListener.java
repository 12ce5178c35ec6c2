/*
 * On click, posts message 104 to the SsoInvoice adapter's handler with the row position, boxed as
 * an Integer, in obj, for the handler to act on.
 */
package com.bravavan._ui.p_center.address.adapter;

import android.os.Message;
import android.view.View;

class InvoiceDeleteListener implements View.OnClickListener {
    final  int position;
    final InvoiceListAdapter adapter;
    InvoiceDeleteListener(InvoiceListAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View view) {
        Message msg = new Message();
        msg.what = 104;
        msg.obj = position;
        adapter.handler.sendMessage(msg);
    }
}
