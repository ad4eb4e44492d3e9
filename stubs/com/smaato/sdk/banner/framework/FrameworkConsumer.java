// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.banner.framework;
@SuppressWarnings("rawtypes")
public class FrameworkConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public FrameworkConsumer(int k) {}
    public void accept(Object o) {}
}
