// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

public class ThreadUtils {
    public static void checkThread() {}
    public static void post(Object task) {}
}
