/*
 * Serializable record of one third-party login account: the platform's user identifiers (openId,
 * unionId), profile fields, a stored credential, a creation time and a memberId that links it to a
 * platform member. Every String setter trims surrounding whitespace and passes null through
 * unchanged, so stored text never carries leading or trailing blanks. The Date and BigDecimal
 * setters store their argument as given.
 */
package com.bravavan.jbean.thridpartlogin;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 第三方登录 数据表
 */
public class Sso3PlatForm implements Serializable {
	/**
	 * Declared rather than computed, so changing the field set does not by itself change the
	 * serialization identifier.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * ID
	 */
	private String id;

	/**
	 * 存储接口调用凭据
	 */
	private String password;

	/**
	 * 唯一用户标识
	 */
	private String openId;

	/**
	 * 昵称
	 */
	private String nickName;

	/**
	 * 性别
	 */
	private String sex;

	private String province;

	private String city;

	/**
	 * 国家
	 */
	private String country;

	/**
	 * 用户头像地址
	 */
	private String headImgUrl;

	/**
	 * 创建时间
	 */
	private Date createDate;

	/**
	 * 平台用户名的外键
	 */
	private BigDecimal memberId;
	/**
	 * 微信平台用户的特有ID
	 */
	private String unionId;
	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this record.
	 */
	public Date getCreateDate() {
		return createDate;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public String getId() {
		return id;
	}

	public BigDecimal getMemberId() {
		return memberId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOpenId() {
		return openId;
	}

	public String getPassword() {
		return password;
	}

	public String getProvince() {
		return province;
	}

	public String getSex() {
		return sex;
	}

	public String getUnionId() {
		return unionId;
	}

	public void setCity(String city) {
		// Example of the shared trimming rule: " abc " is stored as "abc", "   " becomes the empty
		// string rather than null, and null stays null.
		this.city = city == null ? null : city.trim();
	}

	public void setCountry(String country) {
		this.country = country == null ? null : country.trim();
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl == null ? null : headImgUrl.trim();
	}

	public void setId(String id) {
		this.id = id == null ? null : id.trim();
	}



	/**
	 * Stored without trimming or copying; compare BigDecimal values with compareTo, since equals
	 * also checks scale (1 and 1.0 are not equal).
	 */
	public void setMemberId(BigDecimal memberId) {
		this.memberId = memberId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName == null ? null : nickName.trim();
	}

	public void setOpenId(String openId) {
		this.openId = openId == null ? null : openId.trim();
	}

	public void setPassword(String password) {
		this.password = password == null ? null : password.trim();
	}

	public void setProvince(String province) {
		this.province = province == null ? null : province.trim();
	}

	public void setSex(String sex) {
		this.sex = sex == null ? null : sex.trim();
	}

	public void setUnionId(String unionId) {
		this.unionId = unionId == null ? null : unionId.trim();
	}
}
