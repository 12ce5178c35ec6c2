/*
 * Holds one supplier record as a flat set of nullable fields: ids and amounts as BigDecimal,
 * timestamps as java.util.Date and every other value as String. An instance can be built empty and
 * filled through the setters, or built in one step by the all-arguments constructor. The two paths
 * differ: each String setter trims its argument, while the constructor stores its arguments
 * unchanged. No method reads one field to compute another, so the class ties no fields together
 * and accepts any mix of nulls.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ShopSupplier implements Serializable {
    /**
     * Fixed at 1 so that streams written earlier still deserialize after compatible edits;
     * changing it makes such streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Ids are BigDecimal, so equals also compares scale: 5 and 5.0 are unequal under equals, yet
     * compareTo returns 0 for them, so compare ids with compareTo.
     */
    private BigDecimal supplierId;

    private BigDecimal auditId;

    private BigDecimal memberId;

    /**
     * Date is mutable and both the setter and the constructor keep the caller's object itself, so
     * later changes to that Date also show in this field.
     */
    private Date createDate;

    /**
     * The String fields from here on hold trimmed text or null when filled through their setters,
     * but exactly what was passed when filled through the constructor.
     */
    private String cCompanyName;

    private String cCompanyType;

    private String cLinkProvince;

    private String cLinkCity;

    private String cLinkArea;

    private String cLinkAddress;

    private String cSysopratorName;

    private String cSysopratorPosition;

    private String cSysopratorPhone;

    private String cSysopratorTel;

    private String cSysopratorMail;

    private String cSysopratorFax;

    private String cCompanyLeaderName;

    private String cCompanyLeaderPosition;

    private String cCompanyLeaderPhone;

    private String cCompanyLeaderTel;

    private String cCompanyLeaderMail;

    private String cCompanyLeaderFax;

    private String cTechnologyName;

    private String cTechnologyPosition;

    private String cTechnologyPhone;

    private String cTechnologyTel;

    private String cTechnologyMail;

    private String cTechnologyFax;

    private String cAftersalesName;

    private String cAftersalesPosition;

    private String cAftersalesPhone;

    private String cAftersalesTel;

    private String cAftersalesMail;

    private String cAftersalesFax;

    /**
     * Amounts keep the scale they arrive with; nothing rounds them or checks their sign, so 100
     * and 100.00 stay distinct values.
     */
    private BigDecimal paycostAmount;

    private Date cPaycostDate;

    /**
     * Free text; no code in this class limits which values it may hold.
     */
    private String supplierStatus;

    private String auditName;

    private Date auditDate;

    private Date contractDate;

    private String loginName;

    private String smsSwitch;

    private String cLinkMan;

    private String cLinkPhone;

    private String cLinkEmail;

    private String sShopName;

    private String sShopShortname;

    private String sPrtSource;

    private String hasQuoteAuth;

    /**
     * No check ties this amount to paycostAmount, needTecPaycost or hasTecPaycost; any relation
     * among them has to be kept by the code that sets them.
     */
    private BigDecimal needPaycostAmount;

    private BigDecimal needTecPaycost;

    private BigDecimal hasTecPaycost;

    private Date tecPayDate;

    private String bussAssist;

    private String bussAssistPhone;

    private String workOrderNum;

    private String workOrderId;

    private String caseId;

    private String caseNum;

    private String cCompSite;

    /**
     * Kept as String, so a code such as 010 keeps its leading zero, which a numeric type would
     * reduce to 10.
     */
    private String cZip;
    
    
    /**
     * Leaves every field null, Dates and BigDecimals included; values then come in through the
     * setters, which trim each String.
     */
    public ShopSupplier() {
    }


    /**
     * Assigns each argument to the field of the same name, in field declaration order, with no
     * trimming and no null checks. Many neighbouring parameters are all String, so swapping two of
     * them, say cLinkCity and cLinkArea, still compiles and silently stores each value in the
     * other's field; match positions with care when calling or changing this signature.
     */
    public ShopSupplier(BigDecimal supplierId, BigDecimal auditId, BigDecimal memberId, Date createDate, String cCompanyName,
        String cCompanyType, String cLinkProvince, String cLinkCity, String cLinkArea, String cLinkAddress,
        String cSysopratorName, String cSysopratorPosition, String cSysopratorPhone, String cSysopratorTel,
        String cSysopratorMail, String cSysopratorFax, String cCompanyLeaderName, String cCompanyLeaderPosition,
        String cCompanyLeaderPhone, String cCompanyLeaderTel, String cCompanyLeaderMail, String cCompanyLeaderFax,
        String cTechnologyName, String cTechnologyPosition, String cTechnologyPhone, String cTechnologyTel,
        String cTechnologyMail, String cTechnologyFax, String cAftersalesName, String cAftersalesPosition,
        String cAftersalesPhone, String cAftersalesTel, String cAftersalesMail, String cAftersalesFax,
        BigDecimal paycostAmount, Date cPaycostDate, String supplierStatus, String auditName, Date auditDate,
        Date contractDate, String loginName, String smsSwitch, String cLinkMan, String cLinkPhone, String cLinkEmail,
        String sShopName, String sShopShortname, String sPrtSource, String hasQuoteAuth, BigDecimal needPaycostAmount,
        BigDecimal needTecPaycost, BigDecimal hasTecPaycost, Date tecPayDate, String bussAssist,
        String bussAssistPhone, String workOrderNum, String workOrderId, String caseId, String caseNum,
        String cCompSite, String cZip) {
        this.supplierId = supplierId;
        this.auditId = auditId;
        this.memberId = memberId;
        this.createDate = createDate;
        // Unlike the String setters, this step does not trim: "  abc " is stored with its spaces,
        // so an object built here can differ from one filled through the setters with the same
        // input.
        this.cCompanyName = cCompanyName;
        this.cCompanyType = cCompanyType;
        this.cLinkProvince = cLinkProvince;
        this.cLinkCity = cLinkCity;
        this.cLinkArea = cLinkArea;
        this.cLinkAddress = cLinkAddress;
        this.cSysopratorName = cSysopratorName;
        this.cSysopratorPosition = cSysopratorPosition;
        this.cSysopratorPhone = cSysopratorPhone;
        this.cSysopratorTel = cSysopratorTel;
        this.cSysopratorMail = cSysopratorMail;
        this.cSysopratorFax = cSysopratorFax;
        this.cCompanyLeaderName = cCompanyLeaderName;
        this.cCompanyLeaderPosition = cCompanyLeaderPosition;
        this.cCompanyLeaderPhone = cCompanyLeaderPhone;
        this.cCompanyLeaderTel = cCompanyLeaderTel;
        this.cCompanyLeaderMail = cCompanyLeaderMail;
        this.cCompanyLeaderFax = cCompanyLeaderFax;
        this.cTechnologyName = cTechnologyName;
        this.cTechnologyPosition = cTechnologyPosition;
        this.cTechnologyPhone = cTechnologyPhone;
        this.cTechnologyTel = cTechnologyTel;
        this.cTechnologyMail = cTechnologyMail;
        this.cTechnologyFax = cTechnologyFax;
        this.cAftersalesName = cAftersalesName;
        this.cAftersalesPosition = cAftersalesPosition;
        this.cAftersalesPhone = cAftersalesPhone;
        this.cAftersalesTel = cAftersalesTel;
        this.cAftersalesMail = cAftersalesMail;
        this.cAftersalesFax = cAftersalesFax;
        // The BigDecimal and Date arguments are kept as the same objects the caller holds;
        // BigDecimal cannot change, but a Date passed in can still be changed through the caller's
        // reference.
        this.paycostAmount = paycostAmount;
        this.cPaycostDate = cPaycostDate;
        this.supplierStatus = supplierStatus;
        this.auditName = auditName;
        this.auditDate = auditDate;
        this.contractDate = contractDate;
        this.loginName = loginName;
        this.smsSwitch = smsSwitch;
        this.cLinkMan = cLinkMan;
        this.cLinkPhone = cLinkPhone;
        this.cLinkEmail = cLinkEmail;
        this.sShopName = sShopName;
        this.sShopShortname = sShopShortname;
        this.sPrtSource = sPrtSource;
        this.hasQuoteAuth = hasQuoteAuth;
        this.needPaycostAmount = needPaycostAmount;
        this.needTecPaycost = needTecPaycost;
        this.hasTecPaycost = hasTecPaycost;
        this.tecPayDate = tecPayDate;
        this.bussAssist = bussAssist;
        this.bussAssistPhone = bussAssistPhone;
        this.workOrderNum = workOrderNum;
        this.workOrderId = workOrderId;
        this.caseId = caseId;
        this.caseNum = caseNum;
        this.cCompSite = cCompSite;
        // The final assignment; a field added to the class needs both a new parameter and a line
        // here, or this constructor leaves it null.
        this.cZip = cZip;
    }


    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes it also changes
     * this record's auditDate.
     */
    public Date getAuditDate() {
        return auditDate;
    }


    /**
     * May return null; nothing in this class rejects null for any field.
     */
    public BigDecimal getAuditId() {
        return auditId;
    }


    public String getAuditName() {
        return auditName;
    }


    public String getBussAssist() {
        return bussAssist;
    }


    public String getBussAssistPhone() {
        return bussAssistPhone;
    }


    public String getCaseId() {
        return caseId;
    }


    public String getCaseNum() {
        return caseNum;
    }


    public Date getContractDate() {
        return contractDate;
    }


    public Date getCreateDate() {
        return createDate;
    }


    /**
     * Returns the text as last stored: set through setHasQuoteAuth it has no surrounding spaces,
     * set through the constructor it may have them.
     */
    public String getHasQuoteAuth() {
        return hasQuoteAuth;
    }


    public BigDecimal getHasTecPaycost() {
        return hasTecPaycost;
    }


    public String getLoginName() {
        return loginName;
    }


    public BigDecimal getMemberId() {
        return memberId;
    }


    public BigDecimal getNeedPaycostAmount() {
        return needPaycostAmount;
    }


    public BigDecimal getNeedTecPaycost() {
        return needTecPaycost;
    }


    public BigDecimal getPaycostAmount() {
        return paycostAmount;
    }


    public String getSmsSwitch() {
        return smsSwitch;
    }


    /**
     * Null on an instance made by the no-argument constructor until setSupplierId is called.
     */
    public BigDecimal getSupplierId() {
        return supplierId;
    }


    public String getSupplierStatus() {
        return supplierStatus;
    }


    public Date getTecPayDate() {
        return tecPayDate;
    }


    public String getWorkOrderId() {
        return workOrderId;
    }


    public String getWorkOrderNum() {
        return workOrderNum;
    }


    /**
     * Accessors for the c- and s-prefixed fields keep the prefix lowercase after get, as in
     * getcAftersalesFax; java.beans.Introspector then derives the property name cAftersalesFax,
     * which matches the field, whereas getCAftersalesFax would give the property CAftersalesFax,
     * because a name whose first two letters are capitals is left as is.
     */
    public String getcAftersalesFax() {
        return cAftersalesFax;
    }


    public String getcAftersalesMail() {
        return cAftersalesMail;
    }


    public String getcAftersalesName() {
        return cAftersalesName;
    }


    public String getcAftersalesPhone() {
        return cAftersalesPhone;
    }


    public String getcAftersalesPosition() {
        return cAftersalesPosition;
    }


    public String getcAftersalesTel() {
        return cAftersalesTel;
    }


    public String getcCompSite() {
        return cCompSite;
    }


    public String getcCompanyLeaderFax() {
        return cCompanyLeaderFax;
    }


    public String getcCompanyLeaderMail() {
        return cCompanyLeaderMail;
    }


    public String getcCompanyLeaderName() {
        return cCompanyLeaderName;
    }


    public String getcCompanyLeaderPhone() {
        return cCompanyLeaderPhone;
    }


    public String getcCompanyLeaderPosition() {
        return cCompanyLeaderPosition;
    }


    public String getcCompanyLeaderTel() {
        return cCompanyLeaderTel;
    }


    /**
     * Renaming this to the getCCompanyName form would change the derived bean property name as
     * described at getcAftersalesFax, so any lookup by the name cCompanyName would stop finding
     * it.
     */
    public String getcCompanyName() {
        return cCompanyName;
    }


    public String getcCompanyType() {
        return cCompanyType;
    }


    public String getcLinkAddress() {
        return cLinkAddress;
    }


    public String getcLinkArea() {
        return cLinkArea;
    }


    public String getcLinkCity() {
        return cLinkCity;
    }


    public String getcLinkEmail() {
        return cLinkEmail;
    }


    public String getcLinkMan() {
        return cLinkMan;
    }


    public String getcLinkPhone() {
        return cLinkPhone;
    }


    public String getcLinkProvince() {
        return cLinkProvince;
    }


    /**
     * Same sharing rule as getAuditDate: the returned Date is the stored object.
     */
    public Date getcPaycostDate() {
        return cPaycostDate;
    }


    public String getcSysopratorFax() {
        return cSysopratorFax;
    }


    public String getcSysopratorMail() {
        return cSysopratorMail;
    }


    public String getcSysopratorName() {
        return cSysopratorName;
    }


    public String getcSysopratorPhone() {
        return cSysopratorPhone;
    }


    public String getcSysopratorPosition() {
        return cSysopratorPosition;
    }


    public String getcSysopratorTel() {
        return cSysopratorTel;
    }


    public String getcTechnologyFax() {
        return cTechnologyFax;
    }


    public String getcTechnologyMail() {
        return cTechnologyMail;
    }


    public String getcTechnologyName() {
        return cTechnologyName;
    }


    public String getcTechnologyPhone() {
        return cTechnologyPhone;
    }


    public String getcTechnologyPosition() {
        return cTechnologyPosition;
    }


    public String getcTechnologyTel() {
        return cTechnologyTel;
    }


    public String getcZip() {
        return cZip;
    }


    /**
     * Same lowercase-prefix form as the c fields, so the bean property name derived from this
     * getter is sPrtSource.
     */
    public String getsPrtSource() {
        return sPrtSource;
    }


    public String getsShopName() {
        return sShopName;
    }


    public String getsShopShortname() {
        return sShopShortname;
    }


    /**
     * Date and BigDecimal setters store the argument as given, null included; only the String
     * setters change their input.
     */
    public void setAuditDate(Date auditDate) {
        this.auditDate = auditDate;
    }


    public void setAuditId(BigDecimal auditId) {
        this.auditId = auditId;
    }


    /**
     * Null stays null; any other value loses leading and trailing whitespace, so "  abc  " becomes
     * "abc", while an all-blank "   " becomes an empty string, not null.
     */
    public void setAuditName(String auditName) {
        this.auditName = auditName == null ? null : auditName.trim();
    }


    public void setBussAssist(String bussAssist) {
        this.bussAssist = bussAssist == null ? null : bussAssist.trim();
    }


    public void setBussAssistPhone(String bussAssistPhone) {
        this.bussAssistPhone = bussAssistPhone == null ? null : bussAssistPhone.trim();
    }


    public void setCaseId(String caseId) {
        this.caseId = caseId == null ? null : caseId.trim();
    }


    public void setCaseNum(String caseNum) {
        this.caseNum = caseNum == null ? null : caseNum.trim();
    }


    public void setContractDate(Date contractDate) {
        this.contractDate = contractDate;
    }


    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }


    /**
     * Trimmed like the other String setters, so " x " is stored as "x", and blank input is stored
     * as an empty string.
     */
    public void setHasQuoteAuth(String hasQuoteAuth) {
        this.hasQuoteAuth = hasQuoteAuth == null ? null : hasQuoteAuth.trim();
    }


    public void setHasTecPaycost(BigDecimal hasTecPaycost) {
        this.hasTecPaycost = hasTecPaycost;
    }


    /**
     * After trimming, "  abc" and "abc" are stored the same way, so two inputs that differ only in
     * surrounding spaces can no longer be told apart.
     */
    public void setLoginName(String loginName) {
        this.loginName = loginName == null ? null : loginName.trim();
    }


    public void setMemberId(BigDecimal memberId) {
        this.memberId = memberId;
    }


    public void setNeedPaycostAmount(BigDecimal needPaycostAmount) {
        this.needPaycostAmount = needPaycostAmount;
    }


    public void setNeedTecPaycost(BigDecimal needTecPaycost) {
        this.needTecPaycost = needTecPaycost;
    }


    public void setPaycostAmount(BigDecimal paycostAmount) {
        this.paycostAmount = paycostAmount;
    }


    public void setSmsSwitch(String smsSwitch) {
        this.smsSwitch = smsSwitch == null ? null : smsSwitch.trim();
    }


    public void setSupplierId(BigDecimal supplierId) {
        this.supplierId = supplierId;
    }


    /**
     * A status that arrives with trailing spaces is stored without them, so a later equals check
     * against the stored text sees only the trimmed form.
     */
    public void setSupplierStatus(String supplierStatus) {
        this.supplierStatus = supplierStatus == null ? null : supplierStatus.trim();
    }


    public void setTecPayDate(Date tecPayDate) {
        this.tecPayDate = tecPayDate;
    }


    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId == null ? null : workOrderId.trim();
    }


    public void setWorkOrderNum(String workOrderNum) {
        this.workOrderNum = workOrderNum == null ? null : workOrderNum.trim();
    }


    /**
     * String.trim removes only characters up to U+0020 at each end and keeps inner spaces, so "010
     * 1234 " becomes "010 1234".
     */
    public void setcAftersalesFax(String cAftersalesFax) {
        this.cAftersalesFax = cAftersalesFax == null ? null : cAftersalesFax.trim();
    }


    public void setcAftersalesMail(String cAftersalesMail) {
        this.cAftersalesMail = cAftersalesMail == null ? null : cAftersalesMail.trim();
    }


    public void setcAftersalesName(String cAftersalesName) {
        this.cAftersalesName = cAftersalesName == null ? null : cAftersalesName.trim();
    }


    public void setcAftersalesPhone(String cAftersalesPhone) {
        this.cAftersalesPhone = cAftersalesPhone == null ? null : cAftersalesPhone.trim();
    }


    public void setcAftersalesPosition(String cAftersalesPosition) {
        this.cAftersalesPosition = cAftersalesPosition == null ? null : cAftersalesPosition.trim();
    }


    public void setcAftersalesTel(String cAftersalesTel) {
        this.cAftersalesTel = cAftersalesTel == null ? null : cAftersalesTel.trim();
    }


    public void setcCompSite(String cCompSite) {
        this.cCompSite = cCompSite == null ? null : cCompSite.trim();
    }


    public void setcCompanyLeaderFax(String cCompanyLeaderFax) {
        this.cCompanyLeaderFax = cCompanyLeaderFax == null ? null : cCompanyLeaderFax.trim();
    }


    public void setcCompanyLeaderMail(String cCompanyLeaderMail) {
        this.cCompanyLeaderMail = cCompanyLeaderMail == null ? null : cCompanyLeaderMail.trim();
    }


    public void setcCompanyLeaderName(String cCompanyLeaderName) {
        this.cCompanyLeaderName = cCompanyLeaderName == null ? null : cCompanyLeaderName.trim();
    }


    public void setcCompanyLeaderPhone(String cCompanyLeaderPhone) {
        this.cCompanyLeaderPhone = cCompanyLeaderPhone == null ? null : cCompanyLeaderPhone.trim();
    }


    public void setcCompanyLeaderPosition(String cCompanyLeaderPosition) {
        this.cCompanyLeaderPosition = cCompanyLeaderPosition == null ? null : cCompanyLeaderPosition.trim();
    }


    public void setcCompanyLeaderTel(String cCompanyLeaderTel) {
        this.cCompanyLeaderTel = cCompanyLeaderTel == null ? null : cCompanyLeaderTel.trim();
    }


    /**
     * Whitespace above U+0020, such as the ideographic space U+3000, is not removed by trim and
     * stays in the stored name.
     */
    public void setcCompanyName(String cCompanyName) {
        this.cCompanyName = cCompanyName == null ? null : cCompanyName.trim();
    }


    public void setcCompanyType(String cCompanyType) {
        this.cCompanyType = cCompanyType == null ? null : cCompanyType.trim();
    }


    public void setcLinkAddress(String cLinkAddress) {
        this.cLinkAddress = cLinkAddress == null ? null : cLinkAddress.trim();
    }


    public void setcLinkArea(String cLinkArea) {
        this.cLinkArea = cLinkArea == null ? null : cLinkArea.trim();
    }


    public void setcLinkCity(String cLinkCity) {
        this.cLinkCity = cLinkCity == null ? null : cLinkCity.trim();
    }


    public void setcLinkEmail(String cLinkEmail) {
        this.cLinkEmail = cLinkEmail == null ? null : cLinkEmail.trim();
    }


    public void setcLinkMan(String cLinkMan) {
        this.cLinkMan = cLinkMan == null ? null : cLinkMan.trim();
    }


    public void setcLinkPhone(String cLinkPhone) {
        this.cLinkPhone = cLinkPhone == null ? null : cLinkPhone.trim();
    }


    public void setcLinkProvince(String cLinkProvince) {
        this.cLinkProvince = cLinkProvince == null ? null : cLinkProvince.trim();
    }


    /**
     * Keeps the caller's Date object; passing null clears the field.
     */
    public void setcPaycostDate(Date cPaycostDate) {
        this.cPaycostDate = cPaycostDate;
    }


    public void setcSysopratorFax(String cSysopratorFax) {
        this.cSysopratorFax = cSysopratorFax == null ? null : cSysopratorFax.trim();
    }


    public void setcSysopratorMail(String cSysopratorMail) {
        this.cSysopratorMail = cSysopratorMail == null ? null : cSysopratorMail.trim();
    }


    public void setcSysopratorName(String cSysopratorName) {
        this.cSysopratorName = cSysopratorName == null ? null : cSysopratorName.trim();
    }


    public void setcSysopratorPhone(String cSysopratorPhone) {
        this.cSysopratorPhone = cSysopratorPhone == null ? null : cSysopratorPhone.trim();
    }


    public void setcSysopratorPosition(String cSysopratorPosition) {
        this.cSysopratorPosition = cSysopratorPosition == null ? null : cSysopratorPosition.trim();
    }


    public void setcSysopratorTel(String cSysopratorTel) {
        this.cSysopratorTel = cSysopratorTel == null ? null : cSysopratorTel.trim();
    }


    public void setcTechnologyFax(String cTechnologyFax) {
        this.cTechnologyFax = cTechnologyFax == null ? null : cTechnologyFax.trim();
    }


    public void setcTechnologyMail(String cTechnologyMail) {
        this.cTechnologyMail = cTechnologyMail == null ? null : cTechnologyMail.trim();
    }


    public void setcTechnologyName(String cTechnologyName) {
        this.cTechnologyName = cTechnologyName == null ? null : cTechnologyName.trim();
    }


    public void setcTechnologyPhone(String cTechnologyPhone) {
        this.cTechnologyPhone = cTechnologyPhone == null ? null : cTechnologyPhone.trim();
    }


    public void setcTechnologyPosition(String cTechnologyPosition) {
        this.cTechnologyPosition = cTechnologyPosition == null ? null : cTechnologyPosition.trim();
    }


    public void setcTechnologyTel(String cTechnologyTel) {
        this.cTechnologyTel = cTechnologyTel == null ? null : cTechnologyTel.trim();
    }


    /**
     * Inner spaces survive, so "100 000" is kept as given; no length or digit check is made.
     */
    public void setcZip(String cZip) {
        this.cZip = cZip == null ? null : cZip.trim();
    }


    public void setsPrtSource(String sPrtSource) {
        this.sPrtSource = sPrtSource == null ? null : sPrtSource.trim();
    }


    public void setsShopName(String sShopName) {
        this.sShopName = sShopName == null ? null : sShopName.trim();
    }


    /**
     * The final setter; a field added to the class needs its own getter and setter, and a String
     * field should get a trimming setter to match the others.
     */
    public void setsShopShortname(String sShopShortname) {
        this.sShopShortname = sShopShortname == null ? null : sShopShortname.trim();
    }
}
