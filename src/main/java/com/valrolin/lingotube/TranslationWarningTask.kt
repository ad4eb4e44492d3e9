/*
 * When run, shows the machine-translation warning only if the activity is initialized and has a
 * guide overlay.
 */
package com.valrolin.lingotube

internal class TranslationWarningTask(
    private val activity: PlayerActivity,
) : Runnable {

    override fun run() {
        if (activity.initialized) {
            activity.guideOverlay?.showMachineTranslationWarning()
        }
    }
}
