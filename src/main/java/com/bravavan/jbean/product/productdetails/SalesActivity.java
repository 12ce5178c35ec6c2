/*
 * Holds one sales activity row as a serializable bean: its type, channel, status and check flags,
 * schedule dates, theme and display settings, purchase limits, shipping choice, advertising image,
 * and price or sales standards. There is no logic beyond getters and setters. String setters trim
 * surrounding whitespace and pass null through, while Date and BigDecimal setters store the given
 * object unchanged. Code values such as type and status stay Strings, so tests need equals, for
 * example "2".equals(getActivityStatus()).
 */
package com.bravavan.jbean.product.productdetails;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * sales_activity
 * @表名称 sales_activity
 */
public class SalesActivity implements Serializable {
	/**
	 * An explicit version ID keeps serialized activities loadable after compatible edits; changing
	 * it makes older serialized data fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 表字段 : sales_activity.id
     * 唯一标识
     */
    private String id;

    /**
     * 表字段 : sales_activity.activity_type
     * 活动类型:1限时秒杀/2拼团/3限量抢购
     */
    private String activityType;

    /**
     * 表字段 : sales_activity.activity_name
     * 活动名称
     */
    private String activityName;

    /**
     * 表字段 : sales_activity.put_channel
     * 投放渠道:1店铺/2平台/3店铺和平台
     */
    private String putChannel;

    /**
     * 表字段 : sales_activity.is_check_sales
     * 是否有销量标准:1有  0否
     */
    private String isCheckSales;

    /**
     * 表字段 : sales_activity.is_check_price
     * 是否有价格标准:1有  0否
     */
    private String isCheckPrice;

    /**
     * 表字段 : sales_activity.create_date
     * 创建时间
     */
    private Date createDate;

    /**
     * 表字段 : sales_activity.activity_status
     * 活动状态:1待审核/2已发布/3已终止/4已失效
     */
    private String activityStatus;

    /**
     * 表字段 : sales_activity.sale_type
     * 销售类型
     */
    private String saleType;

    /**
     * 表字段 : sales_activity.start_date
     * 开始时间
     */
    private Date startDate;

    /**
     * 表字段 : sales_activity.end_date
     * 结束时间
     */
    private Date endDate;

    /**
     * 表字段 : sales_activity.act_theme
     * 主题名称
     */
    private String actTheme;

    /**
     * 表字段 : sales_activity.act_label
     * 主题标签
     */
    private String actLabel;

    /**
     * 表字段 : sales_activity.act_template
     * 主题模板
     */
    private String actTemplate;

    /**
     * 表字段 : sales_activity.act_head_bg_color
     * 头部背景颜色
     */
    private String actHeadBgColor;

    /**
     * 表字段 : sales_activity.act_over_status
     * 历史主题展示样式
     */
    private String actOverStatus;

    /**
     * 表字段 : sales_activity.act_brief_intro
     * 简短介绍（300字符）
     */
    private String actBriefIntro;

    /**
     * 表字段 : sales_activity.limit_num
     * 限制数量
     */
    private BigDecimal limitNum;

    /**
     * 表字段 : sales_activity.final_payment_age
     * 尾款有效期（天）
     */
    private BigDecimal finalPaymentAge;

    /**
     * 表字段 : sales_activity.is_limit
     * 是否限制购买：1-是/0-否
     */
    private String isLimit;

    /**
     * 表字段 : sales_activity.limit_once
     * 限购次数
     */
    private String limitOnce;

    /**
     * 表字段 : sales_activity.shipping_date
     * 约定发货日期：1-发货期1/2-发货期2……
     */
    private String shippingDate;

    /**
     * 表字段 : sales_activity.shipping_type
     * 发货方式
     */
    private String shippingType;

    /**
     * 表字段 : sales_activity.adv_words
     * 宣传词汇
     */
    private String advWords;

    /**
     * 表字段 : sales_activity.barginPrice
     * 底价
     */
    private BigDecimal barginPrice;

    /**
     * 表字段 : sales_activity.adv_img_id
     * 宣传图片id（关联图片信息）
     */
    private BigDecimal advImgId;

    /**
     * 表字段 : sales_activity.adv_img_path
     * 图片路径
     */
    private String advImgPath;

    /**
     * 表字段 : sales_activity.adv_img_name
     * 图片名称
     */
    private String advImgName;

    /**
     * 表字段 : sales_activity.sale_type_sale
     * 销量标准
     */
    private String saleTypeSale;
    
    /**
     * 表字段 : sales_activity.sale_type_price
     * 底价标准
     */
    private String saleTypePrice;

    /**
     * 表字段 : sales_activity.act_theme_sales
     * 主题销量
     */
    private String actThemeSales;

    /**
     * 表字段 : sales_activity.act_theme_lowest_price
     * 主题最低价格
     */
    private String actThemeLowestPrice;

    public String getActBriefIntro() {
        return actBriefIntro;
    }

    /**
     * actHeadBgColor is free text; the bean does not parse it or validate it as a colour.
     */
    public String getActHeadBgColor() {
        return actHeadBgColor;
    }

    public String getActLabel() {
        return actLabel;
    }

    public String getActOverStatus() {
        return actOverStatus;
    }

    public String getActTemplate() {
        return actTemplate;
    }

    public String getActTheme() {
        return actTheme;
    }

    /**
     * actThemeLowestPrice and actThemeSales are Strings, unlike barginPrice, so numeric comparison
     * needs parsing first, for example new BigDecimal(getActThemeLowestPrice()).
     */
    public String getActThemeLowestPrice() {
        return actThemeLowestPrice;
    }

    public String getActThemeSales() {
        return actThemeSales;
    }

    public String getActivityName() {
        return activityName;
    }

    /**
     * activityStatus is returned trimmed, so a value set earlier as " 2" matches "2" because the
     * setter removed the space.
     */
    public String getActivityStatus() {
        return activityStatus;
    }

    /**
     * Returns the trimmed type code, or null if it was never set or was set to null.
     */
    public String getActivityType() {
        return activityType;
    }

    /**
     * advImgId is a BigDecimal while advImgPath and advImgName are Strings; the three are set
     * independently, and nothing keeps them consistent.
     */
    public BigDecimal getAdvImgId() {
        return advImgId;
    }

    public String getAdvImgName() {
        return advImgName;
    }

    public String getAdvImgPath() {
        return advImgPath;
    }

    public String getAdvWords() {
        return advWords;
    }

    /**
     * Compare barginPrice with compareTo rather than equals, because equals also checks scale:
     * 10.0 and 10.00 differ by equals, but compareTo gives 0.
     */
    public BigDecimal getBarginPrice() {
        return barginPrice;
    }

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * endDate is returned as the same Date object the setter received, so mutating the result
     * changes the bean; nothing checks that it falls after startDate.
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * finalPaymentAge is a BigDecimal; converting it with intValue() drops any fraction, so 7.5
     * gives 7, while intValueExact() throws instead.
     */
    public BigDecimal getFinalPaymentAge() {
        return finalPaymentAge;
    }

    public String getId() {
        return id;
    }

    /**
     * isCheckPrice and isCheckSales are independent String flags; nothing ties them to
     * saleTypePrice or saleTypeSale being set.
     */
    public String getIsCheckPrice() {
        return isCheckPrice;
    }

    public String getIsCheckSales() {
        return isCheckSales;
    }

    /**
     * isLimit, limitNum and limitOnce are set independently; the bean does not check that the
     * limits are present when isLimit is set.
     */
    public String getIsLimit() {
        return isLimit;
    }

    public BigDecimal getLimitNum() {
        return limitNum;
    }

    /**
     * limitOnce is a String while limitNum is a BigDecimal, so they need different handling: parse
     * limitOnce, and use compareTo for limitNum.
     */
    public String getLimitOnce() {
        return limitOnce;
    }

    /**
     * putChannel holds a code as a trimmed String; test it with equals, not ==.
     */
    public String getPutChannel() {
        return putChannel;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getSaleTypePrice() {
        return saleTypePrice;
    }

    public String getSaleTypeSale() {
        return saleTypeSale;
    }

    /**
     * shippingDate holds a String code rather than a Date, so it is trimmed on set and cannot be
     * compared as a time.
     */
    public String getShippingDate() {
        return shippingDate;
    }

    public String getShippingType() {
        return shippingType;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * Trims but does not shorten: a long intro keeps its full length after trimming, so any length
     * limit must be checked by the caller.
     */
    public void setActBriefIntro(String actBriefIntro) {
        this.actBriefIntro = actBriefIntro == null ? null : actBriefIntro.trim();
    }

    public void setActHeadBgColor(String actHeadBgColor) {
        this.actHeadBgColor = actHeadBgColor == null ? null : actHeadBgColor.trim();
    }

    public void setActLabel(String actLabel) {
        this.actLabel = actLabel == null ? null : actLabel.trim();
    }

    public void setActOverStatus(String actOverStatus) {
        this.actOverStatus = actOverStatus == null ? null : actOverStatus.trim();
    }

    public void setActTemplate(String actTemplate) {
        this.actTemplate = actTemplate == null ? null : actTemplate.trim();
    }

    /**
     * setActTheme("   ") stores an empty string rather than null, so blank input passes a plain
     * null check.
     */
    public void setActTheme(String actTheme) {
        this.actTheme = actTheme == null ? null : actTheme.trim();
    }

    public void setActThemeLowestPrice(String actThemeLowestPrice) {
        this.actThemeLowestPrice = actThemeLowestPrice == null ? null : actThemeLowestPrice.trim();
    }

    public void setActThemeSales(String actThemeSales) {
        this.actThemeSales = actThemeSales == null ? null : actThemeSales.trim();
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName == null ? null : activityName.trim();
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus == null ? null : activityStatus.trim();
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType == null ? null : activityType.trim();
    }

    /**
     * BigDecimal setters store the value untouched, with no rounding or scale change, so 3.50
     * keeps scale 2.
     */
    public void setAdvImgId(BigDecimal advImgId) {
        this.advImgId = advImgId;
    }

    public void setAdvImgName(String advImgName) {
        this.advImgName = advImgName == null ? null : advImgName.trim();
    }

    public void setAdvImgPath(String advImgPath) {
        this.advImgPath = advImgPath == null ? null : advImgPath.trim();
    }

    public void setAdvWords(String advWords) {
        this.advWords = advWords == null ? null : advWords.trim();
    }

    public void setBarginPrice(BigDecimal barginPrice) {
        this.barginPrice = barginPrice;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    /**
     * The Date object itself is stored, so a caller that later calls setTime on it also moves this
     * activity's endDate.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setFinalPaymentAge(BigDecimal finalPaymentAge) {
        this.finalPaymentAge = finalPaymentAge;
    }

    /**
     * setId(null) keeps null, and an id with spaces such as " A1 " is stored as "A1", so lookups
     * by the untrimmed id will not match.
     */
    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public void setIsCheckPrice(String isCheckPrice) {
        this.isCheckPrice = isCheckPrice == null ? null : isCheckPrice.trim();
    }

    public void setIsCheckSales(String isCheckSales) {
        this.isCheckSales = isCheckSales == null ? null : isCheckSales.trim();
    }

    public void setIsLimit(String isLimit) {
        this.isLimit = isLimit == null ? null : isLimit.trim();
    }

    public void setLimitNum(BigDecimal limitNum) {
        this.limitNum = limitNum;
    }

    public void setLimitOnce(String limitOnce) {
        this.limitOnce = limitOnce == null ? null : limitOnce.trim();
    }

    public void setPutChannel(String putChannel) {
        this.putChannel = putChannel == null ? null : putChannel.trim();
    }

    /**
     * saleType is trimmed on set; this bean does not enforce any relation between it and
     * saleTypeSale or saleTypePrice.
     */
    public void setSaleType(String saleType) {
        this.saleType = saleType == null ? null : saleType.trim();
    }

    public void setSaleTypePrice(String saleTypePrice) {
        this.saleTypePrice = saleTypePrice == null ? null : saleTypePrice.trim();
    }

    public void setSaleTypeSale(String saleTypeSale) {
        this.saleTypeSale = saleTypeSale == null ? null : saleTypeSale.trim();
    }

    public void setShippingDate(String shippingDate) {
        this.shippingDate = shippingDate == null ? null : shippingDate.trim();
    }

    public void setShippingType(String shippingType) {
        this.shippingType = shippingType == null ? null : shippingType.trim();
    }

    /**
     * startDate is kept by reference, like endDate, and nothing here checks the order of the two
     * dates.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }
}
