// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class Identifier {
    public Identifier(Object... a) {}
    public static class Builder {
        public String id, text;
    }
}
