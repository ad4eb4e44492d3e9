// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.widget;
public class m {
    public m(f0 controller, f0.c request) {}
}
