/*
 * Hides the back, forward and refresh buttons while the watched view has focus and shows them
 * again when it loses focus.
 */
package com.valrolin.lingotube

import android.view.View
import kotlinx.android.synthetic.main.activity_player.*

class NavButtonsFocusListener(val activity: PlayerActivity) : View.OnFocusChangeListener {
    public override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // GONE rather than INVISIBLE, so the hidden buttons also give up their layout space.
            activity.backButton.visibility = View.GONE
            activity.forwardButton.visibility = View.GONE
            activity.refreshButton.visibility = View.GONE
        } else {
            activity.backButton.visibility = View.VISIBLE
            activity.forwardButton.visibility = View.VISIBLE
            activity.refreshButton.visibility = View.VISIBLE
        }
    }
}
