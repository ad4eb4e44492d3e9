// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class a1 {
    public a1(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, boolean p8) {}
}
