// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.utils;
public class TransitionTable<K, V> {
    public TransitionTable(java.util.Map m) {}
    public static class Builder<K, V> {
        public java.util.HashMap transitions;
        public void add(K k, java.util.List<V> v) {}
        public void put(K k, java.util.List<V> v) {}
    }
}
