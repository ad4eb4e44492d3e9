// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.dataprovider;
public class b {
    public a defaultPosition, currentPosition, exposure, visible, screenMetrics, j;
    public d e;
    public static class a {
        public void c(Object value) {}
        public Object d() { return null; }
    }
}
