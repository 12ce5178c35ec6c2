/*
 * On click, posts message 103 to the invoice adapter's handler with the row position, boxed as an
 * Integer, in obj; the handler gives the code its meaning.
 */
package com.bravavan._ui.p_center.address.adapter;

import android.os.Message;
import android.view.View;

class B2B_InvoiceEditListener implements View.OnClickListener {
    final  int position;
    final B2B_InvoiceListAdapter adapter;
    B2B_InvoiceEditListener(B2B_InvoiceListAdapter adapter,int position){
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
