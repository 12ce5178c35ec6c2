/*
 * Read-only after-sale application. The refund is a BigDecimal, so it keeps exact decimal places,
 * and it stays null when nothing sets it.
 */
package com.bravavan.jbean.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An order's after-sale application: its number, the reason given and the amount to refund.
 */
public class XmallFinanceAfsalerOrder implements Serializable {
	private static final long serialVersionUID = 1L;
	private String afOrderNum;
	private String reason;
	private BigDecimal refundTotal;

	public String getAfOrderNum() {
		return afOrderNum;
	}

	public String getReason() {
		return reason;
	}

	public BigDecimal getRefundTotal() {
		return refundTotal;
	}
}
