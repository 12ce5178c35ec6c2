/*
 * Holds an inquiry detail response: status, bid flag, result, message and serial strings, the
 * CmallInquiry itself, its CmallInquiryItem lines and a separate CmallInquiryItemMatch list.
 * Setters store values as given, with no trimming.
 */
package com.bravavan.jbean.b2border;

import java.util.List;

public class InquiryDetailJsonBean {
	private String status;
	private String isBid;
	private String result;
	private String msg;
	private String serial;
	/**
	 * No access modifier, so code in this package can read or replace inquiry directly without
	 * going through setInquiry.
	 */
	CmallInquiry inquiry;
	private List<CmallInquiryItem> items;
	private List<CmallInquiryItemMatch> ctems;
	public List<CmallInquiryItemMatch> getCtems() {
		return ctems;
	}
	public CmallInquiry getInquiry() {
		return inquiry;
	}
	public String getIsBid() {
		return isBid;
	}
	public List<CmallInquiryItem> getItems() {
		return items;
	}
	public String getMsg() {
		return msg;
	}
	public String getResult() {
		return result;
	}
	public String getSerial() {
		return serial;
	}
	public String getStatus() {
		return status;
	}
	public void setCtems(List<CmallInquiryItemMatch> ctems) {
		this.ctems = ctems;
	}
	public void setInquiry(CmallInquiry inquiry) {
		this.inquiry = inquiry;
	}
	public void setIsBid(String isBid) {
		this.isBid = isBid;
	}
	public void setItems(List<CmallInquiryItem> items) {
		this.items = items;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
