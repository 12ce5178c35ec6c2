/*
 * Holds one engineer comment row for a product as a serializable bean with five String fields.
 * Each setter trims leading and trailing whitespace and passes null through, so getters return
 * trimmed text or null.
 */
package com.bravavan.jbean.product.productdetails;

import java.io.Serializable;

/**
 * prt_engineer_comment
 * @表名称 prt_engineer_comment
 */
public class PrtEngineerComment implements Serializable {
	/**
	 * A fixed serialVersionUID lets serialized instances still load after compatible changes to
	 * the class, instead of failing on a recomputed ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 表字段 : prt_engineer_comment.id
     * id
     */
    private String id;

    /**
     * 表字段 : prt_engineer_comment.prt_id
     * 商品id
     */
    private String prtId;

    /**
     * 表字段 : prt_engineer_comment.engineer_name
     * 工程师姓名
     */
    private String engineerName;

    /**
     * 表字段 : prt_engineer_comment.engineer_title
     * 工程师称号
     */
    private String engineerTitle;

    /**
     * 表字段 : prt_engineer_comment.comment_content
     * 点评内容
     */
    private String commentContent;

    public String getCommentContent() {
        return commentContent;
    }

    public String getEngineerName() {
        return engineerName;
    }

    public String getEngineerTitle() {
        return engineerTitle;
    }

    public String getId() {
        return id;
    }

    public String getPrtId() {
        return prtId;
    }

    public void setCommentContent(String commentContent) {
        // Trimming keeps blanks: setCommentContent("   ") stores an empty string, not null, so a
        // null check alone won't find blank comments.
        this.commentContent = commentContent == null ? null : commentContent.trim();
    }

    public void setEngineerName(String engineerName) {
        this.engineerName = engineerName == null ? null : engineerName.trim();
    }

    public void setEngineerTitle(String engineerTitle) {
        this.engineerTitle = engineerTitle == null ? null : engineerTitle.trim();
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public void setPrtId(String prtId) {
        this.prtId = prtId == null ? null : prtId.trim();
    }
}
