/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.valrolin.lingotube;

public final class LingoJSException extends Exception {
    public LingoJSException(String message) {
        super(message);
    }
}
