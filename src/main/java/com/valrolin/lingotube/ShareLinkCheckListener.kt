package com.valrolin.lingotube

import android.widget.CompoundButton
import android.widget.TextView

/**
 * 시작 시간 체크박스 토글 시 공유 링크 텍스트를 재생성한다.
 */
class ShareLinkCheckListener(
    private val startTimeRef: kotlin.jvm.internal.s,
    private val ltStart: Int,
    private val activity: PlayerActivity,
    private val linkView: TextView,
    private val videoId: String
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The query order is t, ltst, then list, with "?" only on the first part, e.g.
        // "?t=42s&ltst=5&list=P" or "?list=P".
        var link = if (isChecked) "?t=${startTimeRef.s}s&ltst=$ltStart" else ""
        val playlist = activity.currentVideo?.playlist
        if (playlist != null) {
            link = if (link.isEmpty()) "?list=$playlist" else "$link&list=$playlist"
        }
        link = "https://share.example/yt/$videoId$link"
        linkView.text = link
    }
}
