package com.valrolin.lingotube

/** The rest of the player's setup, once its config is built: the intent is opened. */
internal class PlayerSetupRunnable(private val activity: PlayerActivity, private val mode: Int) : Runnable {
    override fun run() {
        if (mode == 1 && !activity.isDestroyed) activity.handleIntent(activity.intent)
    }
}
