/*
 * Holds one record keyed by a BigDecimal judgementId, with order, product, SKU, shop and login
 * identifiers, the text fields productQuality, service, deliverySpeed and descriptionAccord, free
 * text, a reply, flags, an image string and two dates. String setters trim and keep null; Date and
 * BigDecimal setters store the value as given. The one derived value is getJudgementImgArray,
 * which re-splits the stored judgementImg on every call and caches nothing, so it always reflects
 * the latest setJudgementImg.
 */
package com.bravavan.jbean.product.productdetails;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class VPrtJudgementImg implements Serializable{

	private static final long serialVersionUID = 1L;

	private BigDecimal judgementId;

    private String orderNum;

    private String productId;

    private String productQuality;

    private String service;

    private String deliverySpeed;

    private String descriptionAccord;

    /**
     * This is the only field read by getJudgementImgArray; setJudgementImg trims the string as a
     * whole, not each path within it.
     */
    private String judgementImg;

    private String judgementContent;

    private String isAnonymous;

    private String prtSkuName;

    private String prtSkuId;

    private String reply;

    private String isShow;

    private String isDelete;

    /**
     * shopId is a String here but a BigDecimal in VPrtAmount, so comparing the two needs a
     * conversion first.
     */
    private String shopId;

    /**
     * Both dates are stored and returned as the same mutable Date objects, with no check that
     * modifyDate is not before createDate.
     */
    private Date createDate;

    private Date modifyDate;
    
    private String loginName;
    
    public Date getCreateDate() {
		return createDate;
	}

    public String getDeliverySpeed() {
        return deliverySpeed;
    }

    public String getDescriptionAccord() {
        return descriptionAccord;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getJudgementContent() {
        return judgementContent;
    }

    public BigDecimal getJudgementId() {
        return judgementId;
    }

    public String getJudgementImg() {
        return judgementImg;
    }
    
    // image paths are stored colon-separated
    public String[] getJudgementImgArray(){
        // A null judgementImg throws NullPointerException here. Examples: "a.jpg:b.jpg" gives two
        // elements, "a.jpg::b.jpg" gives three with an empty middle one, "a.jpg:" gives one
        // because split drops trailing empty strings, and "" gives a single empty string. Spaces
        // around colons survive, so " a : b " is stored as "a : b" and splits to "a " and " b".
        return judgementImg.split(":");
    }

    public String getLoginName() {
		return loginName;
	}

    public Date getModifyDate() {
		return modifyDate;
	}
	
    public String getOrderNum() {
        return orderNum;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductQuality() {
        return productQuality;
    }

    public String getPrtSkuId() {
		return prtSkuId;
	}

	public String getPrtSkuName() {
		return prtSkuName;
	}

	public String getReply() {
        return reply;
    }

    public String getService() {
        return service;
    }

    public String getShopId() {
        return shopId;
    }

    public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

    public void setDeliverySpeed(String deliverySpeed) {
        this.deliverySpeed = deliverySpeed == null ? null : deliverySpeed.trim();
    }

    public void setDescriptionAccord(String descriptionAccord) {
        this.descriptionAccord = descriptionAccord == null ? null : descriptionAccord.trim();
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous == null ? null : isAnonymous.trim();
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete == null ? null : isDelete.trim();
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow == null ? null : isShow.trim();
    }

    public void setJudgementContent(String judgementContent) {
        this.judgementContent = judgementContent == null ? null : judgementContent.trim();
    }

    public void setJudgementId(BigDecimal judgementId) {
        this.judgementId = judgementId;
    }

    /**
     * Trimming here means a value of only spaces becomes "", which getJudgementImgArray turns into
     * one empty element rather than none.
     */
    public void setJudgementImg(String judgementImg) {
        this.judgementImg = judgementImg == null ? null : judgementImg.trim();
    }

    public void setLoginName(String loginName) {
		this.loginName = loginName == null ? null : loginName.trim();
	}

    public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum == null ? null : orderNum.trim();
    }

    public void setProductId(String productId) {
        this.productId = productId == null ? null : productId.trim();
    }

    public void setProductQuality(String productQuality) {
        this.productQuality = productQuality == null ? null : productQuality.trim();
    }

    public void setPrtSkuId(String prtSkuId) {
		this.prtSkuId = prtSkuId == null ? null : prtSkuId.trim();
	}

	public void setPrtSkuName(String prtSkuName) {
		this.prtSkuName = prtSkuName == null ? null : prtSkuName.trim();
	}

	public void setReply(String reply) {
        this.reply = reply == null ? null : reply.trim();
    }

    public void setService(String service) {
        this.service = service == null ? null : service.trim();
    }

    public void setShopId(String shopId) {
        this.shopId = shopId == null ? null : shopId.trim();
    }
}
