/*
 * Runs one of three tasks chosen by kind. Kind 0 runs a task and completes a completer with null,
 * or with the exception it threw. Kind 1 adjusts the player's screen for full-screen or normal
 * mode. In full-screen it may also schedule a gesture guide overlay, and both modes end by showing
 * the toolbar. Any other kind fills a TextView with a media item's subtitle info and hides the
 * view when that text is empty.
 */
package com.google.firebase.concurrent

import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.GuideSetupTask
import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.R
import com.valrolin.util.mediabrowser.model.MediaItem

class m(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val arg: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val task = target as Runnable
                val completer = arg as DelegatingScheduledFuture.Completer<Any?>
                try {
                    task.run()
                    // set(null) is reached only if run() returns normally, so a failing task gets
                    // setException instead of set.
                    completer.set(null)
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
            1 -> {
                val activity = target as PlayerActivity
                val host = arg as PlayerActivity.LingoHost
                if (activity.fullScreen) {
                    // applySystemUiMode gets 2 when the host is not playing and 1 when it is.
                    activity.applySystemUiMode(if (!host.playing) 2 else 1)
                    if (AppConfig.fullScreenGuide) {
                        // A null guideOverlay skips the guide entirely.
                        activity.guideOverlay?.apply {
                            val guideView: View = inflateOverlay(R.layout.guide_player_landscape)
                            val volume: ImageView = guideView.findViewById(R.id.guideIconSwipeVolume)
                            val bright: ImageView = guideView.findViewById(R.id.guideIconSwipeBright)
                            val dbtap: ImageView = guideView.findViewById(R.id.guideIconDoubleTap)
                            // The setup task gets the overlay, the three icons and the inflated
                            // view. It is posted to activity.handler to run 250 ms later.
                            activity.handler.postDelayed(GuideSetupTask(activity, this, volume, bright, dbtap, guideView), 250)
                        }
                    }
                } else {
                    // Leaving full-screen uses system UI mode 0.
                    activity.applySystemUiMode(0)
                    // No brightness override, so the system brightness applies again.
                    // Assigning the attributes back applies the change.
                    host.windowParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    activity.window.attributes = host.windowParams
                    // Toolbar scrolling is turned on only when the page is not ready and a load is
                    // pending.
                    if (!host.pageReady && activity.pendingLoad) {
                        activity.setToolbarScrolling(true)
                    }
                }
                // Runs in both the full-screen and the normal branch.
                host.showToolbar(null)
            }
            else -> {
                val view = target as TextView
                val item = arg as MediaItem
                view.text = item.subtitleInfo
                // An empty subtitleInfo hides the view. A null value throws at !!, after the text
                // has already been assigned.
                view.visibility = if (item.subtitleInfo!!.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
