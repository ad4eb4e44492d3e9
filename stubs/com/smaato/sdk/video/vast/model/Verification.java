// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class Verification {
    public Verification(Object... a) {}
    public static class Builder {
        public List javaScriptResources;
        public Object vendor, verificationParameters;
    }
}
