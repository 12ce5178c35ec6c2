/*
 * Wraps a single AppVersionRelease in a BaseBean subclass. A null appVersion is stored and
 * returned unchanged.
 */
package com.bravavan.jbean.p_center;

import com.bravavan.jbean.BaseBean;

/**
 * app返回版本更新信息
 */
public class AppVersionReturnBean extends BaseBean{

	private AppVersionRelease appVersion;

	public AppVersionRelease getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(AppVersionRelease appVersion) {
		this.appVersion = appVersion;
	}
	
}
