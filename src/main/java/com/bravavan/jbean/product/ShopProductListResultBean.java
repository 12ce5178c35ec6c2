/*
 * Gathers one shop's product listing: its front category nodes, the products, the shop entity and
 * its id, and a total. shopId and shop are separate fields that nothing here keeps in agreement.
 */
package com.bravavan.jbean.product;

import com.bravavan.jbean.BaseBean;

import java.util.List;

public class ShopProductListResultBean extends BaseBean {
	public List<ShopFrontCatgoyr> getCategory() {
		return category;
	}

	public List<PrtEntitySearchExtBean> getPrtList() {
		return prtList;
	}

	public ShopSupplier getShop() {
		return shop;
	}

	public String getShopId() {
		return shopId;
	}

	/**
	 * An int that defaults to 0 and is not derived from the size of prtList.
	 */
	public int getTotal() {
		return total;
	}

	public void setCategory(List<ShopFrontCatgoyr> category) {
		this.category = category;
	}

	public void setPrtList(List<PrtEntitySearchExtBean> prtList) {
		this.prtList = prtList;
	}

	public void setShop(ShopSupplier shop) {
		this.shop = shop;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * 类目
	 */
	private List<ShopFrontCatgoyr> category;

	/**
	 * 商品列表
	 */
	private List<PrtEntitySearchExtBean> prtList;

	/**
	 * 商店实体类
	 */
	private ShopSupplier shop;
	
    private String shopId;
    
	/**
	 * 商品总数
	 */
	private int total;
}
