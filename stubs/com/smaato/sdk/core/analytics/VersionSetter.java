// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.analytics;

public class VersionSetter implements com.smaato.sdk.core.util.fi.Consumer {
    public VersionSetter(int p0, Object p1) {}
    public void accept(Object o) {}
}
