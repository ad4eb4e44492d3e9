package com.valrolin.ad

import com.valrolin.ad.AdManager.AdListener
import com.valrolin.ad.AdManager.AdNetwork

/**
 * Results go to onResult: 1 loaded and shown, 2 shown, 3 failed, -1 no later network. Codes 3 and
 * -1 clear onResult first, so each fires once.
 */
class AdQueueListener(val adManager: AdManager) : AdListener {

	override fun onAdLoaded(adNetwork: AdNetwork) {
		if (adManager.onResult != null) {
			adNetwork.show()
			adManager.onResult?.let {
				it(1)
			}
		}
	}

	override fun onAdFailedToLoad(adNetwork: AdNetwork) {
		adManager.onResult?.let {
			adManager.onResult = null
			it(3)
		}
	}

	override fun onAdDismissed(adNetwork: AdNetwork) {
		// indexOf gives -1 for an unknown ad, so nextIndex becomes 0 and counts as having no next
		// network.
		val nextIndex = adManager.adNetworks.indexOf(adNetwork) + 1
		if (nextIndex > 0 && nextIndex < adManager.adNetworks.size) {
			val next = adManager.adNetworks[nextIndex]
			// state 0: not loaded, 1: loading, 2: ready
			if (next.state == AdNetwork.STATE_NONE) {
				next.state = AdNetwork.STATE_LOADING
				next.interstitial.load()
			} else if (next.state == AdNetwork.STATE_LOADED) {
				// Tell the next network's listener that its ad is ready
				next.listener.onAdLoaded(next)
			}
			return
		}
		adManager.onResult?.let {
			adManager.onResult = null
			it(-1)
		}
	}

	override fun onAdReload(adNetwork: AdNetwork) {
		val nextIndex = adManager.adNetworks.indexOf(adNetwork) + 1
		if (nextIndex > 0 && nextIndex < adManager.adNetworks.size) {
			adManager.adNetworks[nextIndex].show()
			return
		}
		adManager.onResult?.let {
			adManager.onResult = null
			it(-1)
		}
		return
	}

	override fun onAdShown(adNetwork: AdNetwork) {
		// Showing an ad resets the elapsed timer and writes 0 under "l.ad.it".
		adManager.elapsedSeconds = 0
		adManager.prefs.putInt(0, "l.ad.it")
		adManager.prefs.apply()
		adManager.onResult?.let { it(2) }
		return
	}
}
