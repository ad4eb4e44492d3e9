package com.smaato.sdk.core.appbgdetection

import androidx.appcompat.widget.AppCompatSpinner
import com.valrolin.lingotube.R
import com.valrolin.lingotube.WelcomeActivity

/** Kind 1: Welcome's preset page is shown: check the saved preset and set up the two custom-mode spinners (editable for Custom only). */
class d(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        val act = target as WelcomeActivity
        act.presetButtons[act.presetIndex].isChecked = true
        act.findViewById<AppCompatSpinner>(R.id.customOnPlaying).apply { setSelection(act.onPlayingMode); isEnabled = act.presetIndex == 4; onItemSelectedListener = act }
        act.findViewById<AppCompatSpinner>(R.id.customOnPaused).apply { setSelection(act.onPausedMode); isEnabled = act.presetIndex == 4; onItemSelectedListener = act }
    }
}
