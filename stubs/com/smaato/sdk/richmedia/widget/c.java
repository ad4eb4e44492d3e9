// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
public class c {
    public c(f dialog, DialogConfig config, b view) {}
}
