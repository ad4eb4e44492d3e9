/*
 * Extends n with a listener type of four callbacks, one taking a richmedia error.
 */
package com.smaato.sdk.core.ad;

public interface d0 extends n {

    interface a extends n.a<d0> {
        void e();

        void f(com.smaato.sdk.richmedia.ad.e error);

        void i();

        void k();
    }

    void b();

    void d(d0.a listener);
}
