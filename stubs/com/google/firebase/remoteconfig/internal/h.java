// Stand-in for a Firebase Remote Config internal class (not served) that the VAST parser names: called members only.
package com.google.firebase.remoteconfig.internal;

public class h {
    public h(Object builder, java.util.List<?> results) {
    }
}
