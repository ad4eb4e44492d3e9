// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.player.l;
public class a {
    public void l() {}
    public void j() {}
    public void b() {}
}
