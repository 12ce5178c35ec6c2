/*
 * Wraps one page of BuyOrderListJsonBean items with a total and result, msg and value strings,
 * each set and read through plain accessors.
 */
package com.bravavan.jbean.order;

import java.util.List;

public class B2C_OrderListResultBean {

    /**
     * Public, so total can also be read or written directly, bypassing getTotal and setTotal; as a
     * primitive int it starts at 0, never null.
     */
    public int total;
    private String result;
    private String msg;
    private String value;
    List<BuyOrderListJsonBean> items;

    public List<BuyOrderListJsonBean> getItems() {
        return items;
    }

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public String getValue() {
        return value;
    }

    public void setItems(List<BuyOrderListJsonBean> items) {
        this.items = items;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
