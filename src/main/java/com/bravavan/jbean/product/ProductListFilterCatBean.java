/*
 * Keeps the category filter state for the product list: the SolrParentCatBean list, the chosen CN3
 * value, and a group and child selection pair.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;
import java.util.List;

/**
 * 商城顶部的栏目筛选 类
 */
public class ProductListFilterCatBean implements Serializable {

	private List<SolrParentCatBean> catgoryList;

	// 选中的一级分类 CN3的值
	private String chooseCN3 = "";
	// group index，-1 表示未选中
	private int selectedGroupPosition = -1;
	// child index，-1 表示未选中
	private int selectedChildPosition = -1;

	public List<SolrParentCatBean> getCatgoryList() {
		return catgoryList;
	}

	public String getChooseCN3() {
		return chooseCN3;
	}

	public int getSelectedChildPosition() {
		return selectedChildPosition;
	}

	public int getSelectedGroupPosition() {
		return selectedGroupPosition;
	}

	public void setCatgoryList(List<SolrParentCatBean> catgoryList) {
		this.catgoryList = catgoryList;
	}

	public void setChooseCN3(String chooseCN3) {
		this.chooseCN3 = chooseCN3;
	}

	/**
	 * The positions are plain ints with no bounds check against catgoryList. The -1 defaults come
	 * back only if the setter is called with -1.
	 */
	public void setSelectedChildPosition(int selectedChildPosition) {
		this.selectedChildPosition = selectedChildPosition;
	}

	public void setSelectedGroupPosition(int selectedGroupPosition) {
		this.selectedGroupPosition = selectedGroupPosition;
	}
}
