package com.google.android.gms.ads.internal.util;

/** A record's query: the selection, its arguments and the order (may be null). */
public final class b0 {
    public final String selection;
    public final String[] selectionArgs;
    public final String orderBy;

    public b0(String selection, String[] args, String orderBy) {
        this.selection = selection;
        selectionArgs = args;
        this.orderBy = orderBy;
    }
}
