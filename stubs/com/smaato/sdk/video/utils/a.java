// Stand-in for the Smaato SDK (not served by any registry here): called members only.
package com.smaato.sdk.video.utils;
public class a extends android.animation.AnimatorListenerAdapter {
    public a(android.view.View v) {}
}
