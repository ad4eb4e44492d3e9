/*
 * On cancel, resets the target-language spinner to the entry for the activity's foreign language.
 * It tries the plain display name first, then the same name prefixed with "* ", because the
 * adapter may list it either way.
 */
package com.valrolin.lingotube

import android.content.DialogInterface
import android.widget.Spinner

internal class SpinnerSyncCancelListener(
        private val activity: WelcomeActivity
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        val name = AppConfig.localeToDisplayName[activity.foreignLang]
        var pos = activity.langAdapter!!.getPosition(name)
        if (pos == -1) {
            pos = activity.langAdapter!!.getPosition("* $name")
        }
        activity.findViewById<Spinner?>(R.id.spinnerTargetLang)!!.setSelection(pos)
    }
}
