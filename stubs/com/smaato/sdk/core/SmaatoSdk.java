// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core;

public class SmaatoSdk {
    public static void init(android.app.Application application, Config config, String publisherId) {}
}
