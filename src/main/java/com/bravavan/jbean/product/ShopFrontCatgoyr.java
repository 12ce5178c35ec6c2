/*
 * Represents one node of a shop's front category tree: its own id, the parent id in pId, name,
 * sequence, level, image id and path, creation date, delete flag and supplier id, plus childCat
 * holding nodes of the same type. Nothing here fills childCat from pId or checks that the two
 * agree, so whoever builds the tree must keep them in step. String setters trim and keep null;
 * other setters store the argument as given.
 */
package com.bravavan.jbean.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ShopFrontCatgoyr implements Serializable {
	private static final long serialVersionUID = 1L;
	/**主键*/
    private String id;
    /**父id*/
    private String pId;
    /**分类名*/
    private String catName;
    
    private Long catSeq;
    
    /**
     * Null until set, so walkers must treat null and an empty list alike. Recursion over childCat
     * goes as deep as the nesting, and nothing here stops a node from appearing below itself.
     */
    private List<ShopFrontCatgoyr> childCat;

    public List<ShopFrontCatgoyr> getChildCat() {
		return childCat;
	}
	public void setChildCat(List<ShopFrontCatgoyr> childCat) {
		this.childCat = childCat;
	}
	public Long getCatSeq() {
		return catSeq;
	}
	public void setCatSeq(Long catSeq) {
		this.catSeq = catSeq;
	}
	/**店铺id*/
    private String supplierId;

    /**分类层级*/
    private Short catLevel;

    /**分类描述图片id*/
    private BigDecimal imgFileId;

    /**图片路径*/
    private String imgFilePath;

    /**创建时间*/
    private Date createDate;

    /**是否删除（Y/N）*/
    private String isDelete;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId == null ? null : pId.trim();
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName == null ? null : catName.trim();
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId == null ? null : supplierId.trim();
    }

    public Short getCatLevel() {
        return catLevel;
    }

    /**
     * The level is set on its own and is not computed from the node's depth in childCat.
     */
    public void setCatLevel(Short catLevel) {
        this.catLevel = catLevel;
    }

    public BigDecimal getImgFileId() {
        return imgFileId;
    }

    public void setImgFileId(BigDecimal imgFileId) {
        this.imgFileId = imgFileId;
    }

    public String getImgFilePath() {
        return imgFilePath;
    }

    public void setImgFilePath(String imgFilePath) {
        this.imgFilePath = imgFilePath == null ? null : imgFilePath.trim();
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getIsDelete() {
        return isDelete;
    }

    /**
     * Trimming makes " Y " compare equal to "Y"; values other than Y and N are not rejected.
     */
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete == null ? null : isDelete.trim();
    }
}
