/*
 * Dismisses the Snackbar held in the shared ref. The ref is read at click time, so an assignment
 * made after construction is seen, and any other content fails the cast.
 */
package com.valrolin.lingotube

import android.view.View
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref

class SnackbarDismissClickListener(private val snackbarRef: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        (snackbarRef.element as Snackbar).dismiss()
    }

}
