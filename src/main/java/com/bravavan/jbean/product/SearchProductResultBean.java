/*
 * Groups the result of one product search: facet attributes, parent categories, the returned
 * products and the product total. The lists are stored by reference and stay null until set.
 */
package com.bravavan.jbean.product;

import com.bravavan.jbean.BaseBean;

import java.util.List;

public class SearchProductResultBean extends BaseBean {
	public List<SolrFacetBean> getAttributesList() {
		return attributesList;
	}

	public List<SolrParentCatBean> getCatgoryList() {
		return catgoryList;
	}

	public List<PrtEntitySearchExtBean> getPrtList() {
		return prtList;
	}

	/**
	 * The total is not taken from prtList; it defaults to 0 and may exceed the list size, for
	 * example 20 products listed with a total of 350.
	 */
	public long getTotalCount() {
		return totalCount;
	}

	public void setAttributesList(List<SolrFacetBean> attributesList) {
		this.attributesList = attributesList;
	}

	public void setCatgoryList(List<SolrParentCatBean> catgoryList) {
		this.catgoryList = catgoryList;
	}

	public void setPrtList(List<PrtEntitySearchExtBean> prtList) {
		this.prtList = prtList;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * 属性列表
	 */
	private List<SolrFacetBean> attributesList;

	/**
	 * 类目列表
	 */
	private List<SolrParentCatBean> catgoryList;

	/**
	 * 商品列表
	 */
	private List<PrtEntitySearchExtBean> prtList;

	/**
	 * 商品总数
	 */
	private long totalCount;
}
