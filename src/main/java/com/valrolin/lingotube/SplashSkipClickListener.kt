/*
 * On click, removes the release notes view from the splash layout first, then calls
 * proceedToNextScreen on the activity.
 */
package com.valrolin.lingotube

import android.view.View
import android.widget.RelativeLayout

class SplashSkipClickListener(private val activity: SplashActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val layout = activity.findCachedViewById(R.id.layout) as RelativeLayout
        layout.removeView(activity.releaseNotesView)
        activity.proceedToNextScreen()
    }

}
