/*
 * Serializable category entry from search results: value names the category, and count is kept as
 * a string, not a number.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;

/**
 * 搜索结果中的三级类目（筛选分类的子项）
 */
public class SolrCatgoryBean implements Serializable{
	private String count;
	private String value;
	public String getCount() {
		return count;
	}
	public String getValue() {
		return value;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setValue(String value) {
		this.value = value;
	}

}
