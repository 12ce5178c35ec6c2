/*
 * Turns the login response into a handler message for BindOldAccount. Result "1" sends the member
 * id as a string in message 1, which starts the bind step; anything else sends the msg text as
 * message 2 for a toast.
 */
package com.bravavan._ui.p_center;

import android.os.Message;
import android.util.Log;

import com.android.volley.Response;
import com.bravavan.jbean.p_center.LoginReturnBean;

class LoginResponseListener implements Response.Listener<LoginReturnBean> {

	final BindOldAccount activity;

	LoginResponseListener(BindOldAccount activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(LoginReturnBean response) {
		Log.e("TAG", response.getMsg());
		Message message = new Message();
		if (response.getResult().equals("1")) {
			message.what = 1;
			message.obj = response.getMember().getMemberId().toString();
			activity.handler.sendMessage(message);
		} else {
			message.what = 2;
			message.obj = response.getMsg();
			activity.handler.sendMessage(message);
		}
	}
}
