/*
 * Holds a list of SsoMemberAddress entries in a BaseBean subclass. The getter returns the same
 * list object the setter stored.
 */
package com.bravavan.jbean.p_center;

import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.order.SsoMemberAddress;

import java.util.List;

/**
 * 个人中心 --> 账户安全 --> 收货地址
 */
public class AddressListResultBean extends BaseBean{
	// 地址列表
	private List<SsoMemberAddress> memberAddressList;

	public List<SsoMemberAddress> getMemberAddressList() {
		return memberAddressList;
	}

	/**
	 * The list is kept as given, whether it is null or empty, so later changes the caller makes to
	 * it show through the getter.
	 */
	public void setMemberAddressList(List<SsoMemberAddress> memberAddressList) {
		this.memberAddressList = memberAddressList;
	}

}
