/*
 * Runs the supplied task whenever the dialog is dismissed and ignores whatever value it returns.
 */
package com.valrolin.lingotube

import android.content.DialogInterface

internal class DismissTaskListener(
        private val task: () -> Any?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        task()
    }
}
