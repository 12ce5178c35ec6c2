/*
 * Phone registration in two steps: request a code for the phone, then submit phone, code and
 * password. Both requests answer on Volley callbacks, which only turn the reply into a message for
 * the handler. The handler closes the loading dialog and then either shows a message or finishes
 * with a result for the caller. Whether the page registers a plain account or registers and binds
 * a third-party one depends only on the "platFormId" extra read in onCreate.
 */
package com.bravavan._ui.p_center;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan.base.Constants;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.p_center.LoginReturnBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.DESUtil;
import com.bravavan.utils.TT;
import com.bravavan.utils.ValidationUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机注册：获取验证码后注册。由 Login 打开时返回 3（username、password，Login 随即登录）；
 * 由 BindAccount 打开时（platFormId）注册并绑定第三方账号，返回 5（ssoMember）。
 */
public class Register extends RootbaseFragmentActivity implements View.OnClickListener {

	EditText phoneView;
	EditText codeView;
	EditText passwordView;
	private String platFormId;

	/**
	 * Every message closes the loading dialog first. Failure and code messages carry the text to
	 * show in obj, and the two success messages carry the LoginReturnBean.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadDialog();
			switch (msg.what) {
			case Constants.Register.getAuthSuccess:
			case Constants.Register.getAuthFailure:
			case Constants.Register.registerFailure:
			case Constants.Register.registerAndBindFailure:
				// A successful code request only shows the server's message, and the page stays
				// open for the code to be typed.
				TT.showShort(Register.this, msg.obj.toString());
				break;
			case Constants.Register.registerSuccess:
				LoginReturnBean result = (LoginReturnBean) msg.obj;
				Intent intent = new Intent();
				intent.putExtra("username", result.getMember().getLoginName());
				// The password is read from the field again when the reply arrives. Login receives
				// the typed text, not the DES form that was sent.
				intent.putExtra("password", passwordView.getText().toString());
				setResult(3, intent);
				finish();
				break;
			case Constants.Register.registerAndBindSuccess:
				Intent intent2 = new Intent();
				// The whole reply bean goes back to the caller under "ssoMember" with result 5.
				intent2.putExtra("ssoMember", (LoginReturnBean) msg.obj);
				setResult(5, intent2);
				finish();
				break;
			}
		}
	};

	private void sendCode() {
		String phone = phoneView.getText().toString();
		if (!ValidationUtil.isMobileNum(phone)) {
			TT.showShort(this, "请输入正确的手机号码");
			return;
		}
		showLoadDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		// Type "1" asks for a registration code. The phone-binding page asks with type "2" on the
		// same URL.
		params.put("type", "1");
		addToRequestQueue(new JsonBeanRequest<BaseBean>(InterfaceURL.sendVerificationCodeUrl, params, BaseBean.class,
				new Response.Listener<BaseBean>() {
					@Override
					public void onResponse(BaseBean response) {
						// Result "1" decides which message is sent, and the server's message goes
						// with either one.
						handler.sendMessage(handler.obtainMessage("1".equals(response.getResult())
								? Constants.Register.getAuthSuccess : Constants.Register.getAuthFailure, response.getMsg()));
					}
				}, errorListener));
	}

	/**
	 * Fields are checked in order (phone format, code, password), and only the first problem is
	 * shown. Nothing is sent until all three pass.
	 */
	private void register() throws Exception {
		String phone = phoneView.getText().toString();
		String code = codeView.getText().toString();
		String password = passwordView.getText().toString();
		if (!ValidationUtil.isMobileNum(phone)) {
			TT.showShort(this, "请输入正确的手机号码");
		} else if (code.equals("")) {
			TT.showShort(this, "请输入验证码");
		} else if (password.equals("")) {
			TT.showShort(this, "密码不能为空");
		} else {
			showLoadDialog();
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", phone);
			params.put("code", code);
			// DESUtil.encrypt may throw, which is why the method declares Exception and onClick
			// catches it.
			params.put("password", DESUtil.encrypt(password));
			// The extra is only added when the page was opened for binding, and that also makes
			// the server register and bind in one request.
			if (platFormId != null)
				params.put("platFormId", platFormId);
			addToRequestQueue(new JsonBeanRequest<LoginReturnBean>(InterfaceURL.phoneRegisterUrl, params, LoginReturnBean.class,
					new Response.Listener<LoginReturnBean>() {
						@Override
						public void onResponse(LoginReturnBean response) {
							// platFormId is only set in onCreate, so this gives the same answer as
							// when the request was built.
							boolean bind = platFormId != null;
							if ("1".equals(response.getResult())) {
								handler.sendMessage(handler.obtainMessage(bind ? Constants.Register.registerAndBindSuccess
										: Constants.Register.registerSuccess, response));
							} else {
								handler.sendMessage(handler.obtainMessage(bind ? Constants.Register.registerAndBindFailure
										: Constants.Register.registerFailure, response.getMsg()));
							}
						}
					}, errorListener));
		}
	}

	private Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			// Both requests share this listener, so a network failure while asking for a code also
			// shows "服务器异常" through the registerFailure case.
			handler.sendMessage(handler.obtainMessage(Constants.Register.registerFailure, "服务器异常"));
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mmb_h_back:
			finish();
			break;
		case R.id.register_getCode:
			sendCode();
			break;
		case R.id.register_submit:
			// An encryption failure is only logged, and no request is sent.
			try {
				register();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.register_agreement:
			startActivity(new Intent(this, Agreement.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_center_register);
		setHeaderName("手机注册", this, true);
		platFormId = getIntent().getStringExtra("platFormId");
		phoneView = (EditText) findViewById(R.id.register_phone);
		codeView = (EditText) findViewById(R.id.register_code);
		passwordView = (EditText) findViewById(R.id.register_password);
		findViewById(R.id.register_getCode).setOnClickListener(this);
		findViewById(R.id.register_submit).setOnClickListener(this);
		findViewById(R.id.register_agreement).setOnClickListener(this);
	}
}
