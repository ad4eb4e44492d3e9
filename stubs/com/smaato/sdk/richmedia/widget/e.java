// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
public class e implements android.content.DialogInterface.OnKeyListener {
    public e(f dialog, DialogConfig config, b view) {}
    public boolean onKey(android.content.DialogInterface dialog, int keyCode, android.view.KeyEvent event) { return false; }
}
