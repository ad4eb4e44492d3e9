package com.valrolin.lingotube

import android.content.DialogInterface
import com.valrolin.data.Download

/** Kind 1: a pick in Welcome's list of all languages becomes the target language. Kind 0: the player's "again" (download anew). */
class DialogChoiceListener(private val first: Any, private val second: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 1) (second as WelcomeActivity).pickOtherLanguage((first as Array<*>)[which] as String)
        else (second as PlayerActivity).showLanguagePicker((first as Download).also { it.ready = false })
    }
}
