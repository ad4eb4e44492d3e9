/*
 * Captures one file's display data once, at construction, so later changes to the file are not
 * reflected.
 */
package com.valrolin.util.browser.adapter

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class FileEntry(val file: File, filterPattern: Regex?){

    val name = file.name
    val modifiedTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(file.lastModified()))
    val extension = name.substringAfterLast('.', "")
    val directory = file.isDirectory
    /**
     * Folders are always selectable, while a file must match the whole pattern, so .*\.srt accepts
     * a.srt but not a.srt.bak.
     */
    val selectable = directory || filterPattern?.matches(name) ?: true

    val sizeText = if (directory) {
        "${file.list()?.size ?: 0} files"
    } else {
        val bytes = file.length()
        when {
            // Each unit starts above 450 of the one below and shows at most two decimals, so
            // 500_000 bytes gives 0.5 MB and 1_234_567 gives 1.23 MB.
            bytes > 450_000_000 -> "${SIZE_FORMAT.format(bytes.toFloat() / 1_000_000_000)} GB"
            bytes > 450_000 -> "${SIZE_FORMAT.format(bytes.toFloat() / 1_000_000)} MB"
            bytes > 450 -> "${SIZE_FORMAT.format(bytes.toFloat() / 1_000)} KB"
            else -> "$bytes B"
        }
    }

    companion object {
        private val SIZE_FORMAT = DecimalFormat("#.##")

        init {
            SIZE_FORMAT.apply {
                isGroupingUsed = true
                groupingSize = 3
            }
        }
    }

}
