/*
 * A dialog click reruns the fragment's applyLanguageAndRecreate without changing
 * AppConfig.nativeLang; the button id is ignored.
 */
package com.valrolin.lingotube

import android.content.DialogInterface

class SettingsRetryClickListener(private val fragment: SettingsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, id: Int) {
        fragment.applyLanguageAndRecreate()
    }

}
