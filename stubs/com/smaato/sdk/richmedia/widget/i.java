// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
public class i implements android.view.View.OnClickListener {
    public void onClick(android.view.View v) {}
}
