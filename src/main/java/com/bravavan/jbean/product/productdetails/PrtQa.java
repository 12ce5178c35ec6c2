/*
 * Holds one product question-and-answer row as a serializable bean: question and answer text,
 * names and dates, a status code and an anonymity flag. String setters trim and pass null through,
 * while the two Date setters store the given object unchanged.
 */
package com.bravavan.jbean.product.productdetails;

import java.io.Serializable;
import java.util.Date;

/**
 * prt_qa
 * @表名称 prt_qa
 */
public class PrtQa implements Serializable {
	/**
	 * A fixed version ID keeps serialized rows loading across compatible class changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 表字段 : prt_qa.id
     * id
     */
    private String id;

    /**
     * 表字段 : prt_qa.prt_id
     * 商品id
     */
    private String prtId;

    /**
     * 表字段 : prt_qa.ques_name
     * 问题名称
     */
    private String quesName;

    /**
     * 表字段 : prt_qa.ques_content
     * 问题内容
     */
    private String quesContent;

    /**
     * 表字段 : prt_qa.ques_date
     * 问题日期
     */
    private Date quesDate;

    /**
     * 表字段 : prt_qa.ans_name
     * 回答名称
     */
    private String ansName;

    /**
     * 表字段 : prt_qa.ans_content
     * 回答内容
     */
    private String ansContent;

    /**
     * 表字段 : prt_qa.ans_date
     * 回答日期
     */
    private Date ansDate;

    /**
     * 表字段 : prt_qa.status
     * 状态：1-问题/2-回复
     */
    private String status;

    /**
     * 表字段 : prt_qa.is_anony
     * 是否匿名：1-是/0-否
     */
    private String isAnony;

    public String getAnsContent() {
        return ansContent;
    }

    public Date getAnsDate() {
        return ansDate;
    }

    public String getAnsName() {
        return ansName;
    }

    public String getId() {
        return id;
    }

    public String getIsAnony() {
        return isAnony;
    }

    public String getPrtId() {
        return prtId;
    }

    public String getQuesContent() {
        return quesContent;
    }

    public Date getQuesDate() {
        return quesDate;
    }

    public String getQuesName() {
        return quesName;
    }

    public String getStatus() {
        return status;
    }

    public void setAnsContent(String ansContent) {
        this.ansContent = ansContent == null ? null : ansContent.trim();
    }

    /**
     * The Date is kept by reference, so a caller that later mutates it also changes ansDate; the
     * same holds for setQuesDate.
     */
    public void setAnsDate(Date ansDate) {
        this.ansDate = ansDate;
    }

    public void setAnsName(String ansName) {
        this.ansName = ansName == null ? null : ansName.trim();
    }

    /**
     * setId(null) leaves id null, while setId("") stores an empty string, because trim keeps it.
     */
    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    /**
     * Flags such as isAnony are stored trimmed, so " 1 " is stored as "1" and matches
     * "1".equals(getIsAnony()).
     */
    public void setIsAnony(String isAnony) {
        this.isAnony = isAnony == null ? null : isAnony.trim();
    }

    public void setPrtId(String prtId) {
        this.prtId = prtId == null ? null : prtId.trim();
    }

    public void setQuesContent(String quesContent) {
        this.quesContent = quesContent == null ? null : quesContent.trim();
    }

    public void setQuesDate(Date quesDate) {
        this.quesDate = quesDate;
    }

    public void setQuesName(String quesName) {
        this.quesName = quesName == null ? null : quesName.trim();
    }

    /**
     * Status is a String code; comparing it with == instead of equals can fail even for equal
     * text.
     */
    public void setStatus(String status) {
        this.status = status == null ? null : status.trim();
    }
}
