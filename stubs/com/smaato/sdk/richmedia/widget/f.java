// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
public class f {
    public android.app.Dialog dialog;
    public interface a {}
}
