// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.dataprovider;
public class ExpandProperties {
    public static class Builder {
        public Builder(java.util.Map<String, String> params) {}
        public ExpandProperties build() { return null; }
    }
}
