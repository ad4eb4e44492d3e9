// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.bridge;
public class a {
    public void a(String command, String message) {}
}
