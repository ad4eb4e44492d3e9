package com.valrolin.lingotube

import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import kotlinx.android.synthetic.main.activity_player.*

class PlayerSettingUpdater(val value: String, val name: String,
                                   val activity: PlayerActivity, val controls: PlayerActivity.LingoHost) : Runnable {
    // Applies one setting change named by `name`; unknown names do nothing. newValue matters only
    // for the boolean settings, where any value other than "true" counts as false.
    public override fun run() {
        val newValue = value == "true"
        when(name) {
            "edit_mode" -> activity.editMode = newValue
            "caption_mode" -> {
                // "2" and "3" each pick a tint colour and any other value clears it. captionModeColor
                // holds that colour, and 0 means no tint.
                if (value == "2") {
                    controls.captionModeColor = if (VERSION.SDK_INT >= VERSION_CODES.M) activity.resources.getColor(R.color.captionModeTarget, null)
                    else activity.resources.getColor(R.color.captionModeTarget)
                } else if (value == "3") {
                    controls.captionModeColor = if (VERSION.SDK_INT >= VERSION_CODES.M) activity.resources.getColor(R.color.captionModeMother, null)
                    else activity.resources.getColor(R.color.captionModeMother)
                } else {
                    controls.captionModeColor = 0
                }
                // Zero means no tint, so the filter is removed instead of being set.
                if (controls.captionModeColor == 0)
                    activity.toolbarCaptionMode.clearColorFilter()
                else
                    activity.toolbarCaptionMode.setColorFilter(controls.captionModeColor)
            }
            "speed" -> {
                activity.toolbarSpeed.text = value + "%"

                // Clearing speedLogReady makes later speed changes skip logging until
                // SetFlagRunnable runs, 30000 ms from now.
                if (controls.speedLogReady) {
                    controls.speedLogReady = false
                    activity.tracker.analytics.logEvent("ACTION_SPEED", null)
                    activity.handler.postDelayed(SetFlagRunnable(controls), 30000L)
                }
            }
            "show_script" -> {
                // The caption-mode button is enabled and tinted only while the script is shown.
                controls.showScript = newValue
                activity.toolbarShowCaption.setChecked(newValue)
                activity.toolbarCaptionMode.isEnabled = newValue
                if (newValue && controls.captionModeColor != 0) {
                    activity.toolbarCaptionMode.setColorFilter(controls.captionModeColor)
                } else
                    activity.toolbarCaptionMode.clearColorFilter()
            }
            "playMode" -> {
                // An unrecognised value leaves the icon as it is, but it is still stored in playMode
                // below.
                when(value) {
                    "P" -> activity.toolbarPlayMode.setImageResource(R.drawable.ic_pause)
                    "R" -> activity.toolbarPlayMode.setImageResource(R.drawable.ic_repeat_one)
                    "D" -> activity.toolbarPlayMode.setImageResource(R.drawable.ic_spellcheck)
                    "G" -> activity.toolbarPlayMode.setImageResource(R.drawable.ic_help_outline)
                    "L" -> activity.toolbarPlayMode.setImageResource(R.drawable.ic_headset)
                    "L&S", "S" -> activity.toolbarPlayMode.setImageResource(R.drawable.ic_headset_mic)
                }
                controls.playMode = value
                // Any pending practiceModeLogTask is removed before reposting, so at most one is queued. For
                // "L" none is scheduled again.
                activity.handler.removeCallbacks(controls.practiceModeLogTask)
                if (controls.playMode != "L")
                    activity.handler.postDelayed(controls.practiceModeLogTask, 10000L)
            }
        }
    }
}
