/*
 * Result bean for a third-party login that adds, to whatever BaseBean carries, the platform member
 * and the matching third-party account record, both held as plain unchecked fields.
 */
package com.bravavan.jbean.thridpartlogin;

import com.bravavan.jbean.BaseBean;
import com.bravavan.jbean.p_center.SsoMember;

public class ThirdPlatformResultBean extends BaseBean{

	private SsoMember ssoMember;
	
	private Sso3PlatForm platFormInfo;
	public Sso3PlatForm getPlatFormInfo() {
		return platFormInfo;
	}
	public SsoMember getSsoMember() {
		return ssoMember;
	}
	public void setPlatFormInfo(Sso3PlatForm platFormInfo) {
		this.platFormInfo = platFormInfo;
	}
	public void setSsoMember(SsoMember ssoMember) {
		this.ssoMember = ssoMember;
	}
	
}
