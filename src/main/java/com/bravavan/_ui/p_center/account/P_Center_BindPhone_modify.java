/*
 * Change-the-bound-phone page. It is the binding page with a different title, plus one extra
 * request to findMemberInfoUrl that shows the member's current phone, masked. Code sending and
 * binding run exactly as in the parent class.
 */
package com.bravavan._ui.p_center.account;

import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bravavan.jbean.p_center.LoginReturnBean;
import com.bravavan.network.InterfaceURL;
import com.bravavan.network.JsonBeanRequest;
import com.bravavan.utils.StringUtil;

/**
 * 账户安全===>修改绑定手机：先显示会员当前绑定的手机，换绑同“绑定手机”
 */
public class P_Center_BindPhone_modify extends P_Center_BindPhone_new {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The parent's onCreate sets the layout and finds currentView, so it must run before this
		// class sets the title and sends the request.
		super.onCreate(savedInstanceState);
		setHeaderName("修改绑定手机", this, true);
		// Null parameters: the request names no member, so the member is the one logged in.
		addToRequestQueue(new JsonBeanRequest<LoginReturnBean>(InterfaceURL.findMemberInfoUrl, null, LoginReturnBean.class,
				new Response.Listener<LoginReturnBean>() {
					@Override
					public void onResponse(LoginReturnBean response) {
						// The current phone is only shown for result "1" with a non-empty phone.
						// StringUtil.hidePhoneNum gives the text shown instead of the full number.
						if ("1".equals(response.getResult()) && !StringUtil.isEmpty(response.getMember().getPhone())) {
							currentView.setText("当前绑定手机：" + StringUtil.hidePhoneNum(response.getMember().getPhone()));
							currentView.setVisibility(View.VISIBLE);
						}
					}
				}, new Response.ErrorListener() {
					// On an error the current-phone line is simply not shown, and no message
					// appears.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				}));
	}
}
