// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class Extension {
    public Extension(Object... a) {}
    public List<Verification> verifications;
    public static class Builder {
        public Object type;
        public List<Verification> adVerifications;
    }
}
