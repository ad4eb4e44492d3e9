/*
 * Syncs the player screen's controls with the page state: the favorite button, toolbar scrolling,
 * pending guides and the full-screen request, then the toolbar and the back and forward buttons.
 * The host's pageReady and saveProgress flags decide whether the favorite button is enabled and
 * tinted. fullScreenParam is cleared once full screen is scheduled, so a later refresh does not
 * schedule it again.
 */
package com.valrolin.lingotube

import android.os.Build
import androidx.appcompat.widget.AppCompatImageButton
import com.valrolin.ui.NestedHTML5WebView

/**
 * 툴바/백버튼/즐겨찾기/전체화면 상태를 갱신하는 Runnable.
 */
class UiRefreshTask(
    private val host: PlayerActivity.LingoHost,
    private val activity: PlayerActivity
) : Runnable {
    override fun run() {
        if (host.pageReady) {
            if (host.saveProgress) {
                activity.findViewById<AppCompatImageButton>(R.id.favoriteButton).isEnabled = true
                // The tint marks a bookmarked video. currentVideo must be non-null whenever
                // saveProgress is true.
                if (activity.currentVideo!!.bookmark > 0) {
                    // From API 23 the color is looked up with a null theme, and older versions use
                    // the deprecated overload.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity.findViewById<AppCompatImageButton>(R.id.favoriteButton).setColorFilter(activity.resources.getColor(R.color.bookmarked, null))
                    } else {
                        @Suppress("DEPRECATION")
                        activity.findViewById<AppCompatImageButton>(R.id.favoriteButton).setColorFilter(activity.resources.getColor(R.color.bookmarked))
                    }
                } else activity.findViewById<AppCompatImageButton>(R.id.favoriteButton).clearColorFilter()
            } else {
                activity.findViewById<AppCompatImageButton>(R.id.favoriteButton).isEnabled = false
                activity.findViewById<AppCompatImageButton>(R.id.favoriteButton).clearColorFilter()
            }
            // Toolbar scrolling is off while the page is ready and on otherwise.
            activity.setToolbarScrolling(false)
            val guide = activity.guideOverlay
            if (guide != null) {
                // At most one guide is posted per refresh; resetting shownGuideStep to 0 keeps this
                // branch from firing again.
                if (AppConfig.playerGuideStep == 0 && AppConfig.shownGuideStep != 0) {
                    AppConfig.shownGuideStep = 0
                    guide.shown = true
                    activity.handler.post(androidx.appcompat.app.h0(activity, 2, guide))
                } else if (AppConfig.playerGuideStep == 2 && AppConfig.shownGuideStep != 2) {
                    // Step 2 posts the swipe guide one second later. Unlike the step-0 branch,
                    // this branch leaves shownGuideStep unchanged.
                    activity.handler.postDelayed(ShowSwipeGuideRunnable(activity, guide), 1000)
                }
            }
            if (activity.fullScreenParam) {
                // Full screen is applied two seconds later.
                activity.handler.postDelayed(SetFullScreenRunnable(activity), 2000)
                activity.fullScreenParam = false
            }
        } else {
            activity.findViewById<AppCompatImageButton>(R.id.favoriteButton).isEnabled = false
            activity.findViewById<AppCompatImageButton>(R.id.favoriteButton).clearColorFilter()
            activity.setToolbarScrolling(true)
        }
        host.showToolbar(null)
        // Each secondary back or forward button copies the enabled state of its primary button,
        // which follows the WebView history.
        activity.findViewById<AppCompatImageButton>(R.id.backButton).isEnabled =
            activity.findViewById<NestedHTML5WebView>(R.id.webview).canGoBack()
        activity.findViewById<AppCompatImageButton>(R.id.backButton2).isEnabled =
            activity.findViewById<AppCompatImageButton>(R.id.backButton).isEnabled
        activity.findViewById<AppCompatImageButton>(R.id.forwardButton).isEnabled =
            activity.findViewById<NestedHTML5WebView>(R.id.webview).canGoForward()
        activity.findViewById<AppCompatImageButton>(R.id.forwardButton2).isEnabled =
            activity.findViewById<AppCompatImageButton>(R.id.forwardButton).isEnabled
    }

}
