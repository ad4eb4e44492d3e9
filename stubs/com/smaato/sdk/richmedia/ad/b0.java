// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.ad;
public class b0 {
    public int width;
    public int height;
    public String html;
    public a a_4;
    public static class a {
        public com.smaato.sdk.core.api.b a;
    }
}
