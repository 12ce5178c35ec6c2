/*
 * Serializable, read-only related product. The price is a BigDecimal, so it keeps exact decimal
 * places, and fpath1 holds the first image path as given.
 */
package com.bravavan.jbean.product.productdetails;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A product related to the one on the detail page: its title, price and first image path.
 */
public class VPrtRel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String prtTitle;

	private BigDecimal prtPrice;

	private String fpath1;

	public String getPrtTitle() {
		return prtTitle;
	}

	public BigDecimal getPrtPrice() {
		return prtPrice;
	}

	public String getFpath1() {
		return fpath1;
	}
}
