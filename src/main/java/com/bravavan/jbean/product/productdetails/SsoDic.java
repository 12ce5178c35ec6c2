/*
 * Holds one dictionary row as a serializable bean: a numeric id, a type, name, value, remark, sort
 * sequence, show flag, key, parent id and position text. String setters trim and pass null
 * through, while setId stores the BigDecimal unchanged.
 */
package com.bravavan.jbean.product.productdetails;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * sso_dic
 * @表名称 sso_dic
 */
public class SsoDic implements Serializable {
	/**
	 * A fixed version ID keeps serialized forms compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
     * 表字段 : sso_dic.id
     * 表主键
     */
    private BigDecimal id;

    /**
     * 表字段 : sso_dic.type
     * 与type_sso_dic表的ssoDicType对应，说明该属性是属于什么类型
     */
    private String type;

    /**
     * 表字段 : sso_dic.name
     * 中文名称、或者外键表的id
     */
    private String name;

    /**
     * 表字段 : sso_dic.value
     * 唯一值、或者外键表的id
     */
    private String value;

    /**
     * 表字段 : sso_dic.remark
     * 备注
     */
    private String remark;

    /**
     * 表字段 : sso_dic.sequence
     * 排列序号
     */
    private String sequence;

    /**
     * 表字段 : sso_dic.is_show
     * 是否显示：0代表不显示，1代表显示
     */
    private String isShow;

    /**
     * 表字段 : sso_dic.key
     * 当type为"订单状态"时，表示订单状态
     */
    private String key;

    /**
     * 表字段 : sso_dic.pid
     * sso_type_dic表中的id值
     */
    private String pid;

    /**
     * 表字段 : sso_dic.position
     * 位置信息，包含识别 用户地区、页面渠道、展示使用平台，展示信息一二三级分类
     */
    private String position;

    /**
     * id is a BigDecimal while pid is a String, so matching a pid against an id needs a
     * conversion, for example new BigDecimal(pid).
     */
    public BigDecimal getId() {
        return id;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getPosition() {
        return position;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * sequence is a String, so sorting by it is lexical: "10" sorts before "9" unless it is first
     * parsed to a number.
     */
    public String getSequence() {
        return sequence;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setId(BigDecimal id) {
        this.id = id;
    }

    /**
     * isShow is a trimmed String flag, so test it with equals, for example
     * "1".equals(getIsShow()).
     */
    public void setIsShow(String isShow) {
        this.isShow = isShow == null ? null : isShow.trim();
    }

    /**
     * Trimming applies to key and value too, so keys that differ only by surrounding spaces end up
     * equal.
     */
    public void setKey(String key) {
        this.key = key == null ? null : key.trim();
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public void setPid(String pid) {
        this.pid = pid == null ? null : pid.trim();
    }

    public void setPosition(String position) {
        this.position = position == null ? null : position.trim();
    }

    public void setRemark(String remark) {
        this.remark = remark == null ? null : remark.trim();
    }

    public void setSequence(String sequence) {
        this.sequence = sequence == null ? null : sequence.trim();
    }

    public void setType(String type) {
        this.type = type == null ? null : type.trim();
    }

    /**
     * A whitespace-only value becomes an empty string, not null.
     */
    public void setValue(String value) {
        this.value = value == null ? null : value.trim();
    }
}
