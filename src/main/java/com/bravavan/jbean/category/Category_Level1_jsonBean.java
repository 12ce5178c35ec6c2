package com.bravavan.jbean.category;

import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.category.bean.PrtCatgory;

import java.util.List;

/*
 * 1级分类
 */
public class Category_Level1_jsonBean extends BaseBean {
	/**
	 * Items array of the first-level category response; stays null until setItems is called.
	 */
	private List<PrtCatgory> items;

	/**
	 * @return the items
	 */
	public List<PrtCatgory> getItems() {
		return items;
	}

	/**
	 * @param items the items to set
	 */
	public void setItems(List<PrtCatgory> items) {
		this.items = items;
	}
}
