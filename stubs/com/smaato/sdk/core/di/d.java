// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.di;

public class d {
    public Object a(Class<?> type, String name) { return null; }
}
