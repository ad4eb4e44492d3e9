/*
 * Runs on its own thread and counts the .smi and .srt files next to a media file whose names start
 * with its base name. It stores a summary in item.subtitleInfo and then posts back through the
 * TextView.
 */
package com.valrolin.util.mediabrowser.model

import android.widget.TextView
import com.google.firebase.concurrent.m
import java.io.File
import com.valrolin.lingotube.RegexFilenameFilter
import java.util.regex.Pattern

class SubtitleScanner(private val view: TextView, private val item: MediaItem) : Thread() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun run() {
        val path = this.item.path!!
        val file = File(path)
        val folder = file.parentFile
        // Drops only the last extension, so "show.en.mp4" gives "show.en".
        val name = file.name.let { name ->
            val extOffset = name.lastIndexOf('.')
            if (extOffset != -1) name.substring(0, extOffset) else name
        }.let { _name ->
            /* escape for a Java regex pattern */
            var name: String = _name
            // The backslash comes first in regexEscapeChars, so the backslashes added for later
            // characters are not escaped a second time.
            MediaItem.regexEscapeChars.forEach { escapeChar -> name = name.replace(escapeChar, "\\$escapeChar") }
            name
        }
        val filter = Pattern.compile(name + ".*\\.(smi|srt)").let {
            RegexFilenameFilter(it.toRegex())
        }

        var smiCount = 0
        var srtCount = 0
        // File.list returns null when the folder cannot be listed, and that case counts as zero of
        // each type.
        for (filename in folder.list(filter) ?: arrayOf()) {
            if (filename.endsWith("smi")) {
                smiCount++
            } else if (filename.endsWith("srt")) {
                srtCount++
            }
        }

        // Two .smi files and one .srt give "smi(2), srt"; a count of one adds no number, and none
        // of either leaves an empty string.
        var info = "smi"
        if (smiCount > 0) {
            if (smiCount > 1) {
                info = "$info($smiCount)"
            }
        } else {
            info = ""
        }
        if (srtCount > 0) {
            if (info.isNotEmpty()) {
                info += ", "
            }
            info += "srt"
            if (srtCount > 1) {
                info = "$info($srtCount)"
            }
        }
        this.item.subtitleInfo = info
        this.view.post(
                m(this.view, 2, this.item)
        )
    }
}
