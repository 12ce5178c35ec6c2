/*
 * Mutable holder for one delivery choice. The fee is kept as a decimal string, not a number, and
 * selected lives on the bean itself.
 */
package com.bravavan.jbean.category;

/**
 * One delivery option of a shop: the text shown (name), its fee as a decimal string (value) and
 * whether it is the chosen one (selected).
 */
public class DeliveryTypeBean {
	private String name;
	private String value;
	private boolean selected;

	/**
	 * Leaves name and value null and selected false.
	 */
	public DeliveryTypeBean() {
	}

	public DeliveryTypeBean(String name, String value, boolean selected) {
		this.name = name;
		this.value = value;
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
