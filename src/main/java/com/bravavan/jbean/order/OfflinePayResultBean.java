/*
 * Read-only answer for paying an order by bank transfer. Besides result and msg it holds the order
 * number and total, the receiving bank, the account holder's name, the account number and a
 * remark, all strings with no setters.
 */
package com.bravavan.jbean.order;

import com.bravavan.jbean.BaseBean;

/**
 * The bank account an order is paid to offline, with the order's number and amount.
 */
public class OfflinePayResultBean extends BaseBean {
	private String orderNum;
	private String orderTotal;
	private String bankName;
	private String accountName;
	private String bankAccount;
	private String remark;

	public String getOrderNum() {
		return orderNum;
	}
	public String getOrderTotal() {
		return orderTotal;
	}
	public String getBankName() {
		return bankName;
	}
	public String getAccountName() {
		return accountName;
	}
	public String getBankAccount() {
		return bankAccount;
	}
	public String getRemark() {
		return remark;
	}
}
