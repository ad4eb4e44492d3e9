// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.framework;
@SuppressWarnings("rawtypes")
public class IdErrorHandler implements com.smaato.sdk.core.util.fi.Consumer {
    public IdErrorHandler(int k) {}
    public void accept(Object o) {}
}
