// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.presenter;
public class a {
    public Object m, o, n_2, p_2, q;
    public java.util.function.BiConsumer<String, String> errorListener;
    public void k() {}
    public void h() {}
    public void t(String url) {}
    public void i() {}
    public void g() {}
    public void l(String url, boolean reExpand) {}
    public void f() {}
    public void s(com.smaato.sdk.richmedia.widget.RichMediaView view) {}
    public void d() {}
}
