/*
 * Hides the first view, taking it out of layout, and makes the second visible.
 */
package com.valrolin.lingotube

import android.view.View

internal class ViewSwapAction(
    private val hiddenView: View,
    private val shownView: View
) : () -> Unit {
    override fun invoke() {
        hiddenView.visibility = View.GONE
        shownView.visibility = View.VISIBLE
    }
}
