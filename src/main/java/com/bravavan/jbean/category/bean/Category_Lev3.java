/*
 * Leaf level of the category tree: an id, a BigDecimal sequence and a name, each set and read with
 * no trimming or checks.
 */
package com.bravavan.jbean.category.bean;

import java.math.BigDecimal;

public class Category_Lev3 {
private String lev3_id;
private BigDecimal lev3_seq;
private String lev3_name;
	/**
	 * Fields start null; nothing is required before the getters are used.
	 */
	public Category_Lev3(){}
	public String getLev3_id() {
		return lev3_id;
	}
	public BigDecimal getLev3_seq() {
		return lev3_seq;
	}
	public String getLev3_name() {
		return lev3_name;
	}
	public void setLev3_id(String lev3_id) {
		this.lev3_id = lev3_id;
	}
	public void setLev3_seq(BigDecimal lev3_seq) {
		this.lev3_seq = lev3_seq;
	}
	public void setLev3_name(String lev3_name) {
		this.lev3_name = lev3_name;
	}
}
