package com.google.android.gms.ads.internal.util;

/** A record's query: selection (a), its arguments (b) and the order (c, may be null). */
public final class b0 {
    public final Object a;
    public final Object b;
    public final Object c;

    public b0(String selection, String[] args, String orderBy) {
        a = selection;
        b = args;
        c = orderBy;
    }
}
