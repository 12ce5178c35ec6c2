/*
 * On click, posts message 71 to the receive-address adapter's handler with the row position, boxed
 * as an Integer, in obj.
 */
package com.bravavan._ui.p_center.address.adapter;

import android.os.Message;
import android.view.View;

class ReceiveEditListener implements View.OnClickListener {
    final  int position;
    final ReceiveAddressAdapter adapter;
    ReceiveEditListener(ReceiveAddressAdapter adapter,int position){
        this.adapter = adapter;
        this.position=position;
    }
    @Override
    public void onClick(View view) {
        Message msg = new Message();
        msg.what = 71;
        msg.obj = position;
        adapter.handler.sendMessage(msg);
    }
}
