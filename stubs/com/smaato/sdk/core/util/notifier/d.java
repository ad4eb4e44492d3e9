// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util.notifier;

public class d<T> {
    public static <T> void e(d<T> notifier, T value) {}
}
