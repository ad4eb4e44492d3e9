// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.flow;
public class m<T> extends b {
    public m(Object source, java.util.concurrent.Executor executor) {}
}
