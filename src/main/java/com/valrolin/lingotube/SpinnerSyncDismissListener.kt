/*
 * Performs the same spinner reset as SpinnerSyncCancelListener, but on dismiss: the foreign
 * language's display name is looked up plainly, then with a "* " prefix. Unlike that listener, a
 * missing spinner is skipped here instead of throwing.
 */
package com.valrolin.lingotube

import android.content.DialogInterface
import android.widget.Spinner

internal class SpinnerSyncDismissListener(
        private val activity: WelcomeActivity
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        val name = AppConfig.localeToDisplayName[activity.foreignLang]
        val position = activity.langAdapter!!.getPosition(name)
        val pos = if (position == -1) {
            activity.langAdapter!!.getPosition("* $name")
        } else {
            position
        }
        activity.findViewById<Spinner?>(R.id.spinnerTargetLang)?.setSelection(pos)
    }
}
