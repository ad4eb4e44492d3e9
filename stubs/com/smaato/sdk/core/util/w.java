// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

import android.os.Handler;

public class w {
    public static void b(Handler handler) {}
    public static void c(Object tag, Runnable task) {}
    public static void d() {}
    public static Handler e() { return null; }
    public static void f(Runnable task) {}
}
