/*
 * Gathers what a product detail view needs into one BaseBean subclass: the product entity and its
 * attributes, brand, plates, photos, counts, related products, dictionary rows, activity data,
 * prices, freight, SKU maps and shipping locations. A producer fills it through the setters and a
 * consumer reads it through the getters, with no logic in between. Unlike the row beans in this
 * package, its setters store values untrimmed. Lists, maps, arrays and the Date are kept by
 * reference, so later changes made through either side show in the bean.
 */
package com.bravavan.jbean.product.productdetails;

import com.bravavan.jbean.BaseBean;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductDetailsResultBean extends BaseBean{
	/**
	 * Holds the full product row, including its pc, pad and phone content; productName and
	 * productUrl are set separately, and nothing here keeps them in step with it.
	 */
	private PrtEntityWithBLOBs product;// 商品信息
	private String productName;// 商品名称
	private String productUrl;
	/**
	 * Declared as LinkedHashMap rather than Map, so callers must pass that class; it iterates keys
	 * in the order they were put.
	 */
	private LinkedHashMap<String, VPrtAttrVal> prtAttrValMap;// 商品属性
	
	private ShopBrand shopBrand;// 品牌信息
	private List<VProductPlateWithBLOBs> plateList;// 商品板块
	private List<String> photos;// 商品图片
	/**
	 * The counts here (judgementCount, prtQaCount, shopPrtCount) are Strings, so readers must
	 * parse them before doing arithmetic, and null means the setter was never called.
	 */
	private String judgementCount;// 评价数量
	private List<PrtEngineerComment> prtEngineerComments;// 工程师点评
	
	private String prtQaCount;// 商品问答数量
	private String shopPrtCount;// 店铺商品数量
	private List<VPrtRel> prtRels;// 相关商品
	
	private List<SsoDic> ssoDics;// 字典数据列表
	private SalesActivity actInfo;// 活动信息
	/**
	 * Nothing in the bean checks that isAct agrees with actInfo being set or with showPrice
	 * differing from oldShowPrice.
	 */
	private String isAct;// 是否为活动商品：1-是/0-否
	
	/**
	 * The arrays are stored and returned as the same instances, so editing an element after
	 * setShowPrice changes what getShowPrice returns.
	 */
	private String[] showPrice;// 展示价格
	private String[] oldShowPrice;// 没有活动原先展示价格
	private String freight;// 运费
	private Date sysDate;// 系统时间
	/**
	 * Both map levels are LinkedHashMap, so the outer key put first, and within each inner map the
	 * key put first, is iterated first.
	 */
	private LinkedHashMap<String,LinkedHashMap<String,Long>> skuMap;//sku属性及属性值信息列表
	private VPrtAmount prtAmount;// 商品数量、价格规则
	
	private String unit;// 产品单位
	private String integscore;// 购买可以获得的积分 
	
	private String isWarn;// 有无禁售信息：1-是/0-否
	
	private String targetProvince;// 目的地省份
	private String targetCity;// 目的地城市
	private String storeProvince;// 发货地省份
	private String storeCity;// 发货地城市
	
	public SalesActivity getActInfo() {
		return actInfo;
	}
	public String getFreight() {
		return freight;
	}
	public String getIntegscore() {
		return integscore;
	}
	public String getIsAct() {
		return isAct;
	}
	public String getIsWarn() {
		return isWarn;
	}
	public String getJudgementCount() {
		return judgementCount;
	}
	public String[] getOldShowPrice() {
		return oldShowPrice;
	}
	public List<String> getPhotos() {
		return photos;
	}
	public List<VProductPlateWithBLOBs> getPlateList() {
		return plateList;
	}
	public PrtEntityWithBLOBs getProduct() {
		return product;
	}
	public String getProductName() {
		return productName;
	}
	public String getProductUrl() {
		return productUrl;
	}
	public VPrtAmount getPrtAmount() {
		return prtAmount;
	}
	public LinkedHashMap<String, VPrtAttrVal> getPrtAttrValMap() {
		return prtAttrValMap;
	}
	public List<PrtEngineerComment> getPrtEngineerComments() {
		return prtEngineerComments;
	}
	public String getPrtQaCount() {
		return prtQaCount;
	}
	public List<VPrtRel> getPrtRels() {
		return prtRels;
	}
	public ShopBrand getShopBrand() {
		return shopBrand;
	}
	public String getShopPrtCount() {
		return shopPrtCount;
	}
	public String[] getShowPrice() {
		return showPrice;
	}
	public LinkedHashMap<String, LinkedHashMap<String, Long>> getSkuMap() {
		return skuMap;
	}
	public List<SsoDic> getSsoDics() {
		return ssoDics;
	}
	public String getStoreCity() {
		return storeCity;
	}
	public String getStoreProvince() {
		return storeProvince;
	}
	public Date getSysDate() {
		return sysDate;
	}
	public String getTargetCity() {
		return targetCity;
	}
	public String getTargetProvince() {
		return targetProvince;
	}
	public String getUnit() {
		return unit;
	}
	public void setActInfo(SalesActivity actInfo) {
		this.actInfo = actInfo;
	}
	public void setFreight(String freight) {
		this.freight = freight;
	}
	public void setIntegscore(String integscore) {
		this.integscore = integscore;
	}
	public void setIsAct(String isAct) {
		this.isAct = isAct;
	}
	public void setIsWarn(String isWarn) {
		this.isWarn = isWarn;
	}
	public void setJudgementCount(String judgementCount) {
		this.judgementCount = judgementCount;
	}
	public void setOldShowPrice(String[] oldShowPrice) {
		this.oldShowPrice = oldShowPrice;
	}
	public void setPhotos(List<String> photos) {
		this.photos = photos;
	}
	public void setPlateList(List<VProductPlateWithBLOBs> plateList) {
		this.plateList = plateList;
	}
	public void setProduct(PrtEntityWithBLOBs product) {
		this.product = product;
	}
	/**
	 * Stores the string as given: setProductName(" A ") keeps both spaces, unlike the trimming
	 * setters of the row beans.
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}
	public void setPrtAmount(VPrtAmount prtAmount) {
		this.prtAmount = prtAmount;
	}
	public void setPrtAttrValMap(LinkedHashMap<String, VPrtAttrVal> prtAttrValMap) {
		this.prtAttrValMap = prtAttrValMap;
	}
	public void setPrtEngineerComments(List<PrtEngineerComment> prtEngineerComments) {
		this.prtEngineerComments = prtEngineerComments;
	}
	public void setPrtQaCount(String prtQaCount) {
		this.prtQaCount = prtQaCount;
	}
	public void setPrtRels(List<VPrtRel> prtRels) {
		this.prtRels = prtRels;
	}
	public void setShopBrand(ShopBrand shopBrand) {
		this.shopBrand = shopBrand;
	}
	public void setShopPrtCount(String shopPrtCount) {
		this.shopPrtCount = shopPrtCount;
	}
	public void setShowPrice(String[] showPrice) {
		this.showPrice = showPrice;
	}
	public void setSkuMap(LinkedHashMap<String, LinkedHashMap<String, Long>> skuMap) {
		this.skuMap = skuMap;
	}
	public void setSsoDics(List<SsoDic> ssoDics) {
		this.ssoDics = ssoDics;
	}
	public void setStoreCity(String storeCity) {
		this.storeCity = storeCity;
	}
	public void setStoreProvince(String storeProvince) {
		this.storeProvince = storeProvince;
	}
	/**
	 * Keeps the caller's Date object, so calling setTime on it afterwards changes this bean's
	 * sysDate too.
	 */
	public void setSysDate(Date sysDate) {
		this.sysDate = sysDate;
	}
	public void setTargetCity(String targetCity) {
		this.targetCity = targetCity;
	}
	public void setTargetProvince(String targetProvince) {
		this.targetProvince = targetProvince;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	
	
	
}
