package com.bravavan._ui.p_center.address;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.bravavan.R;
import com.bravavan.jbean.order.SsoMemberAddress;
import com.bravavan.jbean.p_center.AddressListResultBean;

import java.io.Serializable;

/**
 * Every message first dismisses the load dialog, whatever its code.
 */
class ReceiveAddress_List$4 extends Handler {
    final ReceiveAddress_List list;

    ReceiveAddress_List$4(ReceiveAddress_List fragment) {
        list = fragment;
    }

    public void handleMessage(Message msg) {
        list.dismissLoadDialog();
        switch (msg.what) {
            case 1://返回地址
                Intent intent = new Intent();
                // msg.obj carries the row position as text, parsed back into an index into
                // addressList.
                int i = Integer.parseInt(msg.obj.toString());
                intent.putExtra("address", (Serializable) list.addressList.get(i));
                list.getActivity().setResult(3, intent);
                list.getActivity().finish();
                return;
            case 64:
                list.addressList = ((AddressListResultBean) msg.obj).getMemberAddressList();
                // addressList must be assigned before initViews, which hands it to the adapter.
                list.initViews();
                return;
            case 65:
                // A non-success list result opens the edit form with no address.
                list.fragmentHelper.add(R.id.contentLayout, new ReceiveAddress_Edit(list.fragmentHelper, null, false), list.getFragmentManager());
                return;
            case 71://编辑
                int j = Integer.parseInt(msg.obj.toString());
                // The last argument is true only when this is the member's sole address.
                list.fragmentHelper.add(R.id.contentLayout, new ReceiveAddress_Edit(list.fragmentHelper, (SsoMemberAddress) list.addressList.get(j), list.addressList.size() == 1), list.getFragmentManager());
                return;
        }
    }
}
