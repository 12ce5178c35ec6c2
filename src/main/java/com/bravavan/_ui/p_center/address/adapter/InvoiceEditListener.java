/*
 * On click, posts message 103 to the SsoInvoice adapter's handler with the row position, boxed as
 * an Integer, in obj, for the handler to act on.
 */
package com.bravavan._ui.p_center.address.adapter;

import android.os.Message;
import android.view.View;

class InvoiceEditListener implements View.OnClickListener {
    final  int position;
    final InvoiceListAdapter adapter;
    InvoiceEditListener(InvoiceListAdapter adapter,int position){
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View view) {
        Message msg = new Message();
        msg.what = 103;
        msg.obj = position;
        adapter.handler.sendMessage(msg);
    }
}
