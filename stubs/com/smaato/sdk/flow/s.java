// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.flow;
public class s {
    public void onError(Throwable e) {}
}
