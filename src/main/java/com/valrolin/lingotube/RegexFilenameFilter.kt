/*
 * Accepts a file name only when the whole name matches the regex. A null name is always rejected.
 */
package com.valrolin.lingotube

import java.io.File
import java.io.FilenameFilter

internal class RegexFilenameFilter(
    private val regex: Regex,
) : FilenameFilter {

    override fun accept(dir: File?, name: String?): Boolean {
        return name?.matches(regex) == true
    }
}
