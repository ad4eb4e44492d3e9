/*
 * On a dialog click, stores lang as AppConfig.nativeLang before calling applyLanguageAndRecreate;
 * the button id is ignored.
 */
package com.valrolin.lingotube

import android.content.DialogInterface

class LanguageSelectClickListener(private val lang: String, private val fragment: SettingsFragment)
    : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, id: Int) {
        AppConfig.nativeLang = lang
        fragment.applyLanguageAndRecreate()
    }
}
