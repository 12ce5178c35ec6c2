/*
 * Unchecked exception for a failed chat operation, built with a message and, when there is one,
 * the underlying cause, so the original stack trace is kept.
 */
package com.bravavan.exception;

/**
 * Failure of a chat (XMPP) operation, carrying the library's message and cause. Unchecked, so the
 * roster calls of XXService catch it around methods that declare nothing.
 */
public class XXException extends RuntimeException {

    public XXException(String message) {
        super(message);
    }

    public XXException(String message, Throwable cause) {
        super(message, cause);
    }
}
