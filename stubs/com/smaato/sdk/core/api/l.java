// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.api;

public class l {
    public l(int p0, Object p1) {}
}
