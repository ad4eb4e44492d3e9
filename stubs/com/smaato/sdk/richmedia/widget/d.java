// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
public class d implements android.content.DialogInterface.OnShowListener {
    public d(DialogConfig config, b view) {}
    public void onShow(android.content.DialogInterface dialog) {}
}
