/*
 * Carries a list of Category_Lev2 entries as the items property of a BaseBean subclass, exposed
 * through a plain getter and setter.
 */
package com.bravavan.jbean.category;

import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.category.bean.Category_Lev2;

import java.util.List;

/*
 * 2级分类 带3级分类
 */

public class Category_Lev2_Lev3_jsonBean extends BaseBean {
	// {"items":[{},{},{},{}]}
	private List<Category_Lev2> items;

	public List<Category_Lev2> getItems() {
		return items;
	}

	public void setItems(List<Category_Lev2> items) {
		this.items = items;
	}
}
