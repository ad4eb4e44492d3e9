/*
 * Checked exception that carries only a message, with no cause.
 */
package com.smaato.sdk.video.vast.parser;

public final class VastParseException extends Exception{

    public VastParseException(String message) {
        super(message);
    }
}
