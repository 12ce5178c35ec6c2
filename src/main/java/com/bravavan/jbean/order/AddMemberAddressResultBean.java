/*
 * Carries one SsoMemberAddress on top of the BaseBean fields, stored and returned as given by its
 * setter and getter.
 */
package com.bravavan.jbean.order;

import com.bravavan.jbean.BaseBean;

public class AddMemberAddressResultBean extends BaseBean {
    private SsoMemberAddress memberAddress; // 地址

    public SsoMemberAddress getMemberAddress() {
        return memberAddress;
    }

    public void setMemberAddress(SsoMemberAddress memberAddress) {
        this.memberAddress = memberAddress;
    }
}
