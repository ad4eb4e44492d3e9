// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.richmedia.mraid.dataprovider;
public class e {
    public e(float percent, android.graphics.Rect rect) {}
}
