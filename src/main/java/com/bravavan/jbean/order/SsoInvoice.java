/*
 * Serializable, read-only invoice record. The id is a BigDecimal, and invoiceTitle is a code
 * string, so it is compared with "1" or "2" as text rather than as a number.
 */
package com.bravavan.jbean.order;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A B2C invoice of the member. invoiceTitle is "1" for a personal invoice and "2" for a company
 * one; name is the title written on it.
 */
public class SsoInvoice implements Serializable {
	private static final long serialVersionUID = 1L;
	private BigDecimal invoiceId;
	private String invoiceTitle;
	private String name;

	public BigDecimal getInvoiceId() {
		return invoiceId;
	}
	public String getInvoiceTitle() {
		return invoiceTitle;
	}
	public String getName() {
		return name;
	}
}
