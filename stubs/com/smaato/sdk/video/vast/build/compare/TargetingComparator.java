// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.build.compare;
public class TargetingComparator<T> implements java.util.Comparator<T> {
    public TargetingComparator(Object o) {}
    public int compare(T a, T b) { return 0; }
}
