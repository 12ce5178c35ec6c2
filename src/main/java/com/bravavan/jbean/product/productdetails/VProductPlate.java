/*
 * Holds one product-plate row as a serializable bean: product and plate ids, plate name and type
 * name, sort value, member id, creation date and a delete flag. String setters trim and pass null
 * through, while the Date and BigDecimal setters store the given object unchanged.
 */
package com.bravavan.jbean.product.productdetails;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * v_product_plate
 * @表名称 v_product_plate
 */
public class VProductPlate implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
     * 表字段 : v_product_plate.product_id
     * 产品id
     */
    private String productId;

    /**
     * 表字段 : v_product_plate.plate_id
     * 板块信息id
     */
    private BigDecimal plateId;

    /**
     * 表字段 : v_product_plate.plate_name
     * 板块名称
     */
    private String plateName;

    /**
     * 表字段 : v_product_plate.plate_type_name
     * 板块类型
     */
    private String plateTypeName;

    /**
     * 表字段 : v_product_plate.sort_num
     * 排序值
     */
    private BigDecimal sortNum;

    /**
     * 表字段 : v_product_plate.member_id
     * 所属用户
     */
    private BigDecimal memberId;

    /**
     * 表字段 : v_product_plate.create_date
     * 创建时间
     */
    private Date createDate;

    /**
     * 表字段 : v_product_plate.is_delete
     * 是否删除
     */
    private String isDelete;

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * isDelete is a String flag, not a boolean, so readers must compare its text, and null means
     * it was never set.
     */
    public String getIsDelete() {
        return isDelete;
    }

    public BigDecimal getMemberId() {
        return memberId;
    }

    public BigDecimal getPlateId() {
        return plateId;
    }

    public String getPlateName() {
        return plateName;
    }

    public String getPlateTypeName() {
        return plateTypeName;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Order plates with sortNum.compareTo rather than equals, because BigDecimal equals also
     * checks scale: 1.0 and 1 are unequal by equals but compare as 0.
     */
    public BigDecimal getSortNum() {
        return sortNum;
    }

    /**
     * createDate keeps the caller's Date object, so mutating that object afterwards changes this
     * row.
     */
    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete == null ? null : isDelete.trim();
    }

    public void setMemberId(BigDecimal memberId) {
        this.memberId = memberId;
    }

    public void setPlateId(BigDecimal plateId) {
        this.plateId = plateId;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName == null ? null : plateName.trim();
    }

    public void setPlateTypeName(String plateTypeName) {
        this.plateTypeName = plateTypeName == null ? null : plateTypeName.trim();
    }

    /**
     * productId is a String while plateId and memberId are BigDecimal, so productId is the only id
     * that is trimmed.
     */
    public void setProductId(String productId) {
        this.productId = productId == null ? null : productId.trim();
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }
}
