/*
 * Holds one order as a list entry: id, serial, total, status and creation date; the receiver's
 * name, company, phone, tel, and an address split into province, city, district and street; and
 * its CmallOrderItem lines. Each getter returns its field, and each setter stores its argument
 * unchanged, so nothing trims text or checks that fields agree.
 */
package com.bravavan.jbean.b2border;

import java.util.Date;
import java.util.List;

public class OrderListJsonBean {

	/**
	 * Stored by reference, so mutating the returned Date changes this entry.
	 */
	private Date createdate;
	/**
	 * Keeps the caller's list object, so changes through getItems or the original reference affect
	 * the same list. It is null until set.
	 */
	private List<CmallOrderItem> items;
	private String orderid;
	private String orderserial;
	/**
	 * A String, so no numeric scale or rounding applies, and it is not computed from items.
	 */
	private String ordertotal;
	private String phone;
	/**
	 * Receiver fields here use a receive prefix, while OrderDetailJsonBean uses names such as
	 * address and city, so code moving data between the two must map each name itself.
	 */
	private String receiveaddress;
	private String receivecity;
	private String receivecompany;
	private String receivedistrict;
	private String receivename;
	private String receiveprovince;
	private String status;
	private String tel;
	public Date getCreatedate() {
		return createdate;
	}
	public List<CmallOrderItem> getItems() {
		return items;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getOrderserial() {
		return orderserial;
	}
	public String getOrdertotal() {
		return ordertotal;
	}
	public String getPhone() {
		return phone;
	}
	public String getReceiveaddress() {
		return receiveaddress;
	}
	public String getReceivecity() {
		return receivecity;
	}
	public String getReceivecompany() {
		return receivecompany;
	}
	public String getReceivedistrict() {
		return receivedistrict;
	}
	public String getReceivename() {
		return receivename;
	}
	public String getReceiveprovince() {
		return receiveprovince;
	}
	public String getStatus() {
		return status;
	}
	public String getTel() {
		return tel;
	}
	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}
	public void setItems(List<CmallOrderItem> items) {
		this.items = items;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setOrderserial(String orderserial) {
		this.orderserial = orderserial;
	}
	public void setOrdertotal(String ordertotal) {
		this.ordertotal = ordertotal;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setReceiveaddress(String receiveaddress) {
		this.receiveaddress = receiveaddress;
	}
	public void setReceivecity(String receivecity) {
		this.receivecity = receivecity;
	}
	public void setReceivecompany(String receivecompany) {
		this.receivecompany = receivecompany;
	}
	public void setReceivedistrict(String receivedistrict) {
		this.receivedistrict = receivedistrict;
	}
	public void setReceivename(String receivename) {
		this.receivename = receivename;
	}
	public void setReceiveprovince(String receiveprovince) {
		this.receiveprovince = receiveprovince;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	
}
