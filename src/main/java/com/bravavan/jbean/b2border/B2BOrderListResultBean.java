/*
 * Carries a page of OrderListJsonBean items with its own msg, result and total fields, and does
 * not extend BaseBean. Setters store values unchanged.
 */
package com.bravavan.jbean.b2border;

import java.util.List;

public class B2BOrderListResultBean {
	private List<OrderListJsonBean> items;
	private String msg;
	private String result;
	/**
	 * total is a primitive int, so it reads 0 when never set, and it is not derived from
	 * items.size(): a list of 3 items may report any total.
	 */
	private int total;

	public List<OrderListJsonBean> getItems() {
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

	public void setItems(List<OrderListJsonBean> items) {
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
