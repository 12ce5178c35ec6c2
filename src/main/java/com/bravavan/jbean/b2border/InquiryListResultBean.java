/*
 * Result of an inquiry list query: result and msg strings, an int total, InquiryListJsonBean
 * entries in ctems, CmallInquiryCart entries in items, and a value string. It does not extend
 * BaseBean, so it declares result and msg itself.
 */
package com.bravavan.jbean.b2border;

import java.util.List;

public class InquiryListResultBean {
	private String result;
	private String msg;
	/**
	 * A primitive int reads 0 until set, so "no count" cannot be told from zero. It is not derived
	 * from either list's size.
	 */
	private int total;
	
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}

	private List<InquiryListJsonBean> ctems;
	private List<CmallInquiryCart> items;
	private String value;
	
	public List<InquiryListJsonBean> getCtems() {
		return ctems;
	}

	public List<CmallInquiryCart> getItems() {
		return items;
	}

	public String getValue() {
		return value;
	}

	public void setCtems(List<InquiryListJsonBean> ctems) {
		this.ctems = ctems;
	}

	public void setItems(List<CmallInquiryCart> items) {
		this.items = items;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
