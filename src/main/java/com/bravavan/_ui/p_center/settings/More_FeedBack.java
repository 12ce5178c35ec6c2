/*
 * Feedback screen where the user enters a phone number and a message and submits them. The checks
 * in submitFeedback must pass before postFeedback sends the request. The server reply is turned
 * into a handler message. Code 1 thanks the user and closes the screen, and code 2 shows the
 * server's message. Analytics track the page between resume and pause.
 */
package com.bravavan._ui.p_center.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.R;
import com.bravavan.base.RootbaseFragmentActivity;
import com.bravavan.jbean.BaseBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.TT;
import com.bravavan.utils.ValidationUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈
 */
public class More_FeedBack extends RootbaseFragmentActivity implements View.OnClickListener {
	EditText feedbackTel;
	EditText feedbackContent;
	Button feedbackSubmit;

	/**
	 * Each message first dismisses the loading dialog shown by postFeedback, then reacts by its
	 * code.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissLoadDialog();
			switch (msg.what) {
				case 1:
					TT.showShort(More_FeedBack.this, "您的意见已提交");
					finish();
					break;
				case 2:
					TT.showShort(More_FeedBack.this, msg.obj.toString());
					break;
			}
		}
	};

	private void submitFeedback() {
		String phone = feedbackTel.getText().toString();
		String content = feedbackContent.getText().toString();
		// The checks run in order and stop at the first failure. For example, a bad phone number
		// with empty content shows only the phone message.
		if (!ValidationUtil.isMobileNum(phone)) {
			TT.showShort(More_FeedBack.this, "请输入正确的手机号码");
		} else if (content.equals("")) {
			TT.showShort(More_FeedBack.this, "请填写您的意见与建议");
		} else if (content.length() > 1000) {
			TT.showShort(More_FeedBack.this, "意见内容不得超过1000字符/500汉字");
		} else {
			postFeedback(phone, content);
		}
	}

	private void postFeedback(String phone, String content) {
		showLoadDialog();
		String feedbackUrl = InterfaceURL.feedBackUrl;
		Map<String, String> map = new HashMap<String, String>();
		map.put("phone", phone);
		map.put("content", content);
		map.put("source", "0");
		//发送请求
		addToRequestQueue(new JsonBeanRequest<BaseBean>(feedbackUrl, map, BaseBean.class, new Response.Listener<BaseBean>() {
			@Override
			public void onResponse(BaseBean o) {
				if (o.getResult().equals("1")) {
					// A result of "1" means success; any other result sends the server's msg text
					// to the user through code 2.
					handler.sendEmptyMessage(1);
				} else {
					Message handlerMessage = new Message();
					handlerMessage.what = 2;
					handlerMessage.obj = o.getMsg();
					handler.sendMessage(handlerMessage);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network failure only dismisses the dialog, leaving the entered text in place
				// for another try.
				dismissLoadDialog();
			}
		}));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mmb_h_back:
				finish();
				break;
			case R.id.feedback_submit:
				submitFeedback();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.more_feedback);
		setHeaderName("意见与建议", this, true);
		// Injection follows setContentView, so the ids resolve against the feedback layout.
		ButterKnife.inject(this);

		feedbackSubmit.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the bound views when the activity is destroyed.
		ButterKnife.reset((Object) this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("意见反馈");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("意见反馈");
		MobclickAgent.onResume(this);
	}

	// 不保存当前状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

}
