/*
 * Groups OEM-related data as a serializable bean: requester contact and member details, an
 * attached file reference, links to an inquiry and a case, status and handling text, and
 * create/modify dates with a delete marker. Every String setter trims and keeps null; ids and
 * dates are stored as passed. Nothing here updates modifyDate or isDelete by itself, so they
 * change only when their setters are called.
 */
package com.bravavan.jbean.b2border;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CmallOem implements Serializable {
    /**
     * oemId and the String oemNo are independent; setting one never fills in the other.
     */
    private BigDecimal oemId;

    private BigDecimal fileId;

    private String filePath;

    private String fuleName;

    private String qq;

    private String source;

    private String oemNo;

    private BigDecimal memberId;

    private String memberName;

    /**
     * caseNum and caseId are likewise independent; neither is derived from the other.
     */
    private String caseNum;

    private BigDecimal inquiryId;

    private String phone;

    private String status;

    private String linkman;

    private String remark;

    private String operatior;

    /**
     * Both dates are kept as the caller's Date objects, so changing such an object afterwards also
     * changes what the getters return.
     */
    private Date modifyDate;

    private Date createDate;

    /**
     * A String flag whose values are not checked here. Setting it only stores the trimmed text and
     * has no other effect on the bean.
     */
    private String isDelete;

    private String content;

    private String treatment;

    private BigDecimal caseId;

    /**
     * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    public BigDecimal getOemId() {
        return oemId;
    }

    public BigDecimal getFileId() {
        return fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFuleName() {
        return fuleName;
    }

    public String getQq() {
        return qq;
    }

    public String getSource() {
        return source;
    }

    public String getOemNo() {
        return oemNo;
    }

    public BigDecimal getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getCaseNum() {
        return caseNum;
    }

    public BigDecimal getInquiryId() {
        return inquiryId;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getRemark() {
        return remark;
    }

    public String getOperatior() {
        return operatior;
    }

    public Date getModifyDate() {
        return modifyDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getContent() {
        return content;
    }

    public String getTreatment() {
        return treatment;
    }

    public BigDecimal getCaseId() {
        return caseId;
    }

    public void setOemId(BigDecimal oemId) {
        this.oemId = oemId;
    }

    public void setFileId(BigDecimal fileId) {
        this.fileId = fileId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath == null ? null : filePath.trim();
    }

    /**
     * Only trims. fileId and filePath are not updated to match.
     */
    public void setFuleName(String fuleName) {
        this.fuleName = fuleName == null ? null : fuleName.trim();
    }

    public void setQq(String qq) {
        this.qq = qq == null ? null : qq.trim();
    }

    public void setSource(String source) {
        this.source = source == null ? null : source.trim();
    }

    public void setOemNo(String oemNo) {
        this.oemNo = oemNo == null ? null : oemNo.trim();
    }

    public void setMemberId(BigDecimal memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public void setCaseNum(String caseNum) {
        this.caseNum = caseNum == null ? null : caseNum.trim();
    }

    public void setInquiryId(BigDecimal inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? null : phone.trim();
    }

    public void setStatus(String status) {
        this.status = status == null ? null : status.trim();
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman == null ? null : linkman.trim();
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setOperatior(String operatior) {
        this.operatior = operatior == null ? null : operatior.trim();
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * Trimming means a flag read back compares equal to its expected value even if the input had
     * surrounding spaces, but differences in case remain.
     */
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete == null ? null : isDelete.trim();
    }

    public void setContent(String content) {
        this.content = content == null ? null : content.trim();
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment == null ? null : treatment.trim();
    }

    /**
     * Stored as passed; as a BigDecimal it needs no trimming, and null is kept.
     */
    public void setCaseId(BigDecimal caseId) {
        this.caseId = caseId;
    }
}
