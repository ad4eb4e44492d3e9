// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.ad;
import com.smaato.sdk.video.fi.ResultConsumer;
import com.smaato.sdk.video.vast.build.VastResult;
import com.smaato.sdk.video.vast.model.VastTree;
public class VastResultConsumer implements ResultConsumer<VastResult<VastTree>> {
    public void accept(VastResult<VastTree> r) {}
}
