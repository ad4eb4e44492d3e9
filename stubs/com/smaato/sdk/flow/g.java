// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.flow;
public class g<T> extends b {
    public g(Object source, Object onNext, Object onError, Object onComplete) {}
}
