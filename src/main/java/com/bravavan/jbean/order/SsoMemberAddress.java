/*
 * Serializable receive address of the member. Every field has a getter, and every field except
 * addressId has a setter, so an address built on the device keeps a null id. isDefault is a string
 * code rather than a boolean.
 */
package com.bravavan.jbean.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A receive address of the member. isDefault is "1" for the default address, "0" otherwise.
 */
public class SsoMemberAddress implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * With no setter, this is null on any object built with new and filled through the setters.
	 */
	private BigDecimal addressId;
	private String receiver;
	private String mobile;
	private String tel;
	private String zip;
	private String province;
	private String city;
	private String area;
	private String addressName;
	/**
	 * Kept apart from the parts: setFullAddress does not join province, city, area and
	 * addressName, and setting those parts does not update it.
	 */
	private String fullAddress;
	/**
	 * Compare with "1"; null and every other string mean the address is not the default.
	 */
	private String isDefault;

	public BigDecimal getAddressId() {
		return addressId;
	}
	public String getReceiver() {
		return receiver;
	}
	public String getMobile() {
		return mobile;
	}
	public String getTel() {
		return tel;
	}
	public String getZip() {
		return zip;
	}
	public String getProvince() {
		return province;
	}
	public String getCity() {
		return city;
	}
	public String getArea() {
		return area;
	}
	public String getAddressName() {
		return addressName;
	}
	public String getFullAddress() {
		return fullAddress;
	}
	public String getIsDefault() {
		return isDefault;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}
	public void setFullAddress(String fullAddress) {
		this.fullAddress = fullAddress;
	}
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
}
