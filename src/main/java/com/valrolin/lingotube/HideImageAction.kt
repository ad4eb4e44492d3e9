/*
 * Hides the given image completely, taking it out of layout, whenever invoked.
 */
package com.valrolin.lingotube

import android.view.View
import android.widget.ImageView

internal class HideImageAction(
    private val view: ImageView
) : () -> Unit {
    override fun invoke() {
        view.visibility = View.GONE
    }
}
