/*
 * Seeks the page's video by passing whole seconds to videoNode.setCurr; integer division turns
 * 90500 ms into 90.
 */
package com.valrolin.lingotube

import kotlinx.android.synthetic.main.activity_player.*

class VideoSeekRunnable(val activity: PlayerActivity, val timeMillis: Long) : Runnable {
    public override fun run() {
        activity.webview.loadUrl("javascript:{videoNode.setCurr(" + timeMillis / 1000 + ")}" )
    }
}
