// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.api;

public class b {
    public String r() { return null; }
    public Boolean s() { return null; }
    public Integer j() { return null; }
    public static class a extends com.smaato.sdk.core.api.v.a {}
}
