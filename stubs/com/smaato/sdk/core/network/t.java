// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network;

public class t {
    public Listeners listeners;
    public boolean a() { return false; }
    public static class Listeners {
        public void add(Object listener) {}
        public void remove(Object listener) {}
    }
}
