/*
 * Holds a logistics result as plain getter/setter state: the strings com, nu, state and status
 * plus a list of LogisticsItemBean entries. Setters store values unchanged and nothing is
 * validated.
 */
package com.bravavan.jbean;

import java.util.List;

public class LogisticsBean extends BaseBean {
	private static final long serialVersionUID = 1L;
	private String com;
	/**
	 * The list reference is stored and returned as given, so edits made through getLogisticsItems
	 * change this bean's own list. It stays null until set.
	 */
	private List<LogisticsItemBean> logisticsItems;
	private String nu;
	private String state;
	private String status;

	public String getCom() {
		return this.com;
	}

	public List<LogisticsItemBean> getLogisticsItems() {
		return this.logisticsItems;
	}

	public String getNu() {
		return this.nu;
	}

	public String getState() {
		return this.state;
	}

	public String getStatus() {
		return this.status;
	}

	public void setCom(String com) {
		this.com = com;
	}

	public void setLogisticsItems(List<LogisticsItemBean> logisticsItems) {
		this.logisticsItems = logisticsItems;
	}

	public void setNu(String nu) {
		this.nu = nu;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
