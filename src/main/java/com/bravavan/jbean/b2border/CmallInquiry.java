/*
 * Holds one row of inquiry information as a serializable JavaBean. Identifiers and amounts are
 * BigDecimal, moments are java.util.Date, counters are Short, and all other fields are String.
 * Getters return the stored value. Setters for String fields trim surrounding whitespace and keep
 * null as null, while setters for every other type store the argument unchanged. No method
 * validates ranges, checks one field against another or computes totals, so consistency between
 * amounts, dates and status is left to the caller.
 */
package com.bravavan.jbean.b2border;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 功能说明：询价信息表cmall_inquiry
 */
public class CmallInquiry implements Serializable {

	/**
	 * Identifiers such as addrId, agentUid, auditUid, inquiryId and memberId are BigDecimal, whose
	 * equals also compares scale: 7 and 7.0 differ by equals but match by compareTo, so lookups
	 * keyed on these values must agree on scale.
	 */
	private BigDecimal addrId;

	/**
	 * Address parts (address, province, city, district, zip) are kept as separate trimmed strings,
	 * and the class never assembles them or checks them against each other.
	 */
	private String address;
	
    private String agentType;
    
    private BigDecimal agentUid;

    private String agentUname;

    /**
     * Date fields hold the caller's own mutable Date object, so changing that object after
     * setAuditDate also changes this inquiry. Nothing checks that auditDate precedes auditEndDate.
     */
    private Date auditDate;

    private String auditEmail;

    private Date auditEndDate;

    private String auditMobile;

    /**
     * auditNum and auditTotal are set independently, and neither is recomputed from the other or
     * from num and total.
     */
    private BigDecimal auditNum;

    private String auditOpinion;

    private BigDecimal auditTotal;

    private BigDecimal auditUid;

    private String auditUname;
    
    /**
     * buyerTotal, salerTotal, total and profit are separate amounts, and no setter derives profit
     * as a difference. Setting buyerTotal to 120 and salerTotal to 100 leaves profit at whatever
     * was last stored, which is null by default.
     */
    private BigDecimal buyerTotal;

    private String city;

    private String company;

    private String district;

    private Date effectDate;
 
    private BigDecimal inquiryId;

    private String inquirySerial;

    /**
     * isAgent, isBid and isSaler are stored as trimmed strings rather than booleans: set to " Y "
     * they read back as "Y", and a blank argument becomes an empty string, not null.
     */
    private String isAgent;

    private String isBid;

    private String isSaler;

    private String manager;

    private String managertel;

    private String memberAddr;

    private BigDecimal memberId;

    private String memberMail;

    private String memberManagerName;

    private String memberManagerPhone;

    private String memberName;

    private String memberPhone;

    private String memberType;

    /**
     * modifycount is a boxed Short, so it is null until set and unboxing null throws
     * NullPointerException. A caller incrementing it with (short) (count + 1) wraps 32767 to
     * -32768.
     */
    private Short modifycount;

    private BigDecimal num;

    private BigDecimal profit;

    private String province;

    private Date quoteEndDate;

    /**
     * rate has no range check, so any BigDecimal, negative or null, is stored.
     */
    private BigDecimal rate;

    private String recipient;

    private BigDecimal salerTotal;

    private String scjhbh;

    /**
     * status is a Short here, while CmallInquiryItem keeps its status as a String, so comparing
     * the two needs a conversion. Like modifycount, it may be null.
     */
    private Short status;

    private String tel;

    private String telephone;

    private BigDecimal total;

    private String zip;

	/**
	 * createDate and expireDate are independent, so expireDate may be null or earlier than
	 * createDate without any error.
	 */
	private Date createDate;
	private Date expireDate;
    /**
     * A fixed serialVersionUID lets streams written before a field was added still deserialize,
     * with the new field left at its default. Changing an existing field's type still breaks them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Getters return the stored reference itself, so a returned Date can be mutated in place,
     * while BigDecimal values are immutable and cannot.
     */
    public BigDecimal getAddrId() {
        return addrId;
    }

    public String getAddress() {
        return address;
    }

    public String getAgentType() {
        return agentType;
    }

    public BigDecimal getAgentUid() {
        return agentUid;
    }

    public String getAgentUname() {
        return agentUname;
    }

    public Date getAuditDate() {
        return auditDate;
    }

    public String getAuditEmail() {
        return auditEmail;
    }

    public Date getAuditEndDate() {
        return auditEndDate;
    }

    public String getAuditMobile() {
        return auditMobile;
    }

    public BigDecimal getAuditNum() {
        return auditNum;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public BigDecimal getAuditTotal() {
        return auditTotal;
    }

    public BigDecimal getAuditUid() {
        return auditUid;
    }

    public String getAuditUname() {
        return auditUname;
    }

    public BigDecimal getBuyerTotal() {
        return buyerTotal;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getDistrict() {
        return district;
    }

    public Date getEffectDate() {
        return effectDate;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public BigDecimal getInquiryId() {
        return inquiryId;
    }

    public String getInquirySerial() {
        return inquirySerial;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public String getIsBid() {
        return isBid;
    }

    public String getIsSaler() {
        return isSaler;
    }

    public String getManager() {
        return manager;
    }

    public String getManagertel() {
        return managertel;
    }

    public String getMemberAddr() {
        return memberAddr;
    }

    public BigDecimal getMemberId() {
        return memberId;
    }

    public String getMemberMail() {
        return memberMail;
    }

    public String getMemberManagerName() {
        return memberManagerName;
    }

    public String getMemberManagerPhone() {
        return memberManagerPhone;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public String getMemberType() {
        return memberType;
    }

    public Short getModifycount() {
        return modifycount;
    }

    public BigDecimal getNum() {
        return num;
    }

    public BigDecimal getProfit() {
        return profit;
    }

    public String getProvince() {
        return province;
    }

    public Date getQuoteEndDate() {
        return quoteEndDate;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public String getRecipient() {
        return recipient;
    }

    public BigDecimal getSalerTotal() {
        return salerTotal;
    }

    public String getScjhbh() {
        return scjhbh;
    }

    public Short getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public String getTelephone() {
        return telephone;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getZip() {
        return zip;
    }

    public void setAddrId(BigDecimal addrId) {
        this.addrId = addrId;
    }

    /**
     * String setters trim before storing: "  Main St " is stored as "Main St", and null stays
     * null, so a getter may still return null after its setter was called.
     */
    public void setAddress(String address) {
        this.address = address == null ? null : address.trim();
    }

    public void setAgentType(String agentType) {
        this.agentType = agentType == null ? null : agentType.trim();
    }

    public void setAgentUid(BigDecimal agentUid) {
        this.agentUid = agentUid;
    }

    public void setAgentUname(String agentUname) {
        this.agentUname = agentUname == null ? null : agentUname.trim();
    }

    /**
     * Stores the same Date instance the caller passed, with no copy.
     */
    public void setAuditDate(Date auditDate) {
        this.auditDate = auditDate;
    }

    public void setAuditEmail(String auditEmail) {
        this.auditEmail = auditEmail == null ? null : auditEmail.trim();
    }

    public void setAuditEndDate(Date auditEndDate) {
        this.auditEndDate = auditEndDate;
    }

    public void setAuditMobile(String auditMobile) {
        this.auditMobile = auditMobile == null ? null : auditMobile.trim();
    }

    public void setAuditNum(BigDecimal auditNum) {
        this.auditNum = auditNum;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion == null ? null : auditOpinion.trim();
    }

    public void setAuditTotal(BigDecimal auditTotal) {
        this.auditTotal = auditTotal;
    }

    public void setAuditUid(BigDecimal auditUid) {
        this.auditUid = auditUid;
    }

    public void setAuditUname(String auditUname) {
        this.auditUname = auditUname == null ? null : auditUname.trim();
    }

    public void setBuyerTotal(BigDecimal buyerTotal) {
        this.buyerTotal = buyerTotal;
    }

    public void setCity(String city) {
        this.city = city == null ? null : city.trim();
    }

    public void setCompany(String company) {
        this.company = company == null ? null : company.trim();
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDistrict(String district) {
        this.district = district == null ? null : district.trim();
    }

    public void setEffectDate(Date effectDate) {
        this.effectDate = effectDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public void setInquiryId(BigDecimal inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setInquirySerial(String inquirySerial) {
        this.inquirySerial = inquirySerial == null ? null : inquirySerial.trim();
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent == null ? null : isAgent.trim();
    }

    public void setIsBid(String isBid) {
        this.isBid = isBid == null ? null : isBid.trim();
    }

    public void setIsSaler(String isSaler) {
        this.isSaler = isSaler == null ? null : isSaler.trim();
    }

    public void setManager(String manager) {
        this.manager = manager == null ? null : manager.trim();
    }

    public void setManagertel(String managertel) {
        this.managertel = managertel == null ? null : managertel.trim();
    }

    public void setMemberAddr(String memberAddr) {
        this.memberAddr = memberAddr == null ? null : memberAddr.trim();
    }

    public void setMemberId(BigDecimal memberId) {
        this.memberId = memberId;
    }

    public void setMemberMail(String memberMail) {
        this.memberMail = memberMail == null ? null : memberMail.trim();
    }

    public void setMemberManagerName(String memberManagerName) {
        this.memberManagerName = memberManagerName == null ? null : memberManagerName.trim();
    }

    public void setMemberManagerPhone(String memberManagerPhone) {
        this.memberManagerPhone = memberManagerPhone == null ? null : memberManagerPhone.trim();
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone == null ? null : memberPhone.trim();
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType == null ? null : memberType.trim();
    }

    /**
     * Accepts any Short, including null and negative values, and nothing in this class tracks or
     * increments the count.
     */
    public void setModifycount(Short modifycount) {
        this.modifycount = modifycount;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public void setProfit(BigDecimal profit) {
        this.profit = profit;
    }

    public void setProvince(String province) {
        this.province = province == null ? null : province.trim();
    }

    public void setQuoteEndDate(Date quoteEndDate) {
        this.quoteEndDate = quoteEndDate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient == null ? null : recipient.trim();
    }

    public void setSalerTotal(BigDecimal salerTotal) {
        this.salerTotal = salerTotal;
    }

    public void setScjhbh(String scjhbh) {
        this.scjhbh = scjhbh == null ? null : scjhbh.trim();
    }

    /**
     * No check limits status to a known set of codes, so the value is stored as given.
     */
    public void setStatus(Short status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel == null ? null : tel.trim();
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone == null ? null : telephone.trim();
    }

    /**
     * Overwrites total without touching num, buyerTotal or salerTotal, so callers changing an
     * amount must update related fields themselves.
     */
    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    /**
     * Trims like the other String setters: " 12345 " is stored as "12345", and a whitespace-only
     * zip is stored as an empty string.
     */
    public void setZip(String zip) {
        this.zip = zip == null ? null : zip.trim();
    }
   

}
