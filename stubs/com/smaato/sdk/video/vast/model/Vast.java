// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
import java.util.List;
public class Vast {
    public Vast(Object... a) {}
    public static class Builder {
        public List<Ad> ads;
        public List<String> errors;
        public Object version;
    }
}
