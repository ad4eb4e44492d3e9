/*
 * Pauses the player's video through the web view, inflates the swipe guide into the guide overlay,
 * and runs the swipe animation on its horizontal swipe icon. A GuideAnimationListener gets the
 * guide, the inflated content and the activity.
 */
package com.valrolin.lingotube;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.valrolin.ui.NestedHTML5WebView;

public final class ShowSwipeGuideRunnable implements Runnable {
    public final PlayerActivity activity;
    public final PlayerActivity.GuideOverlay guide;

    public ShowSwipeGuideRunnable(PlayerActivity activity, PlayerActivity.GuideOverlay guide) {
        this.activity = activity;
        this.guide = guide;
    }

    @Override
    public final void run() {
        // The pause runs as a javascript: URL on the page's videoNode, before the overlay appears.
        activity.<NestedHTML5WebView>viewById(R.id.webview).loadUrl("javascript:{videoNode.pause()}");
        View overlayContent = guide.inflateOverlay(R.layout.guide_player_swipe);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.swipe);
        // The listener is set before startAnimation so it also receives the start callback.
        animation.setAnimationListener(new GuideAnimationListener(guide, overlayContent, activity));
        ImageView targetImage = overlayContent.findViewById(R.id.guideIconSwipeHorizontal);
        targetImage.startAnimation(animation);
    }
}
