// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.widget;
public class m0 {
    public m0(int k, Object t) {}
    public void accept(Object o) {}
}
