// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.interstitial;

public interface a {
    void d(i ad);
    void a(c ad, d error);
    void b(c ad);
    void c(androidx.constraintlayout.widget.i error);
}
