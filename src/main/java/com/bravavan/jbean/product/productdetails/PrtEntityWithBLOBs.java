/*
 * Extends PrtEntity with three large text fields, one page content string each for pc, pad and
 * phone, and stays serializable.
 */
package com.bravavan.jbean.product.productdetails;

import com.bravavan.jbean.product.PrtEntity;

import java.io.Serializable;

/**
 * prt_entity
 * 	@表名称 prt_entity
 */
public class PrtEntityWithBLOBs extends PrtEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	
    /**
     * 表字段 : prt_entity.pc_content
     * pc页面内容
     */
    private String pcContent;

    /**
     * 表字段 : prt_entity.pad_content
     * pad页面内容
     */
    private String padContent;

    /**
     * 表字段 : prt_entity.phone_content
     * 手机页面内容
     */
    private String phoneContent;

    public String getPadContent() {
        return padContent;
    }

    public String getPcContent() {
        return pcContent;
    }

    public String getPhoneContent() {
        return phoneContent;
    }

    /**
     * Trimming strips whitespace and control characters at both ends of the stored page content,
     * such as a trailing newline, while the inner text stays as given.
     */
    public void setPadContent(String padContent) {
        this.padContent = padContent == null ? null : padContent.trim();
    }

    public void setPcContent(String pcContent) {
        this.pcContent = pcContent == null ? null : pcContent.trim();
    }

    public void setPhoneContent(String phoneContent) {
        this.phoneContent = phoneContent == null ? null : phoneContent.trim();
    }
}
