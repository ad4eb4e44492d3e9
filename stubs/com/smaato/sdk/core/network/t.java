// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network;

public class t {
    public Listeners b;
    public boolean a() { return false; }
    public static class Listeners {
        public void a(Object listener) {}
        public void b(Object listener) {}
    }
}
