/*
 * Plain holder filled by setters and read by Recharge_Alipay to build its order string. Every
 * field starts null and is used as text.
 */
package com.bravavan._ui.pay;

/**
 * What one payment is for: goods name (subject, body), amount in yuan as a decimal string, the
 * order number(s) it pays and the address the payment service notifies.
 */
public class RechargeBean {
	private String subject;
	private String body;
	private String amount;
	private String orderNum;
	private String notifyUrl;

	public String getSubject() {
		return subject;
	}
	public String getBody() {
		return body;
	}
	public String getAmount() {
		return amount;
	}
	/**
	 * Read as getOrderNo but set with setOrderNum; both use the orderNum field, which
	 * Recharge_Alipay sends as out_trade_no.
	 */
	public String getOrderNo() {
		return orderNum;
	}
	public String getNotifyUrl() {
		return notifyUrl;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
}
