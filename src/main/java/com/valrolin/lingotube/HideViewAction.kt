/*
 * Callback that sets the given image view to GONE, so it takes no layout space.
 */
package com.valrolin.lingotube

import android.view.View
import android.widget.ImageView

class HideViewAction(private val view: ImageView) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
