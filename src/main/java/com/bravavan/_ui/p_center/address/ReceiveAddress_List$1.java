package com.bravavan._ui.p_center.address;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ReceiveAddress_List$1 implements AdapterView.OnItemClickListener {
    final ReceiveAddress_List list;

    ReceiveAddress_List$1(ReceiveAddress_List fragment) {
        list = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        Intent intent = new Intent();
        // The list position indexes addressList directly, so adapter rows must stay in addressList
        // order.
        intent.putExtra("address", (Serializable) list.addressList.get(position));
        // Same reply as handler message 1: result code 3 with the address under "address".
        list.getActivity().setResult(3, intent);
        list.getActivity().finish();
    }
}
