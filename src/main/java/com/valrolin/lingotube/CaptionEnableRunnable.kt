/*
 * Enables or disables the show-caption toggle and the caption-mode button together, so both always
 * share the one enabled state passed in.
 */
package com.valrolin.lingotube

import android.widget.ImageButton
import com.valrolin.ui.ToggleImageButton

internal class CaptionEnableRunnable(
        private val activity: PlayerActivity,
        private val enabled: Boolean
) : Runnable {
    override fun run() {
        activity.findViewById<ToggleImageButton>(R.id.toolbarShowCaption).isEnabled = enabled
        activity.findViewById<ImageButton>(R.id.toolbarCaptionMode).isEnabled = enabled
    }
}
