/*
 * Carries a review query result: a list of VPrtJudgementImg entries plus an int total that is set
 * on its own, so the total and the list size can differ.
 */
package com.bravavan.jbean.product.productdetails;

import com.bravavan.jbean.BaseBean;

import java.util.List;

public class JudgementListResultBean extends BaseBean{
	private List<VPrtJudgementImg> productJudgements;// 评价列表
	private int total;// 评价总数

	public List<VPrtJudgementImg> getProductJudgements() {
		return productJudgements;
	}

	public int getTotal() {
		return total;
	}

	public void setProductJudgements(List<VPrtJudgementImg> productJudgements) {
		this.productJudgements = productJudgements;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
	
	
}
