package com.valrolin.lingotube

import android.content.DialogInterface
import com.valrolin.data.Download

internal class SubtitleDownloadClickListener(
        private val download: Download,
        private val checked: ArrayList<Boolean>,
        private val langs: ArrayList<String>,
        private val activity: PlayerActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Rebuilt on each click so earlier selections don't linger in a reused download.
        download.subtitleLangs.clear()
        download.subtitleUrls.clear()
        var index = 0
        val length = checked.size
        while (index < length) {
            if (checked[index]) {
                val lang = langs[index]
                // Looks up lang, then "t.$lang"; languages with neither entry are skipped, keeping
                // subtitleLangs and subtitleUrls paired by index.
                val value = activity.subtitleInfo.optJSONObject(lang)
                        ?: activity.subtitleInfo.optJSONObject("t.$lang")
                if (value != null) {
                    val url = value.getString("url")
                    download.subtitleLangs.add(lang)
                    download.subtitleUrls.add(url)
                }
            }
            index++
        }
        Thread(com.smaato.sdk.image.ad.d0(download, 1, activity)).start()
    }
}
