/*
 * Holds a product's base record: ids, titles, prices, freight settings, eight image paths, status
 * flags, counters and timestamps. It is a serializable value object. String setters trim non-null
 * input and keep null, while BigDecimal and Date setters store the passed object without copying
 * or normalising it. Getters return the stored fields unchanged, and no property is computed from
 * other fields.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 产品基础信息Bean
 */
public class PrtEntity implements Serializable{

	/**
	 * Kept at 1L. Changing it makes earlier serialized product objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 唯一标识id
     */
    private String id;

    /**
     * 产品型号
     */
    private String prtCode;

    /**
     * 产品名称
     */
    private String prtTitle;

    /**
     * 产品副标题
     */
    private String prtSubtitle;

    /**
     * 关键词
     */
    private String prtKeywords;

    /**
     * 商品类别id
     */
    private String catgoryId;

    /**
     * 品牌id
     */
    private String brandId;

    /**
     * 参考价
     */
    private BigDecimal oldPrice;

    /**
     * 售价
     */
    private BigDecimal prtPrice;

    /**
     * Unlike the String ids brandId, catgoryId and storeAddrId, frtBoardId is held as a
     * BigDecimal, and its setter does no trimming.
     */
    private BigDecimal frtBoardId;

    /**
     * A String trimmed by its setter. Its value is not checked against logisticsType or the
     * freight price fields.
     */
    private String freightType;

    /**
     * 密度
     */
    private BigDecimal density;

    /**
     * 重量
     */
    private BigDecimal weight;

    /**
     * 首次上架时间
     */
    private Date saleDate;

    /**
     * 销售量
     */
    private BigDecimal saleCount;

    /**
     * 存放地址id
     */
    private String storeAddrId;

    /**
     * 物流方式
     */
    private String logisticsType;

    /**
     * 平邮信函
     */
    private BigDecimal surfaceFreightPrice;

    /**
     * ems邮件
     */
    private BigDecimal emsFreightPrice;

    /**
     * 特快专递
     */
    private BigDecimal expressFreightPrice;

    /**
     * 是否活动价
     */
    private String isActivityPrice;

    /**
     * 是否推荐
     */
    private String isRecommend;

    /**
     * 价格类别
     */
    private String priceType;

    /**
     * pc图片存储路径1
     */
    private String fpath1;

    /**
     * pc图片存储路径2
     */
    private String fpath2;

    /**
     * pc图片存储路径3
     */
    private String fpath3;

    /**
     * pc图片存储路径4
     */
    private String fpath4;

    /**
     * pc图片存储路径5
     */
    private String fpath5;

    /**
     * pc图片存储路径6
     */
    private String fpath6;

    /**
     * pc图片存储路径7
     */
    private String fpath7;

    /**
     * pc图片存储路径8
     */
    private String fpath8;

    /**
     * 是否删除
     */
    private String isDelete;

    /**
     * 添加时间
     */
    private Date createDate;

    /**
     * 修改时间
     */
    private Date modifyDate;

    /**
     * 是否使用（表示货物在架上）
     */
    private String isUse;

    /**
     * 是否售卖（表示货物能否购买）
     */
    private String isSale;


    /**
     * 是否参与开发票活动
     */
    private String isInvoice;

    /**
     * 是否支持平板端
     */
    private String isShowPad;

    /**
     * 是否支持手机端
     */
    private String isShowPhone;

    /**
     * 产品销售量
     */
    private BigDecimal salesVol;

    /**
     * 产品浏览量
     */
    private BigDecimal prtAttention;

    /**
     * 店铺id
     */
    private BigDecimal shopId;
    
    /**
     * 销售模式
     */
    private String commissionMode;
    
    /**
     * 是否支持产品点评
     */
    private String isEngineerComment;

	public String getBrandId() {
		return brandId;
	}

	public String getCatgoryId() {
		return catgoryId;
	}

	public String getCommissionMode() {
		return commissionMode;
	}

	public Date getCreateDate() {
		// Returns the stored Date object itself, so a caller that calls setTime on the result
		// changes this record.
		return createDate;
	}

	public BigDecimal getDensity() {
		return density;
	}

	public BigDecimal getEmsFreightPrice() {
		return emsFreightPrice;
	}

	public BigDecimal getExpressFreightPrice() {
		return expressFreightPrice;
	}

	public String getFpath1() {
		return fpath1;
	}

	public String getFpath2() {
		return fpath2;
	}

	public String getFpath3() {
		return fpath3;
	}

	public String getFpath4() {
		return fpath4;
	}

	public String getFpath5() {
		return fpath5;
	}

	public String getFpath6() {
		return fpath6;
	}

	public String getFpath7() {
		return fpath7;
	}

	public String getFpath8() {
		return fpath8;
	}

	public String getFreightType() {
		return freightType;
	}

	public BigDecimal getFrtBoardId() {
		return frtBoardId;
	}

	public String getId() {
		return id;
	}

	public String getIsActivityPrice() {
		return isActivityPrice;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public String getIsEngineerComment() {
		return isEngineerComment;
	}

	public String getIsInvoice() {
		return isInvoice;
	}

	public String getIsRecommend() {
		return isRecommend;
	}

	public String getIsSale() {
		return isSale;
	}

	public String getIsShowPad() {
		return isShowPad;
	}

	public String getIsShowPhone() {
		return isShowPhone;
	}

	public String getIsUse() {
		return isUse;
	}

	public String getLogisticsType() {
		return logisticsType;
	}

	public Date getModifyDate() {
		return modifyDate;
	}

	public BigDecimal getOldPrice() {
		return oldPrice;
	}

	public String getPriceType() {
		return priceType;
	}

	public BigDecimal getPrtAttention() {
		return prtAttention;
	}

	public String getPrtCode() {
		return prtCode;
	}

	public String getPrtKeywords() {
		return prtKeywords;
	}

	/**
	 * Compare prices with compareTo, since 9.9 and 9.90 are equal by compareTo but not by equals.
	 */
	public BigDecimal getPrtPrice() {
		return prtPrice;
	}

	public String getPrtSubtitle() {
		return prtSubtitle;
	}

	public String getPrtTitle() {
		return prtTitle;
	}

	public BigDecimal getSaleCount() {
		return saleCount;
	}

	public Date getSaleDate() {
		return saleDate;
	}

	public BigDecimal getSalesVol() {
		return salesVol;
	}

	public BigDecimal getShopId() {
		return shopId;
	}

	public String getStoreAddrId() {
		return storeAddrId;
	}

	public BigDecimal getSurfaceFreightPrice() {
		return surfaceFreightPrice;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setBrandId(String brandId) {
        // Trimmed when non-null, so " B01 " is stored as "B01". A null value stays null.
        this.brandId = brandId == null ? null : brandId.trim();
	}

	public void setCatgoryId(String catgoryId) {
        this.catgoryId = catgoryId == null ? null : catgoryId.trim();
	}

	public void setCommissionMode(String commissionMode) {
        this.commissionMode = commissionMode == null ? null : commissionMode.trim();
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setDensity(BigDecimal density) {
		// Stored as given with no range check, so zero or negative values are accepted. Density
		// and weight are set independently, and neither is derived from the other.
		this.density = density;
	}

	public void setEmsFreightPrice(BigDecimal emsFreightPrice) {
		// The three freight prices are stored independently. Nothing in this class sums them or
		// picks one based on logisticsType or freightType.
		this.emsFreightPrice = emsFreightPrice;
	}

	public void setExpressFreightPrice(BigDecimal expressFreightPrice) {
		this.expressFreightPrice = expressFreightPrice;
	}

	public void setFpath1(String fpath1) {
        // The eight image paths are separate fields rather than a list, each trimmed by its own
        // setter. A ninth path would need its own field, getter and setter.
        this.fpath1 = fpath1 == null ? null : fpath1.trim();
	}

	public void setFpath2(String fpath2) {
        this.fpath2 = fpath2 == null ? null : fpath2.trim();
	}

	public void setFpath3(String fpath3) {
        this.fpath3 = fpath3 == null ? null : fpath3.trim();
	}

	public void setFpath4(String fpath4) {
        this.fpath4 = fpath4 == null ? null : fpath4.trim();
	}

	public void setFpath5(String fpath5) {
        this.fpath5 = fpath5 == null ? null : fpath5.trim();
	}

	public void setFpath6(String fpath6) {
        this.fpath6 = fpath6 == null ? null : fpath6.trim();
	}

	public void setFpath7(String fpath7) {
        this.fpath7 = fpath7 == null ? null : fpath7.trim();
	}

	public void setFpath8(String fpath8) {
        this.fpath8 = fpath8 == null ? null : fpath8.trim();
	}

	public void setFreightType(String freightType) {
        this.freightType = freightType == null ? null : freightType.trim();
	}

	public void setFrtBoardId(BigDecimal frtBoardId) {
		// Stored as passed, with no trimming or scale normalisation.
		this.frtBoardId = frtBoardId;
	}

	public void setId(String id) {
        // The id is trimmed, so " p1 " and "p1" end up stored as the same value.
        this.id = id == null ? null : id.trim();
	}

	public void setIsActivityPrice(String isActivityPrice) {
        // The flag is stored as a trimmed String. Its allowed values are not enforced here.
        this.isActivityPrice = isActivityPrice == null ? null : isActivityPrice.trim();
	}

	public void setIsDelete(String isDelete) {
        this.isDelete = isDelete == null ? null : isDelete.trim();
	}

	public void setIsEngineerComment(String isEngineerComment) {
        this.isEngineerComment = isEngineerComment == null ? null : isEngineerComment.trim();
	}

	public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice == null ? null : isInvoice.trim();
	}

	public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend == null ? null : isRecommend.trim();
	}

	public void setIsSale(String isSale) {
        // isSale and isUse are set independently. This class enforces no combination between them,
        // such as on sale only while in use.
        this.isSale = isSale == null ? null : isSale.trim();
	}

	public void setIsShowPad(String isShowPad) {
        this.isShowPad = isShowPad == null ? null : isShowPad.trim();
	}

	public void setIsShowPhone(String isShowPhone) {
        this.isShowPhone = isShowPhone == null ? null : isShowPhone.trim();
	}

	public void setIsUse(String isUse) {
        this.isUse = isUse == null ? null : isUse.trim();
	}

	public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType == null ? null : logisticsType.trim();
	}

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

	public void setOldPrice(BigDecimal oldPrice) {
		// The old price and the sale price are independent. Nothing here requires oldPrice to be
		// at least prtPrice, or either to be non-null.
		this.oldPrice = oldPrice;
	}

	public void setPriceType(String priceType) {
        this.priceType = priceType == null ? null : priceType.trim();
	}

	public void setPrtAttention(BigDecimal prtAttention) {
		// The counters are plain BigDecimals with no increment helper. Callers replace the whole
		// value.
		this.prtAttention = prtAttention;
	}

	public void setPrtCode(String prtCode) {
        this.prtCode = prtCode == null ? null : prtCode.trim();
	}

	public void setPrtKeywords(String prtKeywords) {
        this.prtKeywords = prtKeywords == null ? null : prtKeywords.trim();
	}

	public void setPrtPrice(BigDecimal prtPrice) {
		this.prtPrice = prtPrice;
	}

	public void setPrtSubtitle(String prtSubtitle) {
        this.prtSubtitle = prtSubtitle == null ? null : prtSubtitle.trim();
	}

	public void setPrtTitle(String prtTitle) {
        this.prtTitle = prtTitle == null ? null : prtTitle.trim();
	}

	public void setSaleCount(BigDecimal saleCount) {
		// saleCount and salesVol are two separate fields set separately, and nothing keeps them in
		// step.
		this.saleCount = saleCount;
	}

	public void setSaleDate(Date saleDate) {
		// The Date is stored by reference, so later changes to the passed object show in this
		// record.
		this.saleDate = saleDate;
	}

	public void setSalesVol(BigDecimal salesVol) {
		this.salesVol = salesVol;
	}

	public void setShopId(BigDecimal shopId) {
		// shopId is a BigDecimal stored as given. Null is accepted.
		this.shopId = shopId;
	}

	public void setStoreAddrId(String storeAddrId) {
        this.storeAddrId = storeAddrId == null ? null : storeAddrId.trim();
	}

	public void setSurfaceFreightPrice(BigDecimal surfaceFreightPrice) {
		this.surfaceFreightPrice = surfaceFreightPrice;
	}

	public void setWeight(BigDecimal weight) {
		// The weight is stored without a unit or range check. A null value is kept as null.
		this.weight = weight;
	}

    
    
}
