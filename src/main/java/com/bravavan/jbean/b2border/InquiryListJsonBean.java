/*
 * Holds one inquiry as a list entry: id, serial, creation date, status and total, the recipient's
 * phone, tel and address parts, its CmallInquiryItem lines and a CmallInquiryItemMatch list. Every
 * field is a plain stored value, and setters keep the argument as given, so nothing keeps
 * fulladdress in step with province, city, district and address.
 */
package com.bravavan.jbean.b2border;

import java.util.Date;
import java.util.List;

public class InquiryListJsonBean {

	private String	inquiryid;
	private String	inquiryserial;
	/**
	 * The Date is shared by reference: getCreatedate returns the stored object, so mutating it
	 * alters this entry.
	 */
	private Date	createdate;
	private String 	status;
	/**
	 * The total is a String, so no numeric scale applies, and text comparison puts "9" after "10".
	 */
	private String 	inquirytotal;
	private List<CmallInquiryItem> items;
	private String 	telephone;
	private String 	recipint;
	private String 	province;
	private String 	city;
	private String 	district;
	private String 	address;
	private String 	fulladdress;
	private String 	tel;
	public String getInquiryid() {
		return inquiryid;
	}
	public String getInquiryserial() {
		return inquiryserial;
	}
	public Date getCreatedate() {
		return createdate;
	}
	public String getStatus() {
		return status;
	}
	public String getInquirytotal() {
		return inquirytotal;
	}
	public List<CmallInquiryItem> getItems() {
		return items;
	}
	public String getTelephone() {
		return telephone;
	}
	public String getRecipint() {
		return recipint;
	}
	public String getProvince() {
		return province;
	}
	public String getCity() {
		return city;
	}
	public String getDistrict() {
		return district;
	}
	public String getAddress() {
		return address;
	}
	public String getFulladdress() {
		return fulladdress;
	}
	public String getTel() {
		return tel;
	}
	public void setInquiryid(String inquiryid) {
		this.inquiryid = inquiryid;
	}
	public void setInquiryserial(String inquiryserial) {
		this.inquiryserial = inquiryserial;
	}
	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setInquirytotal(String inquirytotal) {
		this.inquirytotal = inquirytotal;
	}
	public void setItems(List<CmallInquiryItem> items) {
		this.items = items;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public void setRecipint(String recipint) {
		this.recipint = recipint;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setFulladdress(String fulladdress) {
		this.fulladdress = fulladdress;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	
	/**
	 * Declared after the other accessors but behaves like any field: it starts null and is
	 * unrelated to items.
	 */
	private List<CmallInquiryItemMatch> ctems;

	public List<CmallInquiryItemMatch> getCtems() {
		return ctems;
	}

	public void setCtems(List<CmallInquiryItemMatch> ctems) {
		this.ctems = ctems;
	}
	
}
