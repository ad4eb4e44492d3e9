// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.repository;

public class j {
    public j(String p0, int p1, String p2) {}
}
