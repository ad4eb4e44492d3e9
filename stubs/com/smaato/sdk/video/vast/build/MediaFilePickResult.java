// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.build;
import com.smaato.sdk.video.vast.model.MediaFile;
public class MediaFilePickResult {
    public MediaFile mediaFile;
    public java.util.Set<Integer> errorCodes;
    public MediaFilePickResult(Object errorCodes, MediaFile mediaFile) {}
}
