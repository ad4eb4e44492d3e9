// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.widget;
public class c extends android.view.View {
    public static int s;
    public c(android.content.Context context) { super(context); }
}
