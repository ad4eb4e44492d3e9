// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.api;

public class j implements com.smaato.sdk.core.util.fi.Consumer {
    public j(int p0, Object p1) {}
    public void accept(Object p0) {}
}
