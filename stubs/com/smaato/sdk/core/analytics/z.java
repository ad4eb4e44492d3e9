// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.analytics;

public class z {
    public void j(android.view.View view) {}
    public void i(android.view.View view) {}
}
