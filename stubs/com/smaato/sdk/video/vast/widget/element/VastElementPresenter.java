// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.vast.widget.element;
public class VastElementPresenter {
    public void release() {}
    public interface Listener { void onClick(); }
}
