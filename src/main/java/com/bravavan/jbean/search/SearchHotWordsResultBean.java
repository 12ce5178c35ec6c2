/*
 * Hot-word answer: the word list beside result and msg, null until something sets it.
 */
package com.bravavan.jbean.search;

import com.bravavan.jbean.BaseBean;

import java.util.List;

/**
 * 热搜词接口返回结果
 */
public class SearchHotWordsResultBean extends BaseBean {
	private List<SearchHotWords> searchHotWordsList;
	public List<SearchHotWords> getSearchHotWordsList() {
		return searchHotWordsList;
	}
}
