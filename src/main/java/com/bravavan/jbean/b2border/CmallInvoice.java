/*
 * Carries invoice details for a member as a plain serializable bean: status and type codes,
 * billing company and tax data, bank details, a province/city/district address and receiving
 * contact fields. Every String setter trims and keeps null, so values read back never carry
 * leading or trailing whitespace. The BigDecimal ids and the creation Date are stored as passed.
 */
package com.bravavan.jbean.b2border;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CmallInvoice implements Serializable {
    /**
     * Nothing here assigns this id, so a new instance holds null until setInvoiceId is called.
     */
    private BigDecimal invoiceId;

    /**
     * status and type are free Strings. No allowed set of values is enforced here; their setters
     * only trim.
     */
    private String status;

    private String type;

    private String content;

    private BigDecimal memberId;

    private String company;

    /**
     * Held as a String, so leading zeros survive. Trimming removes only surrounding whitespace: "
     * 0012 3456 " is stored as "0012 3456".
     */
    private String taxCode;

    private String address;

    private String tel;

    private String bank;

    private String bankAccount;

    /**
     * A String keeps leading zeros that a numeric type would drop.
     */
    private String zip;

    private String province;

    private String city;

    private String district;

    /**
     * Not filled in automatically; it stays null until set. The caller's Date object is kept as
     * is, so later changes to it show through getCreateDate.
     */
    private Date createDate;

    private String recipient;

    private String receiveCompany;

    private String receiveTel;

    /**
     * name, comTel and regAddr are separate from company, tel and address. Setting one of a pair
     * never changes the other.
     */
    private String name;

    private String comTel;

    private String regAddr;

    /**
     * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public BigDecimal getInvoiceId() {
        return invoiceId;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public BigDecimal getMemberId() {
        return memberId;
    }

    public String getCompany() {
        return company;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getZip() {
        return zip;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getReceiveCompany() {
        return receiveCompany;
    }

    public String getReceiveTel() {
        return receiveTel;
    }

    public String getName() {
        return name;
    }

    public String getComTel() {
        return comTel;
    }

    public String getRegAddr() {
        return regAddr;
    }

    public void setInvoiceId(BigDecimal invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setStatus(String status) {
        // After trimming, " 1 " is stored as "1", but case and inner spaces are kept. Comparisons
        // against status therefore ignore only surrounding whitespace.
        this.status = status == null ? null : status.trim();
    }

    public void setType(String type) {
        this.type = type == null ? null : type.trim();
    }

    public void setContent(String content) {
        this.content = content == null ? null : content.trim();
    }

    public void setMemberId(BigDecimal memberId) {
        this.memberId = memberId;
    }

    public void setCompany(String company) {
        this.company = company == null ? null : company.trim();
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode == null ? null : taxCode.trim();
    }

    public void setAddress(String address) {
        this.address = address == null ? null : address.trim();
    }

    public void setTel(String tel) {
        this.tel = tel == null ? null : tel.trim();
    }

    public void setBank(String bank) {
        this.bank = bank == null ? null : bank.trim();
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount == null ? null : bankAccount.trim();
    }

    public void setZip(String zip) {
        this.zip = zip == null ? null : zip.trim();
    }

    public void setProvince(String province) {
        this.province = province == null ? null : province.trim();
    }

    public void setCity(String city) {
        this.city = city == null ? null : city.trim();
    }

    public void setDistrict(String district) {
        this.district = district == null ? null : district.trim();
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient == null ? null : recipient.trim();
    }

    public void setReceiveCompany(String receiveCompany) {
        this.receiveCompany = receiveCompany == null ? null : receiveCompany.trim();
    }

    public void setReceiveTel(String receiveTel) {
        this.receiveTel = receiveTel == null ? null : receiveTel.trim();
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public void setComTel(String comTel) {
        this.comTel = comTel == null ? null : comTel.trim();
    }

    public void setRegAddr(String regAddr) {
        // The last String setter; it applies the same trim-or-null rule as the others.
        this.regAddr = regAddr == null ? null : regAddr.trim();
    }
    
}
