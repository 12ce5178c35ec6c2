/*
 * Binds a new phone to the logged-in member in two requests. The code button asks
 * sendVerificationCodeUrl with type "2", and submit sends phone and code to phoneRegisterUrl. post
 * turns each reply into a success or failure message with the codes the caller chose. The handler
 * shows the text, and on what 1 it saves the phone, broadcasts "account_safe_finish_broad" and
 * closes. P_Center_BindPhone_modify reuses all of this.
 */
package com.bravavan._ui.p_center.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan.base.Constants;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.base.SystemInfo;
import com.bravavan.jbean.BaseBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.TT;
import com.bravavan.utils.ValidationUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户安全===>绑定手机：验证码发到新手机，凭验证码绑定（phoneRegisterUrl：已登录会员只带手机和验证码）；
 * 成功后连同账户安全页一起关闭
 */
public class P_Center_BindPhone_new extends RootbaseFragmentActivity implements View.OnClickListener {

	/**
	 * Not filled in here. The subclass uses it to show the phone currently bound.
	 */
	TextView currentView;
	EditText phoneView;
	EditText codeView;

	/** 1 绑定成功，其余提示服务器的消息 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog opened in post is closed for every message, code request or bind.
			dismissLoadDialog();
			TT.showShort(P_Center_BindPhone_new.this, msg.obj.toString());
			if (msg.what == 1) {
				// Saves the field's text when the reply arrives, which is the phone that was just
				// bound.
				SystemInfo.getInstance(P_Center_BindPhone_new.this).setPhone(phoneView.getText().toString());
				// Receivers of this action close the account-safety page, so both pages close
				// together.
				sendBroadcast(new Intent("account_safe_finish_broad"));
				finish();
			}
		}
	};

	/**
	 * success and failure are the message codes for the handler. Only the bind request passes 1,
	 * which the handler treats as bound.
	 */
	private void post(String url, Map<String, String> params, final int success, final int failure) {
		showLoadDialog();
		addToRequestQueue(new JsonBeanRequest<BaseBean>(url, params, BaseBean.class, new Response.Listener<BaseBean>() {
			@Override
			public void onResponse(BaseBean response) {
				// Result "1" selects success. The server's message is shown in either case.
				handler.sendMessage(handler.obtainMessage("1".equals(response.getResult()) ? success : failure, response.getMsg()));
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network errors use the failure code, so the page always stays open after one.
				handler.sendMessage(handler.obtainMessage(failure, "服务器异常"));
			}
		}));
	}

	@Override
	public void onClick(View v) {
		String phone = phoneView.getText().toString();
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		switch (v.getId()) {
		case R.id.mmb_h_back:
			finish();
			break;
		case R.id.bind_phone_getCode:
			if (!ValidationUtil.isMobileNum(phone)) {
				TT.showShort(this, "请输入正确的手机号码");
			} else {
				// Type "2" asks for a code to bind a phone. Registration asks with "1".
				params.put("type", "2");
				post(InterfaceURL.sendVerificationCodeUrl, params, Constants.BindPhone_New.getAuthSuccess, Constants.BindPhone_New.getAuthFailure);
			}
			break;
		case R.id.bind_phone_submit:
			String code = codeView.getText().toString();
			if (!ValidationUtil.isMobileNum(phone)) {
				TT.showShort(this, "请输入正确的手机号码");
			} else if (code.equals("")) {
				TT.showShort(this, "请输入验证码");
			} else {
				params.put("code", code);
				post(InterfaceURL.phoneRegisterUrl, params, 1, 2);// 手机+验证码，不带密码：给登录的会员绑定
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_center_bind_phone);
		setHeaderName("绑定手机", this, true);
		currentView = (TextView) findViewById(R.id.bind_phone_current);
		phoneView = (EditText) findViewById(R.id.bind_phone_phone);
		codeView = (EditText) findViewById(R.id.bind_phone_code);
		findViewById(R.id.bind_phone_getCode).setOnClickListener(this);
		findViewById(R.id.bind_phone_submit).setOnClickListener(this);
	}
}
