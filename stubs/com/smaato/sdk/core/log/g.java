// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.log;

public class g {
    public void a(d domain, String message, Object... args) {}
    public void b(d domain, String message, Object... args) {}
    public void c(d domain, String message, Object... args) {}
    public void e(d domain, Throwable error, String message, Object... args) {}
}
