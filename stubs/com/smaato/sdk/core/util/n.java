// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

public class n {
    public n(Object p0, Object p1) {}
}
