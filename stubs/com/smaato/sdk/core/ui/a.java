// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ui;

public class a extends android.widget.FrameLayout {
    public a(android.content.Context context) {
        super(context);
    }
}
