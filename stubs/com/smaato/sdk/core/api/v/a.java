// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.api.v;

public class a {
    public java.util.Map<String, ?> keyValues;
}
