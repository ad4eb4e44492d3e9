// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util.collections;

import java.util.Collection;
import java.util.List;

public class Lists {
    public static <T> List<T> toImmutableList(Collection<? extends T> items) { return null; }
    public static <T> List<T> copyOf(Collection<? extends T> items) { return null; }
}
