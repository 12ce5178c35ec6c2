/*
 * Extends a SKU with its item list and a display name rebuilt from the items' attribute values on
 * every read.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;
import java.util.List;

public class PrtSkuExt extends PrtSku implements Serializable {
	private static final long serialVersionUID = -2488288388108181067L;

	private String prtSkuName;
	
	public List<PrtSkuItem> getPrtSkuItemList() {
		return prtSkuItemList;
	}

	List<PrtSkuItem> prtSkuItemList;

	/**
	 * 由各SKU项的属性值拼接而成，每个值后跟一个空格
	 */
	public String getPrtSkuName() {
		// Overwrites the field on each call, so a value from setPrtSkuName does not survive a
		// read. Values "Red" and "XL" give "Red XL "; a null value adds "null"; a null or empty
		// list gives "".
		prtSkuName = "";
		if(prtSkuItemList != null && prtSkuItemList.size() > 0){
			String str = "";
			for (PrtSkuItem prtSkuItem : prtSkuItemList) {
				str = str + prtSkuItem.getAttrVal() + " ";
			}
			prtSkuName = str;
		}
		return prtSkuName;
	}

	public void setPrtSkuItemList(List<PrtSkuItem> prtSkuItemList) {
		this.prtSkuItemList = prtSkuItemList;
	}

	public void setPrtSkuName(String prtSkuName) {
		this.prtSkuName = prtSkuName;
	}

	
}
