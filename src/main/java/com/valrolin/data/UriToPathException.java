/*
 * Unchecked exception with a message and optional cause; the one-argument form passes a null
 * cause.
 */
package com.valrolin.data;

public final class UriToPathException extends RuntimeException {
    public UriToPathException(String message, Exception e) {
        super(message, e);
    }

    public UriToPathException(String message) {
        super(message, null);
    }
}
