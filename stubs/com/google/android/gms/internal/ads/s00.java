// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package com.google.android.gms.internal.ads;
public class s00 {
    public Object b;
    public s00(Object adType) {}
}
