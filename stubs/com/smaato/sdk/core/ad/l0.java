// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class l0 {
    public l0(boolean p0) {}
}
