/*
 * Mutable region row: the name is shown, and pcode is matched against parentId to find the rows
 * one level down, so a city's pcode picks out its districts.
 */
package com.bravavan.jbean.p_center;

/**
 * One row of the local region table (province, city, district or street): its name and its own
 * code, which is the parentId of the rows one level down.
 */
public class CityItem {

	private String name;

	private String pcode;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPcode() {
		return pcode;
	}

	public void setPcode(String pcode) {
		this.pcode = pcode;
	}
}
