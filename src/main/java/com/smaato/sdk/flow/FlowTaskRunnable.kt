/*
 * Runs one of two deferred tasks picked by kind: kind 0 subscribes a subscriber to a publisher's
 * source, and any other kind loads a string into the player's web view.
 */
package com.smaato.sdk.flow

import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.R
import com.valrolin.ui.NestedHTML5WebView

class FlowTaskRunnable(
	val target: Any,
	val kind: Int,
	val payload: Any
) : Runnable {

	override fun run() {
		when (kind) {
			0 -> subscribeToSource(
				target as SubscribeOnPublisher<Any?>, payload as SubscribeOnPublisher.SubscribeOnSubscriber<Any?>
			)
			else -> showHtml5Tag(target as PlayerActivity, payload as String)
		}
	}

	private fun subscribeToSource(
		publisher: SubscribeOnPublisher<Any?>,
		subscriber: SubscribeOnPublisher.SubscribeOnSubscriber<Any?>,
	) {
		// The subscription happens on whichever thread runs this Runnable.
		publisher.source.subscribe(subscriber)
	}

	private fun showHtml5Tag(activity: PlayerActivity, url: String) {
		val webView = activity.findViewById<NestedHTML5WebView>(R.id.webview)
		webView.loadUrl(url)
	}

}
