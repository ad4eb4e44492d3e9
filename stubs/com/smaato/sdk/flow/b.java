// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.flow;
public class b {
    public static n d(Object source) { return null; }
    public void a(Object subscriber) {}
    public g c(Object onSuccess) { return null; }
    public static class a {
        public void onError(Object e) {}
        public void onNext(Object value) {}
        public void onComplete() {}
    }
    public static class b_2 {
        public java.util.concurrent.Executor a() { return null; }
        public java.util.concurrent.Executor b() { return null; }
    }
}
