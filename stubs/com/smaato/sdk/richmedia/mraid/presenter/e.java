// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.presenter;
public class e extends a {
    public com.smaato.sdk.richmedia.mraid.interactor.m interactor;
    public L l;
    public I i;
    public com.smaato.sdk.core.util.fi.a<String, com.smaato.sdk.richmedia.mraid.dataprovider.d> m;
    public E e;
    public static class L { public void a() {} }
    public static class I { public void b(android.content.Context c, com.smaato.sdk.richmedia.mraid.dataprovider.f p) {} }
    public static class E { public com.smaato.sdk.richmedia.mraid.dataprovider.d e; }
}
