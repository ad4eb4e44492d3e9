/*
 * An ImageButton that flips a checked flag on each click and adds state_checked to its drawable
 * state while the flag is set, so a selector drawable can show it.
 */
package com.valrolin.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton

/**
 * An image button that stays on or off; its drawable can follow android:state_checked.
 */
class ToggleImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs), Checkable {
    private var checked = false

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() = setChecked(!checked)

    override fun performClick(): Boolean {
        // Flips before the click listeners run, so they read the new state.
        toggle()
        return super.performClick()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot holds state_checked, which mergeDrawableStates writes into.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }
}
