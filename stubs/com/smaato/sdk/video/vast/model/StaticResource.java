// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class StaticResource {
    public StaticResource(Object... a) {}
    public static final java.util.regex.Pattern IMAGE_TYPE_PATTERN = null;
    public enum CreativeType { IMAGE, JAVASCRIPT, UNKNOWN }
    public static class Builder {
        public CreativeType creativeType;
        public String uri;
    }
}
