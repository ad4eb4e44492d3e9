// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util.collections;

import java.util.ArrayList;
import java.util.Collection;

public class CollectionUtils {
    public static <E> ArrayList<E> transform(Collection<?> source, Object mapper) { return null; }
}
