// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class AdLoaderException extends Exception {
    public i.d s;
    public AdLoaderException(i.d reason, Exception cause) {}
}
