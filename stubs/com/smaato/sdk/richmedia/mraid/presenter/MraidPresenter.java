// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.presenter;
public class MraidPresenter {
    public OrientationManager orientationManager;
    public static class OrientationManager {
        public void applyOrientation(android.content.Context c, com.smaato.sdk.richmedia.mraid.dataprovider.OrientationProperties p) {}
    }
}
