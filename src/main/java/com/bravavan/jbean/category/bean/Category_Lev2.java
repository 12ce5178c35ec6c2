/*
 * Second level of a category tree for display: id, sequence number, name, a list of third-level
 * entries and two drawing flags. The list is null until set. The flags start as false for
 * isLev3CanDraw and true for isDrawNow.
 */
package com.bravavan.jbean.category.bean;

import java.math.BigDecimal;
import java.util.List;

public class Category_Lev2 {
private String lev2_id;
private BigDecimal lev2_seq;
private String lev2_name;
/**
 * Null until setLev3Items is called; callers iterating it must check for null.
 */
private List<Category_Lev3> lev3Items;
/**
 * Defaults to false and changes only through setLev3CanDraw.
 */
private boolean isLev3CanDraw=false;
/**
 * Defaults to true, so a new entry counts as drawable until setDrawNow(false) is called.
 */
private boolean isDrawNow=true;
	public Category_Lev2(){}
	public String getLev2_id() {
		return lev2_id;
	}
	public String getLev2_name() {
		return lev2_name;
	}
	public BigDecimal getLev2_seq() {
		return lev2_seq;
	}
	public List<Category_Lev3> getLev3Items() {
		return lev3Items;
	}
	/**
	 * Uses the boolean is-prefix, so reflection sees the property as lev3CanDraw, not
	 * isLev3CanDraw.
	 */
	public boolean isLev3CanDraw() {
		return isLev3CanDraw;
	}
	public void setLev3CanDraw(boolean isLev3CanDraw) {
		this.isLev3CanDraw = isLev3CanDraw;
	}
	public void setLev2_id(String lev2_id) {
		this.lev2_id = lev2_id;
	}
	public void setLev2_name(String lev2_name) {
		this.lev2_name = lev2_name;
	}

	public void setLev2_seq(BigDecimal lev2_seq) {
		this.lev2_seq = lev2_seq;
	}
	public void setLev3Items(List<Category_Lev3> lev3Items) {
		this.lev3Items = lev3Items;
	}
	public boolean isDrawNow() {
		return isDrawNow;
	}
	public void setDrawNow(boolean isDrawNow) {
		this.isDrawNow = isDrawNow;
	}
	
	
}
