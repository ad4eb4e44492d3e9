// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid;
public class a {
    public a(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {}
}
