package com.smaato.sdk.core.appbgdetection

import android.app.Activity
import android.os.SystemClock
import com.smaato.sdk.core.util.w
import com.smaato.sdk.video.vast.player.i0
import com.valrolin.lingotube.AppConfig
import com.valrolin.lingotube.HomeActivity
import com.valrolin.lingotube.HomeLaunchAction
import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.WelcomeActivity
import com.valrolin.ui.HTML5WebView
import com.valrolin.ui.NestedHTML5WebView

/**
 * Kind 0–3 picks the action and any other kind recreates a WelcomeActivity. The target must match
 * the type its branch casts to, or run throws ClassCastException.
 */
class AppBgDetectionRunnable(val kind: Int, val target: Any) : Runnable {

	override fun run() {
		when (kind) {
			0 -> resumePausedAction(target as e.a)
			1 -> runVastPlayerTask(target as i0)
			2 -> checkChromeVersion(target as HomeActivity)
			3 -> resumeCaptionScroll(target as PlayerActivity)
			else -> recreateActivity(target as WelcomeActivity)
		}
	}

	/**
	 * Resumes the detector's paused action, if there is one, and logs it.
	 */
	private fun resumePausedAction(task: e.a) {
		val detector = task.outer
		w.b(detector.handler)
		val action = detector.pausedAction
		if (action != null && action.a()) {
			val handler = action.handler
			w.b(handler)
			// The paused state is checked again once the handler has been read. An action that is
			// not paused throws here instead of being posted.
			if (!action.a()) {
				throw RuntimeException("unexpected unpause call - action has not been paused")
			}
			// y is reset and x is set to the current uptime before reposting, so the delay counts
			// from this call.
			action.y = 0L
			action.x = SystemClock.uptimeMillis()
			action.listener?.b()
			handler.postDelayed(action, action.delay)
			detector.logger.b(com.smaato.sdk.core.log.d.CORE, "resumed %s", detector.pausedAction.name)
		}
	}

	/**
	 * Always fails with a NullPointerException.
	 */
	private fun runVastPlayerTask(player: i0) {
		throw NullPointerException()
	}

	/**
	 * Hands the web view's user agent to AppConfig.checkChromeVersion.
	 */
	private fun checkChromeVersion(ac: HomeActivity) {
		val webView = ac.findViewById<HTML5WebView>(com.valrolin.lingotube.R.id.webview)
		val ua = webView.settings.userAgentString
		AppConfig.checkChromeVersion(ac, ua, HomeLaunchAction(ac))
	}

	private fun resumeCaptionScroll(ac: PlayerActivity) {
		ac.findViewById<NestedHTML5WebView>(com.valrolin.lingotube.R.id.webview)
			.loadUrl("javascript:{lingoApp.shouldScroll=true;lingoApp.moveTo('f')}")
	}

	private fun recreateActivity(ac: Activity) {
		ac.recreate()
	}
}
