/*
 * A tap on the player posts a WebViewPingRunnable to the activity's handler.
 */
package com.valrolin.lingotube

import android.view.View

class PlayerClickListener(val activity: PlayerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.handler.post(WebViewPingRunnable(activity))
    }
}
