// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public class w {
    public String b;
    public Object a_4;
    public static class a {
        public Object a_4, b, adFormat, d, e, f, g;
        public w a() { return null; }
    }
}
