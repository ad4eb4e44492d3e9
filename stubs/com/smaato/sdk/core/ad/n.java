// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.ad;

public interface n {
    default com.smaato.sdk.core.ui.a g(android.content.Context context) { return null; }
    void a();
    String c();
    String h();
    String i();
    AdInteractor<? extends m> f();
    String l();
    boolean j();
    boolean k();
    void m();
    boolean isValid();
    interface a<T> {
        void s();
        void l();
        void j(com.smaato.sdk.core.ad.e0 presenter);
        void a();
    }
}
