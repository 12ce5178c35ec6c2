/*
 * Pairs an SsoMember with an Sso3PlatForm in one BaseBean subclass. Either field may be null,
 * because the setters store whatever they are given without checks.
 */
package com.bravavan.jbean.p_center;

import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.thridpartlogin.Sso3PlatForm;

public class LoginReturnBean extends BaseBean{

	private SsoMember member;
	private Sso3PlatForm platForm;
	
	public SsoMember getMember() {
		return member;
	}
	public Sso3PlatForm getPlatForm() {
		return platForm;
	}
	public void setMember(SsoMember member) {
		this.member = member;
	}
	public void setPlatForm(Sso3PlatForm platForm) {
		this.platForm = platForm;
	}
	
	
	
}
