/*
 * Pauses the page's video through JavaScript, then starts the activity's guide with three steps
 * that point at the swipe-volume, swipe-brightness and double-tap icons. The pause comes first, so
 * the video is stopped before the tour appears. ResumeVideoAction, built from the activity and the
 * root view, is handed to the guide along with the steps.
 */
package com.valrolin.lingotube

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.valrolin.ui.NestedHTML5WebView
import com.valrolin.util.guide.TourStep

internal class GuideSetupTask(
    private val activity: PlayerActivity,
    private val guideHolder: PlayerActivity.GuideOverlay,
    private val swipeVolumeIcon: ImageView,
    private val swipeBrightIcon: ImageView,
    private val doubleTapIcon: ImageView,
    private val rootView: View
) : Runnable {
    override fun run() {
        activity.findViewById<NestedHTML5WebView>(R.id.webview).loadUrl("javascript:{videoNode.pause()}")
        guideHolder.guide.start(
            arrayOf(
                TourStep(
                    swipeVolumeIcon,
                    R.string.scroll,
                    Gravity.LEFT or Gravity.TOP
                ).apply {
                    descriptionId = R.string.volume_up_down
                    // Hides this step's icon once the step is shown.
                    onShown = HideImageAction(swipeVolumeIcon)
                },
                TourStep(
                    swipeBrightIcon,
                    R.string.scroll,
                    Gravity.RIGHT or Gravity.TOP
                ).apply {
                    descriptionId = R.string.brightness_up_down
                    onShown = HideViewAction(swipeBrightIcon)
                },
                TourStep(doubleTapIcon).apply {
                    descriptionId = R.string.play_pause
                }
            ),
            ResumeVideoAction(activity, rootView)
        )
    }
}
