package com.bravavan._ui.p_center.address;

import android.os.Message;

import com.android.volley.Response;
import com.bravavan.jbean.p_center.AddressListResultBean;

class ReceiveAddress_List$2 implements Response.Listener<AddressListResultBean> {
    final ReceiveAddress_List list;

    ReceiveAddress_List$2(ReceiveAddress_List fragment) {
        list = fragment;
    }

    public void onResponse(AddressListResultBean bean) {
        // Only result "1" counts as success (code 64). Any other value posts 65, which opens an
        // empty edit form.
        if (bean.getResult().equals("1")) {
            Message msg = new Message();
            msg.what = 64;
            msg.obj = bean;
            list.handler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = 65;
            msg.obj = bean;
            list.handler.sendMessage(msg);
        }
    }
}
