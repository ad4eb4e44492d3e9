/*
 * Dialog click listener that always hands DialogInterface.BUTTON_POSITIVE to the callback,
 * whatever button id the dialog reports.
 */
package com.valrolin.lingotube

import android.content.DialogInterface

class CallbackOkClickListener(private val callback: (Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, id: Int) {
        callback(DialogInterface.BUTTON_POSITIVE)
    }
}
