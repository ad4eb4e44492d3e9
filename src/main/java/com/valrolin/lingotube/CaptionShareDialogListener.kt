/*
 * Handles a dialog button for one caption, either bookmarking it or sharing it. In bookmark mode
 * it builds a Sentence from the caption and translation views, stamps it with the current time,
 * saves it, shows a snackbar and logs the event. In share mode it opens the system share chooser
 * with the caption and link, then, unless the youtube.share preference is off, posts the video id
 * and title to the server and logs which kind of share happened. Saving, posting and logging are
 * all skipped when no current video is set.
 */
package com.valrolin.lingotube

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.valrolin.data.Sentence
import com.valrolin.net.HttpFetcher
import com.valrolin.ui.NestedHTML5WebView
import java.net.URLEncoder
import kotlin.jvm.internal.Ref

internal class CaptionShareDialogListener(
        private val bookmark: Boolean,
        private val activity: PlayerActivity,
        private val captionView: TextView,
        private val linkView: TextView,
        private val sentencePos: Int,
        private val caption: String,
        private val transView: TextView,
        private val shareCaption: Ref.BooleanRef
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (bookmark) {
            activity.currentVideo?.let { video ->
                val sentence = Sentence(AppConfig.foreignLang, AppConfig.nativeLang, video.id, sentencePos).apply {
                    this.caption = captionView.text.toString()
                    this.trans = transView.text.toString()
                    // bookmark holds the save time in epoch milliseconds, not a true/false flag.
                    this.bookmark = System.currentTimeMillis()
                }
                activity.db.save(sentence)
                Snackbar.make(activity.findViewById<NestedHTML5WebView>(R.id.webview), "${activity.getString(R.string.bookmark_subtitle)}\n'$caption'", Snackbar.LENGTH_LONG).show()
                // Prefers the activity's videoId and falls back to the video's id; the !! throws
                // if both are null.
                activity.tracker.logEvent("BOOKMARK_CAPTION", activity.videoId ?: video.id!!)
                if (AppConfig.sentenceLogEnabled) {
                    PlayerActivity.recordSubtitleSave(activity, sentence, true, video.title)
                }
            }
        } else {
            // The caption, its share link and the app link are separated by blank lines.
            val shareText = captionView.text.toString() + "\n\n" + linkView.text.toString() + "\n\nMessage by LingoTube\n" + AppConfig.baseUrl
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareText)
            }
            activity.startActivity(Intent.createChooser(intent, "Share"))
            // The preference defaults to true, so only an explicit false skips the server notice
            // and the logging below.
            if (!activity.pref.getBoolean("youtube.share", true)) return
            activity.currentVideo?.let { video ->
                val url = "${AppConfig.baseUrl}/yt/info"
                // Each value is URL-encoded as UTF-8; a null id or title reaches the server as the
                // text "null" through the string template.
                val params = "id=${URLEncoder.encode("${video.id}", "UTF-8")}&title=${URLEncoder.encode("${video.title}", "UTF-8")}"
                // Request failures are swallowed so that event logging and the sentence record
                // below still run.
                try {
                    val http = HttpFetcher(0)
                    http.addHeader("X-LINGO", AppConfig.encodedKey)
                    http.request(url, params)
                } catch (_: Exception) {
                }
                // shareCaption is a shared reference, so its value is read at click time to pick
                // the event name.
                activity.tracker.logEvent(if (shareCaption.element) "SHARE_CAPTION" else "SHARE_VIDEO", activity.videoId ?: video.id!!)
                if (AppConfig.sentenceLogEnabled) {
                    val sentence = Sentence(AppConfig.foreignLang, AppConfig.nativeLang, video.id, sentencePos).apply {
                        this.caption = captionView.text.toString()
                        // Share records carry an empty translation and are passed to
                        // recordSubtitleSave with false, where bookmarks pass true.
                        this.trans = ""
                        this.bookmark = System.currentTimeMillis()
                    }
                    PlayerActivity.recordSubtitleSave(activity, sentence, false, video.title)
                }
            }
        }
    }
}
