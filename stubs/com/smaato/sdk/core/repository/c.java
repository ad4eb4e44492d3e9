// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.repository;

public class c {
    public Object a(Object source, com.smaato.sdk.core.ad.r request) { return null; }
}
