// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network;

public class CreativeElementDispatcher implements com.smaato.sdk.core.util.fi.Consumer {
    public CreativeElementDispatcher(int p0, Object p1, Object p2, Object p3) {}
    public void accept(Object o) {}
}
