// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.core.util;

public class Payload {
    public android.os.Bundle bundle;
    public Payload(android.os.Bundle bundle) {}
}
