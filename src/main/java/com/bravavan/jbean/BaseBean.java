/*
 * Base of the server answer types: subclasses add their own fields beside result and msg. result
 * is a string, so codes are compared as text.
 */
package com.bravavan.jbean;

import java.io.Serializable;

/**
 * Every server answer: {@code result} ("1" success; "500" session timed out; "noToken") and {@code msg}.
 */
public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
