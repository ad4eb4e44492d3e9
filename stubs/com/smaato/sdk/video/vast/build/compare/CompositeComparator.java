// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.build.compare;
public class CompositeComparator implements java.util.Comparator<Object> {
    public CompositeComparator(Object... a) {}
    public int compare(Object a, Object b) { return 0; }
}
