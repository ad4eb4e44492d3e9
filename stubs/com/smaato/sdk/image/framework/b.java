// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.image.framework;
public class b {
    public b(int k) {}
}
