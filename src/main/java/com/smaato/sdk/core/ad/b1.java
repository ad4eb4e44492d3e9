/*
 * Supplies a fresh a1 whose eight object fields are null and whose flag is false, after calling
 * t.a() nine times and discarding each result; get just forwards to the static a.
 */
package com.smaato.sdk.core.ad;

public final class b1 implements com.smaato.sdk.core.util.fi.h {

    @Override // com.smaato.sdk.core.util.fi.h
    public final Object get() {
        return a();
    }

    public static a1 a() {
        com.smaato.sdk.core.t.a();
        com.smaato.sdk.core.t.a();
        com.smaato.sdk.core.t.a();
        com.smaato.sdk.core.t.a();
        com.smaato.sdk.core.t.a();
        com.smaato.sdk.core.t.a();
        com.smaato.sdk.core.t.a();
        com.smaato.sdk.core.t.a();
        com.smaato.sdk.core.t.a();
        return new a1(null, null, null, null, null, null, null, null, false);
    }
}
