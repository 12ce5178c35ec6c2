/*
 * Holds one flat record of product, brand, sale, display and freight values as a serializable bean
 * with no logic beyond get and set. Every field starts null, and each getter returns whatever its
 * setter last stored, so no call order is required. String setters trim their argument and keep
 * null as null, while BigDecimal and Date setters store the argument exactly as given. There is no
 * equals or hashCode override, so two instances holding identical values are still unequal and
 * hash differently.
 */
package com.bravavan.jbean.product.productdetails;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (String, BigDecimal, Date) is itself Serializable, so a whole instance can
 * go through Java serialization without any transient fields.
 */
public class VPrtAmount  implements Serializable{
	/**
	 * The UID is fixed at 1L, so the stream descriptor stays the same across recompiles; changing
	 * it makes data written under the old value fail with InvalidClassException when it is read
	 * back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id is kept as trimmed text rather than a number, so a lookup must use the trimmed form:
	 * " A1 " passed to setId is stored and returned as "A1".
	 */
	private String id;

    /**
     * Amount, price and freight fields are BigDecimal, whose equals also compares scale, so 10.0
     * and 10.00 are not equal while compareTo returns 0 for them; compare these values with
     * compareTo.
     */
    private BigDecimal prtAmount;

    private String prtSubtitle;

    /**
     * The property name catgoryId is used unchanged by getCatgoryId and setCatgoryId, so anything
     * that binds by property name must use this exact spelling.
     */
    private String catgoryId;

    /**
     * Nothing in this class relates saleNum, saleCount and salesVol to each other; each is set and
     * read on its own.
     */
    private BigDecimal saleNum;

    private BigDecimal saleCount;

    private BigDecimal prtPrice;

    private String priceType;

    private String prtTitle;

    private String prtCode;

    private String frontName;

    /**
     * The is* flags are Strings, not booleans, so an unset flag reads as null rather than false,
     * and a test must compare against the trimmed text the setter stored.
     */
    private String isSale;

    /**
     * Both sale dates are plain Date references with no check that saleDate comes before
     * saleoverDate.
     */
    private Date saleoverDate;

    private Date saleDate;

    private String isDelete;

    private String storeAddrId;

    /**
     * The eight image paths sit in separate fields rather than a list, so a caller gathering them
     * must read each getter in turn and skip nulls; nothing enforces that slots fill in order
     * without gaps.
     */
    private String fpath1;

    private String fpath2;

    private String fpath3;

    private String fpath4;

    private String fpath5;

    private String fpath6;

    private String fpath7;

    private String fpath8;

    private String commissionMode;

    private String isShowPad;

    private String isShowPhone;

    private String isUse;

    private String brandId;

    private String brandNameCn;

    private String brandNameEn;

    private String brandType;

    private String brandRemark;

    private String brandOperateType;

    private Date brandServiceLife;

    /**
     * The four logo paths follow the same pattern as the fpath fields: independent slots, each
     * trimmed on set, each possibly null.
     */
    private String logoPath;

    private String logoPath1;

    private String logoPath2;

    private String logoPath3;

    private String isEngineerComment;

    /**
     * shopId is a BigDecimal here but a String in VPrtJudgementImg, so matching the two needs a
     * conversion, for example new BigDecimal("12") one way or toPlainString() the other.
     */
    private BigDecimal shopId;

    private String isInvoice;

    private BigDecimal density;

    private BigDecimal weight;

    private BigDecimal prtAttention;

    private String freightType;

    private String logisticsType;

    private BigDecimal expressFreightPrice;

    private BigDecimal emsFreightPrice;

    private BigDecimal surfaceFreightPrice;

    private BigDecimal frtBoardId;

    private String havePlate;

    /**
     * prtPriceRange is free text, and nothing here parses it or checks it against prtPrice.
     */
    private String prtPriceRange;

    private BigDecimal salesVol;

    private String isRecommend;

    private Date createDate;

    private String prtKeywords;

    /**
     * Getters return the stored reference itself; for String and BigDecimal this is harmless
     * because both are immutable.
     */
    public String getBrandId() {
        return brandId;
    }

    public String getBrandNameCn() {
        return brandNameCn;
    }

    public String getBrandNameEn() {
        return brandNameEn;
    }

    public String getBrandOperateType() {
        return brandOperateType;
    }

    public String getBrandRemark() {
        return brandRemark;
    }

    /**
     * The returned Date is the same mutable object the bean holds, so calling setTime on it
     * changes this bean's value as well.
     */
    public Date getBrandServiceLife() {
        return brandServiceLife;
    }

    public String getBrandType() {
        return brandType;
    }

    public String getCatgoryId() {
        return catgoryId;
    }

    public String getCommissionMode() {
        return commissionMode;
    }

    public Date getCreateDate() {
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

    public String getFrontName() {
        return frontName;
    }

    public BigDecimal getFrtBoardId() {
        return frtBoardId;
    }

    public String getHavePlate() {
        return havePlate;
    }

    public String getId() {
        return id;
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

    public String getLogoPath() {
        return logoPath;
    }

    public String getLogoPath1() {
        return logoPath1;
    }

    public String getLogoPath2() {
        return logoPath2;
    }

    public String getLogoPath3() {
        return logoPath3;
    }

    public String getPriceType() {
        return priceType;
    }

    public BigDecimal getPrtAmount() {
        return prtAmount;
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

    public BigDecimal getPrtPrice() {
        return prtPrice;
    }

    public String getPrtPriceRange() {
        return prtPriceRange;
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

    public BigDecimal getSaleNum() {
        return saleNum;
    }

    public Date getSaleoverDate() {
        return saleoverDate;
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

    /**
     * A whitespace-only argument is trimmed to "" rather than null, so code that treats a blank as
     * missing must check isEmpty() as well as null.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId == null ? null : brandId.trim();
    }

    public void setBrandNameCn(String brandNameCn) {
        this.brandNameCn = brandNameCn == null ? null : brandNameCn.trim();
    }

    public void setBrandNameEn(String brandNameEn) {
        this.brandNameEn = brandNameEn == null ? null : brandNameEn.trim();
    }

    public void setBrandOperateType(String brandOperateType) {
        this.brandOperateType = brandOperateType == null ? null : brandOperateType.trim();
    }

    public void setBrandRemark(String brandRemark) {
        this.brandRemark = brandRemark == null ? null : brandRemark.trim();
    }

    /**
     * The caller's Date object is kept, not copied, so any later change the caller makes to that
     * Date shows through getBrandServiceLife.
     */
    public void setBrandServiceLife(Date brandServiceLife) {
        this.brandServiceLife = brandServiceLife;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType == null ? null : brandType.trim();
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

    /**
     * BigDecimal setters neither normalise scale nor check sign or range, so a negative density or
     * weight is stored as given.
     */
    public void setDensity(BigDecimal density) {
        this.density = density;
    }

    public void setEmsFreightPrice(BigDecimal emsFreightPrice) {
        this.emsFreightPrice = emsFreightPrice;
    }

    public void setExpressFreightPrice(BigDecimal expressFreightPrice) {
        this.expressFreightPrice = expressFreightPrice;
    }

    /**
     * trim removes only leading and trailing characters up to U+0020; inner spaces stay, so " a
     * b.jpg " becomes "a b.jpg".
     */
    public void setFpath1(String fpath1) {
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

    public void setFrontName(String frontName) {
        this.frontName = frontName == null ? null : frontName.trim();
    }

    public void setFrtBoardId(BigDecimal frtBoardId) {
        this.frtBoardId = frtBoardId;
    }

    public void setHavePlate(String havePlate) {
        this.havePlate = havePlate == null ? null : havePlate.trim();
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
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

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath == null ? null : logoPath.trim();
    }

    public void setLogoPath1(String logoPath1) {
        this.logoPath1 = logoPath1 == null ? null : logoPath1.trim();
    }

    public void setLogoPath2(String logoPath2) {
        this.logoPath2 = logoPath2 == null ? null : logoPath2.trim();
    }

    public void setLogoPath3(String logoPath3) {
        this.logoPath3 = logoPath3 == null ? null : logoPath3.trim();
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType == null ? null : priceType.trim();
    }

    /**
     * prtAmount may be set to null, and getPrtAmount then returns null, so arithmetic on it must
     * guard against that.
     */
    public void setPrtAmount(BigDecimal prtAmount) {
        this.prtAmount = prtAmount;
    }

    public void setPrtAttention(BigDecimal prtAttention) {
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

    /**
     * The range text is trimmed at both ends only; separators or spaces inside it are kept exactly
     * as passed.
     */
    public void setPrtPriceRange(String prtPriceRange) {
        this.prtPriceRange = prtPriceRange == null ? null : prtPriceRange.trim();
    }

    public void setPrtSubtitle(String prtSubtitle) {
        this.prtSubtitle = prtSubtitle == null ? null : prtSubtitle.trim();
    }

    public void setPrtTitle(String prtTitle) {
        this.prtTitle = prtTitle == null ? null : prtTitle.trim();
    }

    public void setSaleCount(BigDecimal saleCount) {
        this.saleCount = saleCount;
    }

    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public void setSaleNum(BigDecimal saleNum) {
        this.saleNum = saleNum;
    }

    public void setSaleoverDate(Date saleoverDate) {
        this.saleoverDate = saleoverDate;
    }

    public void setSalesVol(BigDecimal salesVol) {
        this.salesVol = salesVol;
    }

    /**
     * Stores the BigDecimal as given, including its scale, so 5 and 5.0 set here later compare
     * unequal under equals.
     */
    public void setShopId(BigDecimal shopId) {
        this.shopId = shopId;
    }

    public void setStoreAddrId(String storeAddrId) {
        this.storeAddrId = storeAddrId == null ? null : storeAddrId.trim();
    }

    public void setSurfaceFreightPrice(BigDecimal surfaceFreightPrice) {
        this.surfaceFreightPrice = surfaceFreightPrice;
    }

    /**
     * As with the other numeric setters, no unit or bound is applied to weight; the value is
     * stored exactly as passed.
     */
    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }
}
