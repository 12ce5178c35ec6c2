/*
 * Carries one product as returned in product search and shop listing results: it extends the
 * content-bearing product entity with string fields for names, types and channel, fLev1 to fLev3
 * category ids and names, three category keys, city and province, several description strings, and
 * lists of SKUs and attribute values. Every accessor here stores or returns its field as given,
 * with no trimming, parsing or checks, unlike the trimming setters in PrtEntityWithBLOBs.
 * Instances are gathered into the prtList of SearchProductResultBean and
 * ShopProductListResultBean, and any field may be null when it was not set.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;
import java.util.List;

public class PrtEntitySearchExtBean extends PrtEntityWithBLOBs implements Serializable
{
	/**
	 * Fixed at 1, so Java serialization treats saved instances as compatible across edits to the
	 * fields until this value is changed by hand.
	 */
	private static final long serialVersionUID = 1L;

	private String bMARK;
	private String bNAME;
	private String bTYPE;
	private String cNAME;
	private String cTYPE;

	/**
	 * The fLev1 to fLev3 ids and names are separate strings; nothing here checks that a name
	 * belongs to its id or that the levels nest.
	 */
	private String fChannelId;
	private String fChannelName;
	private String fLev1CatId;
	private String fLev1CatName;
	private String fLev2CatId;
	private String fLev2CatName;
	private String fLev3CatId;
	private String fLev3CatName;
	private String boTYPE;
	/**
	 * Both lists are held by reference: the setter keeps the caller's list and the getter hands
	 * back that same list, so later edits on either side show in the bean. Each PrtSkuExt builds
	 * its own name from its items.
	 */
	private List<PrtSkuExt> prtSkuExtList;
	private List<PrtAttrVal> prtAttrValList;

	/**
	 * These keys sit beside the fLev ids with no link between them, so setting one family does not
	 * fill or clear the other.
	 */
	private String cat1Key;
	private String cat2Key;
	private String cat3Key;
	
	private String city;
	private String province;
	
	private String prtModel;
	private String prtSpec;
	private String prtVol;
	private String prtProperty;
	/**
	 * Held as text, not a number; callers that need a count must parse it and cope with null or
	 * non-numeric values.
	 */
	private String prtJugCount;

	public String getBoTYPE() {
		return boTYPE;
	}

	/**
	 * 类目Id
	 * @return
	 */
	public String getCat1Key() {
		return cat1Key;
	}

	/**
	 * 类目Id
	 * @return
	 */
	public String getCat2Key() {
		return cat2Key;
	}

	/**
	 * 类目Id
	 * @return
	 */
	public String getCat3Key() {
		return cat3Key;
	}

	/**
	 * 市
	 * @return
	 */
	public String getCity() {
		return city;
	}
	
	/**
	 * 省
	 * @return
	 */
	public String getProvince() {
		return province;
	}

	public List<PrtAttrVal> getPrtAttrValList() {
		return prtAttrValList;
	}

	/**
	 * 评价
	 * @return
	 */
	public String getPrtJugCount() {
		return prtJugCount;
	}

	/**
	 * 型号
	 * @return
	 */
	public String getPrtModel() {
		return prtModel;
	}

	/**
	 * 材料
	 * @return
	 */
	public String getPrtProperty() {
		return prtProperty;
	}

	public List<PrtSkuExt> getPrtSkuExtList() {
		return prtSkuExtList;
	}

	/**
	 * 规格
	 * @return
	 */
	public String getPrtSpec() {
		return prtSpec;
	}
	
	/**
	 * 容量
	 * @return
	 */
	public String getPrtVol() {
		return prtVol;
	}

	public String getbMARK() {
		return bMARK;
	}

	public String getbNAME() {
		return bNAME;
	}

	public String getbTYPE() {
		return bTYPE;
	}

	public String getcNAME() {
		return cNAME;
	}

	public String getcTYPE() {
		return cTYPE;
	}

	public String getfChannelId() {
		return fChannelId;
	}

	public String getfChannelName() {
		return fChannelName;
	}

	public String getfLev1CatId() {
		return fLev1CatId;
	}

	public String getfLev1CatName() {
		return fLev1CatName;
	}

	public String getfLev2CatId() {
		return fLev2CatId;
	}

	public String getfLev2CatName() {
		return fLev2CatName;
	}

	public String getfLev3CatId() {
		return fLev3CatId;
	}

	public String getfLev3CatName() {
		return fLev3CatName;
	}

	public void setBoTYPE(String boTYPE) {
		this.boTYPE = boTYPE;
	}

	public void setCat1Key(String cat1Key) {
		this.cat1Key = cat1Key;
	}

	public void setCat2Key(String cat2Key) {
		this.cat2Key = cat2Key;
	}

	public void setCat3Key(String cat3Key) {
		this.cat3Key = cat3Key;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setPrtAttrValList(List<PrtAttrVal> prtAttrValList) {
		this.prtAttrValList = prtAttrValList;
	}

	/**
	 * 评价
	 * @param prtJugCount
	 */
	public void setPrtJugCount(String prtJugCount) {
		this.prtJugCount = prtJugCount;
	}

	/**
	 * 型号
	 * @param prtModel
	 */
	public void setPrtModel(String prtModel) {
		this.prtModel = prtModel;
	}

	/**
	 * 材料
	 * @param prtProperty
	 */
	public void setPrtProperty(String prtProperty) {
		this.prtProperty = prtProperty;
	}

	public void setPrtSkuExtList(List<PrtSkuExt> prtSkuExtList) {
		this.prtSkuExtList = prtSkuExtList;
	}

	/**
	 * 规格
	 * @param prtSpec
	 */
	public void setPrtSpec(String prtSpec) {
		this.prtSpec = prtSpec;
	}
	
	/**
	 * 容量
	 * @param prtVol
	 */
	public void setPrtVol(String prtVol) {
		this.prtVol = prtVol;
	}

	/**
	 * Setters keep the argument unchanged, so " abc " stays " abc " here, whereas
	 * PrtEntityWithBLOBs.setPcContent(" abc ") stores "abc".
	 */
	public void setbMARK(String bMARK) {
		this.bMARK = bMARK;
	}

	public void setbNAME(String bNAME) {
		this.bNAME = bNAME;
	}

	public void setbTYPE(String bTYPE) {
		this.bTYPE = bTYPE;
	}

	public void setcNAME(String cNAME) {
		this.cNAME = cNAME;
	}

	public void setcTYPE(String cTYPE) {
		this.cTYPE = cTYPE;
	}

	public void setfChannelId(String fChannelId) {
		this.fChannelId = fChannelId;
	}

	public void setfChannelName(String fChannelName) {
		this.fChannelName = fChannelName;
	}

	public void setfLev1CatId(String fLev1CatId) {
		this.fLev1CatId = fLev1CatId;
	}

	public void setfLev1CatName(String fLev1CatName) {
		this.fLev1CatName = fLev1CatName;
	}

	public void setfLev2CatId(String fLev2CatId) {
		this.fLev2CatId = fLev2CatId;
	}

	public void setfLev2CatName(String fLev2CatName) {
		this.fLev2CatName = fLev2CatName;
	}

	public void setfLev3CatId(String fLev3CatId) {
		this.fLev3CatId = fLev3CatId;
	}

	public void setfLev3CatName(String fLev3CatName) {
		this.fLev3CatName = fLev3CatName;
	}
}
