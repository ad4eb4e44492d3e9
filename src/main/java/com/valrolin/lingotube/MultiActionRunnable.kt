package com.valrolin.lingotube

import android.view.KeyEvent
import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import kotlinx.android.synthetic.main.activity_player.*

class MultiActionRunnable(val target: KeyEvent.Callback, val kind: Int) : Runnable {
    override fun run() {
        // kind picks both action and target type. Kinds 0 and 1 need a PlayerActivity, any other
        // kind a ContentLoadingProgressBar.
        when (kind) {
            0 -> (target as PlayerActivity).webview.loadUrl("javascript:{lingoApp.onbackground()}")
            // Does nothing when there is no current video.
            1 -> with (target as PlayerActivity) { currentVideo?.let { with (it) {
                        webview.loadUrl("javascript:videoNode.currentTime=$position")
            } } }
            else -> (target as ContentLoadingProgressBar).run {
                mDismissed = true
                removeCallbacks(mDelayedShow)
                mPostedShow = false

                // mStartTime of -1 means the bar was never shown, so it hides at once. Otherwise a
                // bar shown 200 ms ago hides 300 ms later.
                val diff = System.currentTimeMillis() - mStartTime
                if (diff >= 500L || mStartTime == -1L) {
                    visibility = View.GONE
                } else {
                    // The progress spinner has not been shown long enough, so
                    // wait until a minimum amount of time has elapsed before hiding.

                    if (!mPostedHide) {
                        // mPostedHide keeps a second delayed hide from being queued.
                        postDelayed(mDelayedHide, 500L - diff)
                        mPostedHide = true
                    }
                }
            }
        }
    }
}
