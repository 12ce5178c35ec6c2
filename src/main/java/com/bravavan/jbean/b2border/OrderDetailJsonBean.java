/*
 * Holds one order's detail: recipient name, phone, tel, zip and address parts, the order id,
 * number and total as strings, creation date, status, result, message, a CmallInvoice and two item
 * lists. items carries CmallOrderItem lines, while items_logistics carries CmallOrderItem_app
 * lines, each of which can hold its own logistics list. Setters store what they get, without the
 * trimming CmallOrderItem_app applies.
 */
package com.bravavan.jbean.b2border;

import java.util.Date;
import java.util.List;

public class OrderDetailJsonBean {

	private String reciver;
	private String status;
	private String result;
	private String msg;
	private String address;
	private String phone;
	private String city;
	private String orderid;
	/**
	 * The only Date here; it is shared by reference with whoever set it or read it.
	 */
	private Date createDate;
	private String district;
	private String ordernum;
	private String zip;
	/**
	 * Text, not a number. Nothing sums item prices into it, so it changes only through
	 * setOrdertotal.
	 */
	private String ordertotal;
	private String province;
	private String tel;
	
	private CmallInvoice invoice;
	private List<CmallOrderItem> items;
	public String getAddress() {
		return address;
	}
	public String getCity() {
		return city;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public String getDistrict() {
		return district;
	}
	public CmallInvoice getInvoice() {
		return invoice;
	}
	public List<CmallOrderItem> getItems() {
		return items;
	}
	public String getMsg() {
		return msg;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getOrdernum() {
		return ordernum;
	}
	public String getOrdertotal() {
		return ordertotal;
	}
	public String getPhone() {
		return phone;
	}
	public String getProvince() {
		return province;
	}
	public String getReciver() {
		return reciver;
	}
	public String getResult() {
		return result;
	}
	public String getStatus() {
		return status;
	}
	public String getTel() {
		return tel;
	}
	public String getZip() {
		return zip;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setInvoice(CmallInvoice invoice) {
		this.invoice = invoice;
	}
	public void setItems(List<CmallOrderItem> items) {
		this.items = items;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}
	public void setOrdertotal(String ordertotal) {
		this.ordertotal = ordertotal;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setReciver(String reciver) {
		this.reciver = reciver;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	
	/**
	 * Nothing copies between items and items_logistics, so one list can be null or a different
	 * length from the other.
	 */
	private List<CmallOrderItem_app> items_logistics;

	public List<CmallOrderItem_app> getItems_logistics() {
		return items_logistics;
	}
	public void setItems_logistics(List<CmallOrderItem_app> items_logistics) {
		this.items_logistics = items_logistics;
	}
}
