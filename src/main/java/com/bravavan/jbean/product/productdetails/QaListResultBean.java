/*
 * Carries a question-and-answer query result: a list of PrtQa rows and an int total that is set
 * separately, defaults to 0 and is not derived from the list.
 */
package com.bravavan.jbean.product.productdetails;

import com.bravavan.jbean.BaseBean;

import java.util.List;

public class QaListResultBean extends BaseBean{
	private List<PrtQa> prtQas;// 问答列表
	private int total;// 问答总数
	
	public List<PrtQa> getPrtQas() {
		return prtQas;
	}
	
	public int getTotal() {
		return total;
	}
	
	public void setPrtQas(List<PrtQa> prtQas) {
		this.prtQas = prtQas;
	}
	
	public void setTotal(int total) {
		this.total = total;
	}
	
	
	
}
