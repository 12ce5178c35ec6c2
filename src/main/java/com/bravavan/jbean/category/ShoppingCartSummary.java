/*
 * Serializable bean for one shopping-cart line. It carries item, visitor, member and shop
 * identifiers, quantity and prices, string flags, product display fields, the product's current
 * on-sale attributes and shop names. Every String setter trims its argument and passes null
 * through unchanged. BigDecimal, Long and Date values are stored as given. No method validates or
 * derives any value.
 */
package com.bravavan.jbean.category;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ShoppingCartSummary implements Serializable {
	/**
	 * Fixed at 1, so field changes do not alter the version check; changing this number makes
	 * previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	private BigDecimal itemId;
	/**
	 * The visitor is keyed by a String while the member and shop use BigDecimal; nothing here
	 * links the two or requires either to be set.
	 */
	private String visitorId;
	private BigDecimal memberId;
	private BigDecimal shopId;
	private BigDecimal num;
	/**
	 * price and oldPrice are stored independently; no method compares them or derives one from the
	 * other.
	 */
	private BigDecimal price;
	private BigDecimal oldPrice;
	private Date createDate;
	/**
	 * Flag values are whatever callers set, trimmed; the class does not restrict them to any set
	 * of codes.
	 */
	private String isAvaliable;
	private String isUse;
	private String isDelete;
	private String productId;
	private String productItemSku;
	private String prtSkuId;
	private String productItemPic;
	private String productItmeTitle;

// -------Item On Sale当前在售产品属性
	private Long prtAmount;
	private BigDecimal prtSalePrice;
	private BigDecimal salesVol;
	private String isSale;
// -------Item On Sale当前在售产品属性

	private String sShopName;
	private String sShopShortname;

	/**
	 * Another string flag, trimmed on set like the others and never interpreted by this class.
	 */
	private String isActivityPrice;
	
	public Date getCreateDate() {
		return createDate;
	}

	public String getIsActivityPrice() {
		return isActivityPrice;
	}
	
	public String getIsAvaliable() {
		return isAvaliable;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public String getIsSale() {
		return isSale;
	}

	public String getIsUse() {
		return isUse;
	}
	
	public BigDecimal getItemId() {
		return itemId;
	}

	public BigDecimal getMemberId() {
		return memberId;
	}

	public BigDecimal getNum() {
		return num;
	}

	public BigDecimal getOldPrice() {
		return oldPrice;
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
	
	public Long getPrtAmount() {
		return prtAmount;
	}

	public BigDecimal getPrtSalePrice() {
		return prtSalePrice;
	}
	
	public String getPrtSkuId() {
		return prtSkuId;
	}

	public BigDecimal getSalesVol() {
		return salesVol;
	}

	public BigDecimal getShopId() {
		return shopId;
	}
	
	public String getVisitorId() {
		return visitorId;
	}
	
	/**
	 * The getter and setter keep the field's lowercase s after get and set; reflection-based
	 * mappers see the property through these exact names.
	 */
	public String getsShopName() {
		return sShopName;
	}
	
	public String getsShopShortname() {
		return sShopShortname;
	}
	
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	
	public void setIsActivityPrice(String isActivityPrice) {
		// Trims surrounding whitespace, so " 1 " is stored as "1"; a null argument stays null
		// rather than becoming an empty string.
		this.isActivityPrice = isActivityPrice==null?null:isActivityPrice.trim();
	}
	
	public void setIsAvaliable(String isAvaliable) {
		this.isAvaliable = isAvaliable==null?null:isAvaliable.trim();
	}
	
	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete==null?null:isDelete.trim();
	}
	
	public void setIsSale(String isSale) {
		this.isSale = isSale==null?null:isSale.trim();
	}

	public void setIsUse(String isUse) {
		this.isUse = isUse==null?null:isUse.trim();
	}

	public void setItemId(BigDecimal itemId) {
		this.itemId = itemId;
	}

	public void setMemberId(BigDecimal memberId) {
		this.memberId = memberId;
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public void setOldPrice(BigDecimal oldPrice) {
		this.oldPrice = oldPrice;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public void setProductId(String productId) {
		// Identifiers are trimmed too, so "A100 " and "A100" end up equal after setting.
		this.productId = productId==null?null:productId.trim();
	}

	public void setProductItemPic(String productItemPic) {
		this.productItemPic = productItemPic==null?null:productItemPic.trim();
	}

	public void setProductItemSku(String productItemSku) {
		this.productItemSku = productItemSku==null?null:productItemSku.trim();
	}

	public void setProductItmeTitle(String productItmeTitle) {
		this.productItmeTitle = productItmeTitle==null?null:productItmeTitle.trim();
	}

	/**
	 * Stored as given with no trimming or default, so a null amount stays null.
	 */
	public void setPrtAmount(Long prtAmount) {
		this.prtAmount = prtAmount;
	}
	
	public void setPrtSalePrice(BigDecimal prtSalePrice) {
		this.prtSalePrice = prtSalePrice;
	}
	
	public void setPrtSkuId(String prtSkuId) {
		this.prtSkuId = prtSkuId==null?null:prtSkuId.trim();
	}

	public void setSalesVol(BigDecimal salesVol) {
		this.salesVol = salesVol;
	}

	public void setShopId(BigDecimal shopId) {
		this.shopId = shopId;
	}
	
	public void setVisitorId(String visitorId) {
		this.visitorId = visitorId==null?null:visitorId.trim();
	}
	
	public void setsShopName(String sShopName) {
		this.sShopName = sShopName==null?null:sShopName.trim();
	}
	
	public void setsShopShortname(String sShopShortname) {
		this.sShopShortname = sShopShortname==null?null:sShopShortname.trim();
	}
}
