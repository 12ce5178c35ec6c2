/*
 * Holds one shop brand row as a serializable bean: names in two languages, a first letter,
 * authorization and operation settings, a remark, dates and four logo image paths. String setters
 * trim and pass null through, while the Date and BigDecimal setters store the given object
 * unchanged.
 */
package com.bravavan.jbean.product.productdetails;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * shop_brand 
 *  表名称 shop_brand
 */
public class ShopBrand implements Serializable {
	/**
	 * A fixed version ID keeps serialized brands readable after compatible class changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 表字段 : shop_brand.id
     * id
     */
    private String id;

    /**
     * 表字段 : shop_brand.shop_id
     * 店铺id
     */
    private BigDecimal shopId;

    /**
     * 表字段 : shop_brand.brand_name_cn
     * 品牌中文名
     */
    private String brandNameCn;

    /**
     * 表字段 : shop_brand.brand_name_en
     * 品牌英文名
     */
    private String brandNameEn;

    /**
     * 表字段 : shop_brand.brand_frirst_word
     * 品牌首字母
     */
    private String brandFrirstWord;

    /**
     * 表字段 : shop_brand.is_service_forever
     * 授权是否长期
     */
    private String isServiceForever;

    /**
     * 表字段 : shop_brand.brand_service_life
     * 服务期限
     */
    private Date brandServiceLife;

    /**
     * 表字段 : shop_brand.brand_operate_type
     * 自营或代营类型
     */
    private String brandOperateType;

    /**
     * 表字段 : shop_brand.brand_type
     * 代营品牌类型
     */
    private String brandType;

    /**
     * 表字段 : shop_brand.brand_remark
     * 品牌备注
     */
    private String brandRemark;

    /**
     * 表字段 : shop_brand.create_date
     * 创建时间
     */
    private Date createDate;

    /**
     * 表字段 : shop_brand.logo_path
     * logo图片路径
     */
    private String logoPath;

    /**
     * 表字段 : shop_brand.logo_path1
     * 轮播图（660*620）
     */
    private String logoPath1;

    /**
     * 表字段 : shop_brand.logo_path2
     * logo图，正方形（160*160）
     */
    private String logoPath2;

    /**
     * 表字段 : shop_brand.logo_path3
     * logo图，完整品牌标识（160*50）
     */
    private String logoPath3;

    /**
     * brandFrirstWord is returned as it was trimmed on set; it is not derived from brandNameCn or
     * brandNameEn here, so it can disagree with them.
     */
    public String getBrandFrirstWord() {
        return brandFrirstWord;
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
     * brandServiceLife is the same Date object the setter received, so mutating the result changes
     * the bean.
     */
    public Date getBrandServiceLife() {
        return brandServiceLife;
    }

    public String getBrandType() {
        return brandType;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    /**
     * isServiceForever and brandServiceLife are set independently; the bean neither clears nor
     * requires one based on the other.
     */
    public String getIsServiceForever() {
        return isServiceForever;
    }

    /**
     * The four logo paths are separate fields; the sizes given in their notes are not checked, and
     * each is just trimmed text.
     */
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

    /**
     * shopId is a BigDecimal while id is a String; compare shopId with compareTo, because equals
     * treats 5 and 5.0 as different.
     */
    public BigDecimal getShopId() {
        return shopId;
    }

    public void setBrandFrirstWord(String brandFrirstWord) {
        this.brandFrirstWord = brandFrirstWord == null ? null : brandFrirstWord.trim();
    }

    /**
     * Trimming keeps inner spaces: " ab cd " becomes "ab cd".
     */
    public void setBrandNameCn(String brandNameCn) {
        this.brandNameCn = brandNameCn == null ? null : brandNameCn.trim();
    }

    public void setBrandNameEn(String brandNameEn) {
        this.brandNameEn = brandNameEn == null ? null : brandNameEn.trim();
    }

    /**
     * brandOperateType and brandType are separate codes; nothing here requires brandType to be set
     * only when the operate type calls for it.
     */
    public void setBrandOperateType(String brandOperateType) {
        this.brandOperateType = brandOperateType == null ? null : brandOperateType.trim();
    }

    /**
     * A whitespace-only remark becomes an empty string, not null.
     */
    public void setBrandRemark(String brandRemark) {
        this.brandRemark = brandRemark == null ? null : brandRemark.trim();
    }

    public void setBrandServiceLife(Date brandServiceLife) {
        this.brandServiceLife = brandServiceLife;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType == null ? null : brandType.trim();
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * setId(" 7 ") stores "7"; id stays a String here even though shopId is numeric.
     */
    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public void setIsServiceForever(String isServiceForever) {
        this.isServiceForever = isServiceForever == null ? null : isServiceForever.trim();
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

    /**
     * Stores shopId as given, with no scale or rounding change.
     */
    public void setShopId(BigDecimal shopId) {
        this.shopId = shopId;
    }
}
