// Stand-in for the Smaato SDK (R8-merged name, not served by any registry here): called members only.
package com.google.firebase.remoteconfig.internal;
import java.util.List;
public class h {
    public h(com.smaato.sdk.video.vast.model.Ad.Builder builder, List<?> results) {}
}
