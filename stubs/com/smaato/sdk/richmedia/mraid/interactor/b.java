// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.interactor;
public class b {
    public b(int k, Object t) {}
}
