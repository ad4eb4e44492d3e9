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
	 * pauseSent is set once resumedCount is 0. The listener's b() only runs and stopSent is only
	 * set when startedCount is also 0 and pauseSent is true.
	 */
	private fun runConfirmForeground(lifecycleMonitor: b) {
		if (lifecycleMonitor.resumedCount == 0) {
			lifecycleMonitor.pauseSent = true
		}
		if (lifecycleMonitor.startedCount == 0 && lifecycleMonitor.pauseSent) {
			lifecycleMonitor.listener?.b()
			lifecycleMonitor.stopSent = true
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
