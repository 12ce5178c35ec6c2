/*
 * Read-only answer of the token step: the access_token and openid used to fetch the profile.
 */
package com.bravavan.jbean.thridpartlogin;

/**
 * 微信授权 access_token 接口的返回
 */
public class WeChatAccess {

	private String access_token;
	private String openid;

	public String getAccess_token() {
		return access_token;
	}
	public String getOpenid() {
		return openid;
	}
}
