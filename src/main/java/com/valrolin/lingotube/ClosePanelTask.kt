package com.valrolin.lingotube

import android.view.View

/** Hides the collapsed dictionary panel, so Home sees it closed. */
class ClosePanelTask(private val panel: DictionaryActionHelper) : Runnable {
    override fun run() {
        panel.container.visibility = View.GONE
    }
}
