package com.valrolin.lingotube

import android.widget.TextView

class SplashFinishAction(
    private val activity: SplashActivity,
    private val callback: SplashActivity.ProgressDotsTask
) : () -> Unit {
    override fun invoke() {
        val completion = activity.findCachedViewById(R.id.desc) as TextView
        // Stops the pending progress-dots callback before the release notes appear.
        completion.removeCallbacks(callback)
        SplashActivity.showReleaseNotesIfNew(activity)
    }
}
