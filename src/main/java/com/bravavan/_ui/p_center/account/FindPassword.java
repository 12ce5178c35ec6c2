/*
 * Resets a forgotten password with a code sent to the phone. onClick reads the phone and builds
 * the shared parameter map on every click. The code button posts it to findPasswordSendCodeUrl,
 * and submit adds the code and the DES-encrypted new password and posts to resetPasswordUrl. post
 * owns the loading dialog and turns each reply into message 1 or 2 for the handler.
 */
package com.bravavan._ui.p_center.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.BaseBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.DESUtil;
import com.bravavan.utils.TT;
import com.bravavan.utils.ValidationUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码：验证码发到绑定的手机，凭验证码设置新密码
 */
public class FindPassword extends RootbaseFragmentActivity implements View.OnClickListener {

	EditText phoneView;
	EditText codeView;
	EditText passwordView;

	/** 1 重置成功（关闭页面），2 提示服务器的消息 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadDialog();
			TT.showShort(FindPassword.this, msg.obj.toString());
			if (msg.what == 1)
				finish();
		}
	};

	/**
	 * finishOnSuccess marks the request whose success should close the page. Only the reset
	 * request sets it.
	 */
	private void post(String url, Map<String, String> params, final boolean finishOnSuccess) {
		showLoadDialog();
		addToRequestQueue(new JsonBeanRequest<BaseBean>(url, params, BaseBean.class, new Response.Listener<BaseBean>() {
			@Override
			public void onResponse(BaseBean response) {
				boolean ok = "1".equals(response.getResult());
				// A successful code request still sends 2, because only a successful reset with
				// finishOnSuccess true gives 1. For example, ok with finishOnSuccess false gives
				// 2, and the page only shows the message.
				handler.sendMessage(handler.obtainMessage(ok && finishOnSuccess ? 1 : 2, response.getMsg()));
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network errors always give 2, so the page stays open and the dialog closes.
				handler.sendMessage(handler.obtainMessage(2, "服务器异常"));
			}
		}));
	}

	@Override
	public void onClick(View v) {
		String phone = phoneView.getText().toString();
		// The map is built even for the back button, where it is simply dropped.
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		switch (v.getId()) {
		case R.id.mmb_h_back:
			finish();
			break;
		case R.id.find_pwd_getCode:
			if (!ValidationUtil.isMobileNum(phone)) {
				TT.showShort(this, "请输入正确的手机号码");
			} else {
				// Only the phone goes to the code request.
				post(InterfaceURL.findPasswordSendCodeUrl, params, false);
			}
			break;
		case R.id.find_pwd_submit:
			String code = codeView.getText().toString();
			String password = passwordView.getText().toString();
			if (!ValidationUtil.isMobileNum(phone)) {
				TT.showShort(this, "请输入正确的手机号码");
			} else if (code.equals("")) {
				TT.showShort(this, "请输入验证码");
			} else if (password.equals("")) {
				TT.showShort(this, "密码不能为空");
			} else {
				params.put("code", code);
				// Encryption happens before post, so a failure breaks out of the switch before any
				// dialog opens or request is sent.
				try {
					params.put("password", DESUtil.encrypt(password));
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
				post(InterfaceURL.resetPasswordUrl, params, true);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_center_find_password);
		setHeaderName("找回密码", this, true);
		phoneView = (EditText) findViewById(R.id.find_pwd_phone);
		codeView = (EditText) findViewById(R.id.find_pwd_code);
		passwordView = (EditText) findViewById(R.id.find_pwd_password);
		findViewById(R.id.find_pwd_getCode).setOnClickListener(this);
		findViewById(R.id.find_pwd_submit).setOnClickListener(this);
	}
}
