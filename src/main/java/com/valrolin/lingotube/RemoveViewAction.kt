/*
 * Removes the given view from the base layout and saves 2 under "l.g.player" in the preferences.
 * It then schedules GuideStepTwoRunnable to run ten seconds later.
 */
package com.valrolin.lingotube

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

internal class RemoveViewAction(
    private val activity: PlayerActivity,
    private val view: View
) : Function0<Unit> {
    override fun invoke() {
        activity.findViewById<CoordinatorLayout>(R.id.baseLayout).removeView(view)
        activity.pref.putInt(2, "l.g.player")
        activity.pref.apply()
        activity.handler.postDelayed(GuideStepTwoRunnable(), 10_000L)
    }
}
