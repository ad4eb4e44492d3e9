// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package com.google.firebase;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
public class b {
    /** An unmodifiable copy of the items as a set; no items give an empty set. */
    public static <T> Set<T> d(Collection<? extends T> items) { return items == null ? Collections.emptySet() : Collections.unmodifiableSet(new HashSet<>(items)); }
}
