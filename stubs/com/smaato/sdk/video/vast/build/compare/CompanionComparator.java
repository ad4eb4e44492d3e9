// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.build.compare;
public class CompanionComparator implements java.util.Comparator<Object> {
    public CompanionComparator(Object... a) {}
    public int compare(Object a, Object b) { return 0; }
}
