// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.flow;
public class p<T> extends b {
    public p(Object source, java.util.concurrent.Executor executor) {}
}
