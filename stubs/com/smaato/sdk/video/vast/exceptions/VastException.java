// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.exceptions;
public class VastException extends RuntimeException {
    public VastException(String m) { super(m); }
}
