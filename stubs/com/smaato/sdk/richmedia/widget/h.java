// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
public class h {
    public a listener;
    public android.view.View d;
    public interface a {
        void a(android.widget.ImageButton b);
        void b(android.widget.ImageButton b);
        void c(String uri);
    }
}
