// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.interactor;
@SuppressWarnings("rawtypes")
public class InteractorListConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public InteractorListConsumer(java.util.List list, int k) {}
    public void accept(Object o) {}
}
