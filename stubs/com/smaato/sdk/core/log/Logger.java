// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.log;

public class Logger {
    public void d(Object category, String message, Object... args) {}
    public void e(Object category, Throwable error, String message, Object... args) {}
    public void debug(Object category, String message, Object... args) {}
    public void info(Object category, String message, Object... args) {}
    public void error(Object category, String message, Object... args) {}
    public void error(Object category, Throwable error, String message, Object... args) {}
}
