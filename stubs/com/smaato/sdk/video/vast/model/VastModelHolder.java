// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.model;
public class VastModelHolder {
    public static class Builder {
        public VastModel model;
    }
}
