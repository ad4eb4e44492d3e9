// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.di;

public class f {
    public static f c(Object module) { return null; }
    public void b(f registry) {}
    public void d(String name, Class<?> type, Object provider) {}
    public void e(String name, Class<?> type, Object provider) {}
}
