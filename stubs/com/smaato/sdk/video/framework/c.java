// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.framework;
public class c {
    public String d() { return null; }
}
