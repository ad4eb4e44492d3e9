// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.exceptions.wrapper;
public class WrapperException extends RuntimeException {
    public WrapperException(String m) { super(m); }
}
