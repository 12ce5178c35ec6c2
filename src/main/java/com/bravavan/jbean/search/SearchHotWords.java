/*
 * Holds one hot search word, and has only a getter.
 */
package com.bravavan.jbean.search;

import java.io.Serializable;

/**
 * 热搜词
 */
public class SearchHotWords implements Serializable {
	private String hotWords;
	public String getHotWords() {
		return hotWords;
	}
}
