/*
 * Turns a touch on the player into a volume or brightness gesture. It picks one by where the
 * finger went down, stores the starting level and touchState in the shared LingoHost, and shows
 * the slider overlay set to that level.
 */
package com.valrolin.lingotube

import android.media.AudioManager
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import kotlinx.android.synthetic.main.activity_player.*

class GestureSliderRunnable(val controls: PlayerActivity.LingoHost, val event: MotionEvent, val activity: PlayerActivity) : Runnable {
    public override fun run() {
        // Past 100 px on either axis nothing is set, so touchState and the slider stay as they
        // were.
        if (Math.abs(controls.touchCurrent.y - controls.touchStart.y) > 100 ||
                Math.abs(controls.touchCurrent.x - controls.touchStart.x) > 100) return // act only while the touch stays near its start point

        val value: Int

        // Right of contentWidth sets volume (touchState 1) and left of sideBarWidth sets
        // brightness (touchState 2). A touch between the two does nothing.
        if (event.x > activity.contentWidth) {
            controls.touchState = 1
            val audioManager = controls.audioManager
            controls.volumeStart = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // The slider range is the stream's own volume steps, so progress equals the volume
            // index.
            activity.slider.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            activity.slider.progress = controls.volumeStart
            activity.sliderText.text = controls.volumeStart.toString()
            activity.sliderIcon.setImageResource(if (controls.volumeStart != 0) R.drawable.ic_volume_up else R.drawable.ic_volume_off)
            activity.sliderLayout.visibility = View.VISIBLE
        } else if (event.x < activity.sideBarWidth) {
            controls.touchState = 2
            controls.brightnessStart = controls.windowParams.screenBrightness
            // BRIGHTNESS_OVERRIDE_NONE means the window sets no brightness of its own. The system
            // setting (0 to 255) is read instead and scaled to 0 to 1, so 128 gives about 0.502.
            if (controls.brightnessStart == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
                controls.brightnessStart = Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f
            // Shown as a percentage on a 0 to 100 slider; toInt truncates, so 0.502 gives 50.
            value = (controls.brightnessStart * 100).toInt()
            activity.slider.max = 100
            activity.slider.progress = value
            activity.sliderText.text = value.toString()
            activity.sliderIcon.setImageResource(R.drawable.ic_brightness_medium)
            activity.sliderLayout.visibility = View.VISIBLE
        }

    }
}
