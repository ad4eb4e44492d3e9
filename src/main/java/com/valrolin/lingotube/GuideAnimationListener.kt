/*
 * Waits for an animation to end, then starts the activity's guide with a single tour step on the
 * horizontal swipe icon inside view, passing a GuideShownAction for that view to guide.start.
 * Start and repeat events are ignored.
 */
package com.valrolin.lingotube

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.valrolin.util.guide.TourStep

class GuideAnimationListener(
    private val guideHolder: PlayerActivity.GuideOverlay,
    private val view: View,
    private val activity: PlayerActivity
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        val guide = guideHolder.guide
        val swipeIcon = view.findViewById<ImageView>(R.id.guideIconSwipeHorizontal)
        // The step takes its title from R.string.swipe, and its description is set after
        // construction.
        val tourSteps = arrayOf(TourStep(swipeIcon, R.string.swipe, null).apply {
            descriptionId = R.string.previous_next_subtitle
        })
        guide.start(tourSteps, GuideShownAction(activity, view))
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
