package com.bravavan._ui.p_center.address;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.utils.TT;

class ReceiveAddress_List$3 implements Response.ErrorListener {
    final ReceiveAddress_List list;

    ReceiveAddress_List$3(ReceiveAddress_List fragment) {
        list = fragment;
    }

    /**
     * A transport failure posts no handler message, so the current list stays as it was.
     */
    public void onErrorResponse(VolleyError error) {
        TT.showShort(list.getActivity(), "网络异常");
    }
}
