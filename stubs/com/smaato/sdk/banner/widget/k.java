// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.widget;
public class k {
    public k(Object settings, String key, Object repository) {}
}
