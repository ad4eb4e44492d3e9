package com.smaato.sdk.core.lifecycle

import android.view.View
import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.R
import com.valrolin.lingotube.ShowGuidesTask

class LifecycleRunnable(val kind: Int, val target: Any) : Runnable {

	override fun run() {
		when (kind) {
			0 -> runConfirmForeground(target as b)
			else -> showCaptionGuide(target as PlayerActivity)
		}
	}

	/**
	 * f is set once e is 0. The listener's b() only runs and g is only set when d is also 0 and f
	 * is true.
	 */
	private fun runConfirmForeground(lifecycleMonitor: b) {
		if (lifecycleMonitor.e == 0) {
			lifecycleMonitor.f = true
		}
		if (lifecycleMonitor.d == 0 && lifecycleMonitor.f) {
			lifecycleMonitor.listener?.b()
			lifecycleMonitor.g = true
		}
	}

	/**
	 * Shows the caption guide overlay of the player, if it has one.
	 */
	private fun showCaptionGuide(activity: PlayerActivity) {
		val guide = activity.guideOverlay
		if (guide != null) {
			// shownGuideStep is set to 1 even when pausedByWarning skips the overlay.
			AppConfig.shownGuideStep = 1
			if (!guide.pausedByWarning) {
				val layout = guide.inflateOverlay(R.layout.guide_player_caption)
				val guideTap = layout.findViewById<View>(R.id.guideLongPress)
				val guideTool = layout.findViewById<View>(R.id.guideEditTool)
				guideTap.visibility = View.VISIBLE
				val owner = guide.outer
				val runnable = ShowGuidesTask(guide, guideTap, guideTool, owner, layout)
				// The inflated guide views are handed to ShowGuidesTask, which runs 250 ms later
				// on the owner's handler.
				owner.handler.postDelayed(runnable, 250)
			}
		}
	}

}
