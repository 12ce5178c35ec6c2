/*
 * Extends VProductPlate with two large text fields, the plate's product content and its custom
 * plate content, and stays serializable.
 */
package com.bravavan.jbean.product.productdetails;

import java.io.Serializable;

/**
 *  v_product_plate
 * @表名称 v_product_plate
 */
public class VProductPlateWithBLOBs extends VProductPlate implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
     * 表字段 : v_product_plate.pcontent
     * 产品板块内容
     */
    private String pcontent;

    /**
     * 表字段 : v_product_plate.plate_content
     * 板块类型是自定义板块的内容存储
     */
    private String plateContent;

    public String getPcontent() {
        return pcontent;
    }

    public String getPlateContent() {
        return plateContent;
    }

    /**
     * Both setters trim the whole text, so leading or trailing blank lines in stored content are
     * lost, while null stays null.
     */
    public void setPcontent(String pcontent) {
        this.pcontent = pcontent == null ? null : pcontent.trim();
    }

    public void setPlateContent(String plateContent) {
        this.plateContent = plateContent == null ? null : plateContent.trim();
    }
}
