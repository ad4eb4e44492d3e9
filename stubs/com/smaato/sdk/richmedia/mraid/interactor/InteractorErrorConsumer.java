// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.interactor;
@SuppressWarnings("rawtypes")
public class InteractorErrorConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public InteractorErrorConsumer(java.util.List list, int k) {}
    public void accept(Object o) {}
}
