// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.api;

public class x implements com.smaato.sdk.core.util.fi.b {
    public x(int kind) {}
    public void accept(Object o) {}
}
