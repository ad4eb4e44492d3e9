package com.google.firebase.concurrent

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.GuideSetupTask
import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.R
import com.valrolin.util.mediabrowser.model.MediaItem

class m(@JvmField val t: Any, @JvmField val s: Int, @JvmField val u: Any) : Runnable {

    override fun run() {
        when (s) {
            0 -> {
                val t = this.t as Runnable
                val u = this.u as DelegatingScheduledFuture.Completer<Any?>
                // Success completes the completer with null. A failure completes it with the
                // exception and is not rethrown.
                try {
                    t.run()
                    u.set(null)
                } catch (e: Exception) {
                    u.setException(e)
                }
            }
            1 -> {
                val t = this.t as PlayerActivity
                val u = this.u as PlayerActivity.LingoHost
                if (t.fullScreen) {
                    // UI mode 2 applies while paused and 1 while playing. Leaving full screen
                    // applies 0.
                    t.applySystemUiMode(if (!u.playing) 2 else 1)
                    if (AppConfig.fullScreenGuide) {
                        t.guideOverlay?.apply {
                            val guideView: View = inflateOverlay(R.layout.guide_player_landscape)
                            val volume: ImageView = guideView.findViewById(R.id.guideIconSwipeVolume)
                            val bright: ImageView = guideView.findViewById(R.id.guideIconSwipeBright)
                            val dbtap: ImageView = guideView.findViewById(R.id.guideIconDoubleTap)
                            // Guide setup runs 250 ms after the overlay is inflated.
                            t.handler.postDelayed(GuideSetupTask(t, this, volume, bright, dbtap, guideView), 250)
                        }
                    }
                } else {
                    t.applySystemUiMode(0)
                    // -1f means no brightness override, so the system brightness applies again.
                    // Assigning the attributes back applies the change.
                    u.windowParams.screenBrightness = -1f
                    t.window.attributes = u.windowParams
                    if (!u.pageReady && t.pendingLoad) {
                        t.setToolbarScrolling(true)
                    }
                }
                // The toolbar is shown in both full screen and normal mode.
                u.showToolbar(null)
            }
            else -> {
                val t = this.t as TextView
                val u = this.u as MediaItem
                t.text = u.subtitleInfo
                // subtitleInfo must not be null here, or !! throws NullPointerException. An empty
                // string hides the view.
                t.visibility = if (u.subtitleInfo!!.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
