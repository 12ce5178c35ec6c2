/*
 * Checked exception that pairs an int failure code with the message given to Exception, so a
 * caller can branch on getCode.
 */
package com.bravavan.exception;

/**
 * A failed HTTP request: {@code code} tells what failed (see AsyncHttpPost_File).
 */
public class RequestException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Final, so it is fixed at construction.
     */
    private final int code;

    public RequestException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
