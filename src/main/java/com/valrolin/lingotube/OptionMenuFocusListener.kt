/*
 * Animates the option menu open or closed over 300 ms when focus changes. It reads
 * optionmenu.isFocused and ignores v and hasFocus.
 */
package com.valrolin.lingotube

import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.activity_player.*

class OptionMenuFocusListener(val activity: PlayerActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (activity.optionmenu.isFocused) {
            TransitionManager.beginDelayedTransition(activity.optionmenu, ChangeBounds().apply { duration = 300L })
            val layoutParams = activity.optionmenu.layoutParams
            // The tag must already hold the open width as an Int, or this cast throws.
            layoutParams.width = activity.optionmenu.tag as Int
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            activity.optionmenu.layoutParams = layoutParams
        } else {
            TransitionManager.beginDelayedTransition(activity.optionmenu, ChangeBounds().apply { duration = 300L })
            var layoutParams = activity.optionmenu.layoutParams
            // Closing shrinks only the height and leaves the width as it was.
            layoutParams.height = 1
            activity.optionmenu.layoutParams = layoutParams
            // The 400 ms delay is longer than the 300 ms transition, so HideOptionMenuRunnable
            // runs after the shrink has played.
            activity.optionmenu.postDelayed(HideOptionMenuRunnable(activity), 400)
        }
    }
}
