/*
 * Every click, whichever button it was, calls openPlayer with 0 and the stored url.
 */
package com.valrolin.lingotube

import android.content.DialogInterface

/**
 * 클릭 시 홈 화면에서 [url]을 연다.
 */
class OpenUrlClickListener(
    private val activity: HomeActivity,
    private val url: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.openPlayer(0, url)
    }
}
