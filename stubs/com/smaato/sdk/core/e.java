// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core;

public class e {
    public java.util.Map<String, java.util.Set<String>> keyValues;
}
