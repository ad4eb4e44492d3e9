// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package com.google.firebase;
import java.util.Collection;
import java.util.Set;
public class b {
    public static <T> Set<T> d(Collection<? extends T> items) { return null; }
}
