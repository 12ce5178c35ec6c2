/*
 * Holds one app release record: id, name, version number, system type, package path, description
 * and creation time. It is a serializable value object whose string setters trim their input
 * before storing it. Getters return the stored fields unchanged.
 */
package com.bravavan.jbean.p_center;

import java.io.Serializable;
import java.util.Date;

public class AppVersionRelease implements Serializable {
    /**
     * Kept at 1L. Changing it stops previously serialized instances from deserializing into this
     * class.
     */
    private static final long serialVersionUID = 1L;

	/**
     * 唯一标识id
     */
    private String id;

    /**
     * app名称
     */
    private String appName;

    /**
     * app版本号
     */
    private String appVersionNum;

    /**
     * 系统类型
     */
    private String systemType;

    /**
     * 发布包路径（url）
     */
    private String appPath;

    /**
     * 发布包描述
     */
    private String appDescribe;

    /**
     * 添加时间
     */
    private Date createDate;
    
	public String getAppDescribe() {
		return appDescribe;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppPath() {
		return appPath;
	}

	public String getAppVersionNum() {
		return appVersionNum;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public String getId() {
		return id;
	}

	public String getSystemType() {
		return systemType;
	}

	public void setAppDescribe(String appDescribe) {
        // Every string setter here uses the same rule. Null stays null and anything else is
        // trimmed at both ends, so " 2.3.1 " is stored as "2.3.1" and "   " becomes an empty
        // string.
        this.appDescribe = appDescribe == null ? null : appDescribe.trim();
	}

	public void setAppName(String appName) {
        this.appName = appName == null ? null : appName.trim();
	}

	public void setAppPath(String appPath) {
        this.appPath = appPath == null ? null : appPath.trim();
	}

	public void setAppVersionNum(String appVersionNum) {
        this.appVersionNum = appVersionNum == null ? null : appVersionNum.trim();
	}

	public void setCreateDate(Date createDate) {
		// The Date is neither trimmed nor copied. The passed object itself is stored, so calling
		// setTime on it afterwards changes this record too.
		this.createDate = createDate;
	}

	public void setId(String id) {
        this.id = id == null ? null : id.trim();
	}

	public void setSystemType(String systemType) {
        this.systemType = systemType == null ? null : systemType.trim();
	}
    
}
