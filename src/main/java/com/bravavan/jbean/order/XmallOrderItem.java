/*
 * Holds one line of an order as a serializable bean. It covers the line's own id, the owning
 * order's id, product and SKU identifiers, prices and commission values as BigDecimal, and four
 * float ratings plus a text review. Each field has only a getter and setter, with no logic across
 * fields. Every String setter trims and keeps null, except setContent, which stores the review as
 * given. The float ratings are primitives, so an item never rated reads 0.0 rather than null.
 */
package com.bravavan.jbean.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class XmallOrderItem implements Serializable
{
	/**
	 * Kept at 1L so serialized items stay readable after compatible field changes; changing it
	 * rejects older streams with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;



    public BigDecimal getBasePrice() {
        return basePrice;
    }


    public String getBrand() {
        return brand;
    }


    public BigDecimal getComPercent() {
        return comPercent;
    }


    public String getCommissionMode() {
        return commissionMode;
    }


    public String getContent() {
        return content;
    }

    
    public Date getCreateDate() {
        return createDate;
    }


    /**
     * The four rating getters return primitive float, 0.0 when never set, so an unset rating
     * cannot be told apart from a real zero.
     */
    public float getDelivery() {
        return delivery;
    }


    public float getDescription() {
        return description;
    }


    public String getIsActivityPrice() {
        return isActivityPrice;
    }

 
    public BigDecimal getItemId() {
        return itemId;
    }


    public BigDecimal getItemOriginalTotal() {
        return itemOriginalTotal;
    }


    public BigDecimal getItemTotal() {
        return itemTotal;
    }


    public BigDecimal getOldPrice() {
        return oldPrice;
    }


    public BigDecimal getOrderId() {
        return orderId;
    }


    public BigDecimal getPrice() {
        return price;
    }


    public String getProductId() {
        return productId;
    }


    public String getProductItemPic() {
        return productItemPic;
    }

 
    public String getProductItemSku() {
        return productItemSku;
    }


    public String getProductItmeTitle() {
        return productItmeTitle;
    }


    public String getProductName() {
        return productName;
    }


    public BigDecimal getProductNum() {
        return productNum;
    }


    public String getPrtSkuId() {
        return prtSkuId;
    }


    public float getQuality() {
        return quality;
    }


    public float getService() {
        return service;
    }


    public String getSnapId() {
        return snapId;
    }


    public void setBasePrice( BigDecimal basePrice ) {
        this.basePrice = basePrice;
    }


    public void setBrand( String brand ) {
        this.brand = brand == null ? null : brand.trim();
    }


    public void setComPercent( BigDecimal comPercent ) {
        this.comPercent = comPercent;
    }


    public void setCommissionMode( String commissionMode ) {
        this.commissionMode = commissionMode == null ? null : commissionMode.trim();
    }


    /**
     * Unlike every other String setter, this one does not trim, so leading and trailing spaces in
     * the review are kept.
     */
    public void setContent( String content ) {
        this.content = content;
    }


    public void setCreateDate( Date createDate ) {
        this.createDate = createDate;
    }

	
    /**
     * No range check: any float, including negative, NaN or infinity, is stored.
     */
    public void setDelivery( float delivery ) {
        this.delivery = delivery;
    }


    public void setDescription( float description ) {
        this.description = description;
    }


    public void setIsActivityPrice( String isActivityPrice ) {
        this.isActivityPrice = isActivityPrice == null ? null : isActivityPrice.trim();
    }


    public void setItemId( BigDecimal itemId ) {
        this.itemId = itemId;
    }


    public void setItemOriginalTotal( BigDecimal itemOriginalTotal ) {
        this.itemOriginalTotal = itemOriginalTotal;
    }


    public void setItemTotal( BigDecimal itemTotal ) {
        this.itemTotal = itemTotal;
    }


    public void setOldPrice( BigDecimal oldPrice ) {
        this.oldPrice = oldPrice;
    }


    public void setOrderId( BigDecimal orderId ) {
        this.orderId = orderId;
    }


    public void setPrice( BigDecimal price ) {
        this.price = price;
    }


    public void setProductId( String productId ) {
        this.productId = productId == null ? null : productId.trim();
    }


    public void setProductItemPic( String productItemPic ) {
        this.productItemPic = productItemPic == null ? null : productItemPic.trim();
    }

	
    public void setProductItemSku( String productItemSku ) {
        this.productItemSku = productItemSku == null ? null : productItemSku.trim();
    }


    public void setProductItmeTitle( String productItmeTitle ) {
        this.productItmeTitle = productItmeTitle == null ? null : productItmeTitle.trim();
    }


    public void setProductName( String productName ) {
        this.productName = productName == null ? null : productName.trim();
    }


    /**
     * A BigDecimal quantity with no check for zero, negative or fractional values.
     */
    public void setProductNum( BigDecimal productNum ) {
        this.productNum = productNum;
    }


    public void setPrtSkuId( String prtSkuId ) {
        this.prtSkuId = prtSkuId == null ? null : prtSkuId.trim();
    }

	
    public void setQuality( float quality ) {
        this.quality = quality;
    }


    public void setService( float service ) {
        this.service = service;
    }


    public void setSnapId( String snapId ) {
        this.snapId = snapId == null ? null : snapId.trim();
    }


    private BigDecimal itemId;		//订单子项Id




    /**
     * Same type and name as the order class's orderId, but nothing here checks that it matches an
     * existing order.
     */
    private BigDecimal orderId;		//订单编号





    /**
     * Nothing in this class multiplies price by productNum; with price 10 and productNum 3,
     * itemTotal stays whatever its setter last stored.
     */
    private BigDecimal productNum;	//订单产品数量



    /**
     * Product and SKU ids are text, trimmed on set; empty strings are accepted.
     */
    private String productId;	//订单子项ID(产品ID)





    private String snapId;		//快照Id



    private String productName;	//产品名称






    private String productItmeTitle;	//订单子项SKU表象



    private String productItemPic;	//产品图片






    /**
     * Alongside oldPrice and basePrice, this price is stored as given, and no method compares or
     * orders the three.
     */
    private BigDecimal price;		//订单子项单价



    private String productItemSku;	//订单子项SKUIds



    private Date createDate;		//创建日期



    private String isActivityPrice;	//是否活动价



    /**
     * Set independently of price; it is not filled in when price changes.
     */
    private BigDecimal oldPrice;	//老价格



    private BigDecimal basePrice;	//底价


    /**
     * Stored without scale or range check; whether 5 here means five percent or five hundred
     * percent depends on callers.
     */
    private BigDecimal comPercent;	//佣金百分比


    /**
     * Free text trimmed on set; no allowed values are enforced.
     */
    private String commissionMode;	//佣金模型



    /**
     * Another trimmed String id, kept separately from productId and productItemSku with no check
     * that they agree.
     */
    private String prtSkuId;		//物料skuid

    /**
	 * NOTE 商品描述评分
	 */
	private float description;

	/**
	 * NOTE 商品质量评分
	 */
	private float quality;

	/**
	 * NOTE 服务评分
	 */
	private float service;
	
	/**
	 * NOTE 配送评分
	 */
	private float delivery;
	
	/**
	 * NOTE 产品评论
	 */
	private String content;
	
	/**
	 * NOTE 订单子项原价
	 */
	private BigDecimal itemOriginalTotal;
	
	/**
	 * NOTE 订单子项折后价
	 */
	private BigDecimal itemTotal;
	
	/**
	 * NOTE 品牌
	 */
	private String brand;

}
