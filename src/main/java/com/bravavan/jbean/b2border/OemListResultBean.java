/*
 * Holds a set of CmallOem results with result and msg strings and a total count. Setters store
 * values unchanged, and nothing ties total to items.size().
 */
package com.bravavan.jbean.b2border;

import java.util.List;

public class OemListResultBean {
	private String msg;
	private String result;
	/**
	 * A primitive int, so an unset total reads 0 rather than null.
	 */
	private int total;
	private List<CmallOem> items;
	
	public List<CmallOem> getItems() {
		return items;
	}
	public String getMsg() {
		return msg;
	}
	public String getResult() {
		return result;
	}
	public int getTotal() {
		return total;
	}
	public void setItems(List<CmallOem> items) {
		this.items = items;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
