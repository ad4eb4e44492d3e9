package com.valrolin.lingotube

import android.widget.TextView

class SplashFinishAction(
    private val activity: SplashActivity,
    private val callback: SplashActivity.ProgressDotsTask
) : () -> Unit {
    override fun invoke() {
        val descView = activity.findCachedViewById(R.id.desc) as TextView
        // Stops the pending progress-dots callback before the release notes appear.
        descView.removeCallbacks(callback)
        // The 9 s fallback may have moved on already; the next screen starts once.
        if (activity.isFinishing || activity.releaseNotesView != null) return
        SplashActivity.showReleaseNotesIfNew(activity)
    }
}
