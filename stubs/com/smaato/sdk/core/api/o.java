// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.api;

public class o implements com.smaato.sdk.core.util.fi.Consumer {
    public o(int p0, Object p1) {}
    public void accept(Object p0) {}
}
