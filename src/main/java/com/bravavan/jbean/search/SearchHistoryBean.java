/*
 * One saved search. The keywords can be read back, but date has only a setter, so it is written
 * and never read through this class.
 */
package com.bravavan.jbean.search;

/**
 * 搜索历史记录（SearchHistory 表的一行）
 */
public class SearchHistoryBean {
	private String keywords;
	private String date;
	public String getKeywords() {
		return keywords;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public void setDate(String date) {
		this.date = date;
	}
}
