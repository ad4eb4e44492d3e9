// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.interstitial;

public interface c {
    boolean a();
    void b(android.app.Activity activity);
}
