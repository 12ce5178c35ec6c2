/*
 * Serializable bean for one product category record. It holds id, parent id, name, channel, level,
 * creation date, string flags, a remark, a code and a sequence number. Every String setter trims
 * its value and passes null through. The Short level, Date and BigDecimal sequence are stored
 * unchanged.
 */
package com.bravavan.jbean.category.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class PrtCatgory implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
    /**
     * Parent category id as a string; nothing here checks that it refers to an existing category
     * or differs from id.
     */
    private String pId;
    private String catgoryName;
    private String channelId;
    /**
     * Short rather than short, so the level can be null and must be checked before unboxing.
     */
    private Short catgoryLevel;
    private Date createDate;
    /**
     * Deletion and display states are trimmed strings whose values this class never checks.
     */
    private String isDeleted;
    private String remark;
    private String isShow;
    private String isNeedFac;
    private String aptcode;
    /**
     * Stored as given; ordering by it is left to callers.
     */
    private BigDecimal catgorySequence;
    public String getAptcode() {
		return aptcode;
	}
	public Short getCatgoryLevel() {
		return catgoryLevel;
	}
	public String getCatgoryName() {
		return catgoryName;
	}
	public BigDecimal getCatgorySequence() {
		return catgorySequence;
	}
	public String getChannelId() {
		return channelId;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public String getId() {
		return id;
	}
	public String getIsDeleted() {
		return isDeleted;
	}
	public String getIsNeedFac() {
		return isNeedFac;
	}
	public String getIsShow() {
		return isShow;
	}
	public String getRemark() {
		return remark;
	}
	/**
	 * The lowercase p after get matches the field name; getter and setter must keep the same
	 * spelling to pair as one property.
	 */
	public String getpId() {
		return pId;
	}
	public void setAptcode(String aptcode) {
		this.aptcode = aptcode==null?null:aptcode.trim();
	}
	public void setCatgoryLevel(Short catgoryLevel) {
		this.catgoryLevel = catgoryLevel;
	}
	public void setCatgoryName(String catgoryName) {
		this.catgoryName = catgoryName==null?null:catgoryName.trim();
	}
	public void setCatgorySequence(BigDecimal catgorySequence) {
		this.catgorySequence = catgorySequence;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId==null?null:channelId.trim();
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public void setId(String id) {
		// Trimming means " 12" and "12" become the same id once set.
		this.id = id==null?null:id.trim();
	}
	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted==null?null:isDeleted.trim();
	}
	public void setIsNeedFac(String isNeedFac) {
		this.isNeedFac = isNeedFac==null?null:isNeedFac.trim();
	}
	public void setIsShow(String isShow) {
		this.isShow = isShow==null?null:isShow.trim();
	}
	public void setRemark(String remark) {
		this.remark = remark==null?null:remark.trim();
	}
	public void setpId(String pId) {
		this.pId = pId==null?null:pId.trim();
	}
}
