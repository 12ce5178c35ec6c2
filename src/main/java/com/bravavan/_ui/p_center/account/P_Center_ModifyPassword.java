/*
 * Changes the login password of the logged-in member. modifyPassword checks the three fields,
 * DES-encrypts the old and new password and posts them to changePasswordUrl. The reply becomes
 * message 1 or 2 for the handler, which closes the dialog and shows the text. On 1 it also saves
 * the new password, broadcasts "account_safe_finish_broad" and closes the page.
 */
package com.bravavan._ui.p_center.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.base.SystemInfo;
import com.bravavan.jbean.BaseBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.DESUtil;
import com.bravavan.utils.TT;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户安全===>修改登录密码；成功后连同账户安全页一起关闭
 */
public class P_Center_ModifyPassword extends RootbaseFragmentActivity implements View.OnClickListener {

	EditText oldView;
	EditText newView;
	EditText confirmView;

	/** 1 修改成功，2 提示服务器的消息 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadDialog();
			TT.showShort(P_Center_ModifyPassword.this, msg.obj.toString());
			if (msg.what == 1) {
				// Saves the new password as typed, not encrypted, and reads it from the field when
				// the reply arrives.
				SystemInfo.getInstance(P_Center_ModifyPassword.this).setPassword(newView.getText().toString());
				// Receivers of this action close the account-safety page, so it closes together
				// with this one.
				sendBroadcast(new Intent("account_safe_finish_broad"));
				finish();
			}
		}
	};

	/**
	 * Encryption errors reach onClick's catch, where they are only logged.
	 */
	private void modifyPassword() throws Exception {
		String oldPwd = oldView.getText().toString();
		String newPwd = newView.getText().toString();
		// Either field left empty stops the request. The confirm field is only compared with the
		// new password, never checked for emptiness on its own.
		if (oldPwd.equals("") || newPwd.equals("")) {
			TT.showShort(this, "密码不能为空");
		} else if (!newPwd.equals(confirmView.getText().toString())) {
			TT.showShort(this, "两次输入的新密码不一致");
		} else {
			showLoadDialog();
			Map<String, String> params = new HashMap<String, String>();
			params.put("oldPassword", DESUtil.encrypt(oldPwd));
			params.put("newPassword", DESUtil.encrypt(newPwd));
			addToRequestQueue(new JsonBeanRequest<BaseBean>(InterfaceURL.changePasswordUrl, params, BaseBean.class,
					new Response.Listener<BaseBean>() {
						@Override
						public void onResponse(BaseBean response) {
							// Any result but "1" sends 2, which keeps the page open with the
							// server's message.
							handler.sendMessage(handler.obtainMessage("1".equals(response.getResult()) ? 1 : 2, response.getMsg()));
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							handler.sendMessage(handler.obtainMessage(2, "服务器异常"));
						}
					}));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mmb_h_back:
			finish();
			break;
		case R.id.modify_pwd_submit:
			try {
				modifyPassword();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_center_modify_password);
		setHeaderName("修改登录密码", this, true);
		oldView = (EditText) findViewById(R.id.modify_pwd_old);
		newView = (EditText) findViewById(R.id.modify_pwd_new);
		confirmView = (EditText) findViewById(R.id.modify_pwd_confirm);
		findViewById(R.id.modify_pwd_submit).setOnClickListener(this);
	}
}
