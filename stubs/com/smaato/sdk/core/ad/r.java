// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class r {
    public w a;
    public r(w adSettings, a1 userInfo, com.smaato.sdk.core.e config) {}
}
