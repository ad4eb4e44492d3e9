// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.widget;
public class q extends android.webkit.WebView {
    public boolean tapped;
    public c listener;
    public q(android.content.Context c) { super(c); }
    public void c(String html, com.smaato.sdk.richmedia.mraid.dataprovider.c env) {}
    public interface c {
        void c();
        void c(String url);
        void l(String url, boolean reExpand);
        default void a() {}
        default void b() {}
        default void f(String code, String message) {}
    }
}
