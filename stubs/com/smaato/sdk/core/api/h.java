// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.api;

public class h implements com.smaato.sdk.core.util.fi.Consumer {
    public h(int p0, Object p1) {}
    public void accept(Object p0) {}
}
