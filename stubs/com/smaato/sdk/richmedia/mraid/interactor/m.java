// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.interactor;
public class m {
    public com.smaato.sdk.richmedia.mraid.dataprovider.b dataProvider;
    public b callback;
    public a stateMachine;
    public android.graphics.Rect c(android.graphics.Rect r) { return null; }
    public static class a {
        public Object state;
        public java.util.Map<Object, Object> transitions;
    }
    public static class b {
        public void u(android.graphics.Rect r) {}
        public void C(Object p) {}
        public void f(String a, String b) {}
        public void o(Object p) {}
        public void c() {}
        public void x(android.graphics.Rect r) {}
    }
}
