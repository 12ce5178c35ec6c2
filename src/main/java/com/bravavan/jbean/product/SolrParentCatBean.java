/*
 * Groups a parent category value and its count, both kept as Strings, with a list of
 * SolrCatgoryBean children; the list is stored and returned as the same ArrayList, so a change
 * made through either reference shows in both.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;
import java.util.ArrayList;

public class SolrParentCatBean implements Serializable{
	private String count;
	private String value;
	private ArrayList<SolrCatgoryBean> catgorysBeans;
	public ArrayList<SolrCatgoryBean> getCatgorysBeans() {
		return catgorysBeans;
	}
	public String getCount() {
		return count;
	}
	public String getValue() {
		return value;
	}
	public void setCatgorysBeans(ArrayList<SolrCatgoryBean> catgorysBeans) {
		this.catgorysBeans = catgorysBeans;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setValue(String value) {
		this.value = value;
	}

}
