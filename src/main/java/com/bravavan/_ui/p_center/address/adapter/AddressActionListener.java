/*
 * Click listener that posts a Message to the address adapter's handler, with the action code
 * picked by the adapter in what and the row position, boxed as an Integer, in obj.
 */
package com.bravavan._ui.p_center.address.adapter;

import android.os.Message;
import android.view.View;

class AddressActionListener implements View.OnClickListener {
    final  int what;
    final  int obj;
    final P_ReceiveAddressAdapter adapter;
    AddressActionListener(P_ReceiveAddressAdapter adapter,int key,int position){
        this.adapter=adapter;
        this.what=key;
        this.obj=position;
    }
    @Override
    public void onClick(View view) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        adapter.handler.sendMessage(msg);
    }
}
