// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.api;

public class ApiEventConsumer implements com.smaato.sdk.core.util.fi.Consumer {
    public ApiEventConsumer(int p0) {}
    public void accept(Object p0) {}
}
