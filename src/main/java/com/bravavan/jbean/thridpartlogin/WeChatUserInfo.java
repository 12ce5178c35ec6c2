/*
 * Read-only WeChat profile. sex is an int, 1 or 2 as documented, and it stays 0 when nothing sets
 * it; the other fields are strings and stay null when not set.
 */
package com.bravavan.jbean.thridpartlogin;

/**
 * 微信用户信息接口的返回
 */
public class WeChatUserInfo {

	private String openid;
	private String nickname;
	/** 1 男, 2 女 */
	private int sex;
	private String province;
	private String city;
	private String headimgurl;

	public String getOpenid() {
		return openid;
	}
	public String getNickname() {
		return nickname;
	}
	public int getSex() {
		return sex;
	}
	public String getProvince() {
		return province;
	}
	public String getCity() {
		return city;
	}
	public String getHeadimgurl() {
		return headimgurl;
	}
}
