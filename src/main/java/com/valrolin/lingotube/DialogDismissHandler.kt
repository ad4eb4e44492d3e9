/*
 * When the dialog closes, stores AppConfig.translationWarning in preferences, resumes the WebView
 * video through JavaScript if asked to, and clears the guide overlay's warning-pause and
 * pending-show flags.
 */
package com.valrolin.lingotube

import android.content.DialogInterface
import com.valrolin.ui.NestedHTML5WebView

/**
 * 다이얼로그 dismiss 시 설정 저장과 플레이어 재생/플래그 복구.
 */
class DialogDismissHandler(
    private val activity: PlayerActivity,
    private val reloadVideo: Boolean,
    private val controller: PlayerActivity.GuideOverlay
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        activity.pref.putBoolean("l.g.gt", AppConfig.translationWarning)
        activity.pref.apply()
        // Playback is resumed only when the constructor flag asks for it.
        if (reloadVideo) {
            activity.findViewById<NestedHTML5WebView>(R.id.webview).loadUrl("javascript:videoNode.play()")
        }
        controller.pausedByWarning = false
        controller.pendingShow = false
    }
}
