// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.network;

public class DeliveryConverter implements com.smaato.sdk.core.util.fi.Function {
    public Object apply(Object value) { return null; }
}
