/*
 * Holds one member account record: identity, login credentials, contact and device fields,
 * registration data and status flags. It is a serializable value object. Every string setter
 * except setIsOem trims non-null input and keeps null as null, while the BigDecimal and Date
 * setters store the passed object directly. Getters return the stored fields with no further
 * processing, so nothing in the class is derived from other fields.
 */
package com.bravavan.jbean.p_center;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SsoMember implements Serializable {
    /**
     * Kept at 1L. Changing it makes previously serialized member objects fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**
	 * The id is a BigDecimal, so compare ids with compareTo rather than equals. BigDecimal.equals
	 * also compares scale, so 1 and 1.0 are not equal under equals.
	 */
	private BigDecimal memberId;

    /**
     * isDelete, isUse and isOem are String flags, not booleans. Their allowed values are not
     * checked anywhere in this class.
     */
    private String isDelete;

    private Date createDate;

    private Date modifyDate;

    private String isUse;

    private String encryptType;

    private String isOem;

    private String loginName;

    /**
     * passwordmd5 and password are separate fields with separate setters, and nothing here keeps
     * one in step with the other.
     */
    private String passwordmd5;

    private String password;

    private String type;

    private String userName;

    private String phone;

    private String sex;

    private String phoneType;

    private String phoneUserid;

    private String phoneChannelid;

    private String sourceType;

    private String addr;

    private String addrPcd;

    private String email;

    private String presenter;

    private String presenterTel;

    private String lastLoginIp;

    private Date expiryDate;

    private String regIp;

    private String regType;

    private String ext1;

    private String ext2;

    private String ext3;

	public String getAddr() {
		return addr;
	}

	public String getAddrPcd() {
		return addrPcd;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public String getEmail() {
		return email;
	}

	public String getEncryptType() {
		return encryptType;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public String getExt1() {
		return ext1;
	}

	public String getExt2() {
		return ext2;
	}

	public String getExt3() {
		return ext3;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public String getIsOem() {
		return isOem;
	}

	public String getIsUse() {
		return isUse;
	}

	public String getLastLoginIp() {
		return lastLoginIp;
	}

	public String getLoginName() {
		return loginName;
	}

	public BigDecimal getMemberId() {
		return memberId;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public String getPassword() {
		return password;
	}

	public String getPasswordmd5() {
		return passwordmd5;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhoneChannelid() {
		return phoneChannelid;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public String getPhoneUserid() {
		return phoneUserid;
	}

	public String getPresenter() {
		return presenter;
	}

	public String getPresenterTel() {
		return presenterTel;
	}

	public String getRegIp() {
		return regIp;
	}

	public String getRegType() {
		return regType;
	}

	public String getSex() {
		return sex;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getType() {
		return type;
	}

	public String getUserName() {
		return userName;
	}

	public void setAddr(String addr) {
        // A null address stays null; otherwise outer whitespace is removed, so " Room 5 " is
        // stored as "Room 5" and inner spaces are kept.
        this.addr = addr == null ? null : addr.trim();
	}

	public void setAddrPcd(String addrPcd) {
        this.addrPcd = addrPcd == null ? null : addrPcd.trim();
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setEmail(String email) {
        this.email = email == null ? null : email.trim();
	}

	public void setEncryptType(String encryptType) {
        this.encryptType = encryptType == null ? null : encryptType.trim();
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public void setExt1(String ext1) {
        this.ext1 = ext1 == null ? null : ext1.trim();
	}

	public void setExt2(String ext2) {
        this.ext2 = ext2 == null ? null : ext2.trim();
	}

	public void setExt3(String ext3) {
        this.ext3 = ext3 == null ? null : ext3.trim();
	}

	public void setIsDelete(String isDelete) {
        // Trimmed like the other flags, so " 1 " is stored as "1".
        this.isDelete = isDelete == null ? null : isDelete.trim();
	}

	public void setIsOem(String isOem) {
		// Unlike the other string setters, this one stores the value without trimming. setIsOem("
		// 1 ") keeps " 1 ", while setIsUse(" 1 ") stores "1".
		this.isOem = isOem;
	}

	public void setIsUse(String isUse) {
        this.isUse = isUse == null ? null : isUse.trim();
	}

	public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp == null ? null : lastLoginIp.trim();
	}

	public void setLoginName(String loginName) {
        this.loginName = loginName == null ? null : loginName.trim();
	}

	public void setMemberId(BigDecimal memberId) {
        // Stored exactly as passed, with no scale normalisation, so ids 5 and 5.00 remain distinct
        // objects with different scales.
        this.memberId = memberId;
	}

	public void setModifyDate(Date modifyDate) {
		// The Date is stored by reference. A caller that later changes the passed Date also
		// changes this member's modifyDate.
		this.modifyDate = modifyDate;
	}

	public void setPassword(String password) {
        // The password text is trimmed before storage, so " pw " is stored as "pw". Anything
        // compared against this field has to be trimmed the same way to match.
        this.password = password == null ? null : password.trim();
	}

	public void setPasswordmd5(String passwordmd5) {
        // Trimmed like every other string field except isOem. A null value stays null.
        this.passwordmd5 = passwordmd5 == null ? null : passwordmd5.trim();
	}

	public void setPhone(String phone) {
        // Only trimmed; the phone number's format and length are not validated here.
        this.phone = phone == null ? null : phone.trim();
	}

	public void setPhoneChannelid(String phoneChannelid) {
        this.phoneChannelid = phoneChannelid == null ? null : phoneChannelid.trim();
	}

	public void setPhoneType(String phoneType) {
        this.phoneType = phoneType == null ? null : phoneType.trim();
	}

	public void setPhoneUserid(String phoneUserid) {
        this.phoneUserid = phoneUserid == null ? null : phoneUserid.trim();
	}

	public void setPresenter(String presenter) {
        this.presenter = presenter == null ? null : presenter.trim();
	}

	public void setPresenterTel(String presenterTel) {
        this.presenterTel = presenterTel == null ? null : presenterTel.trim();
	}

	public void setRegIp(String regIp) {
        // The registration IP is trimmed but not parsed or checked as an address.
        this.regIp = regIp == null ? null : regIp.trim();
	}

	public void setRegType(String regType) {
        this.regType = regType == null ? null : regType.trim();
	}

	public void setSex(String sex) {
        this.sex = sex == null ? null : sex.trim();
	}

	public void setSourceType(String sourceType) {
        this.sourceType = sourceType == null ? null : sourceType.trim();
	}

	public void setType(String type) {
        this.type = type == null ? null : type.trim();
	}

	public void setUserName(String userName) {
        // This last setter follows the same null-or-trim rule as the other trimmed string fields.
        this.userName = userName == null ? null : userName.trim();
	}
    
    
    
}
