/*
 * Any button on the attached dialog calls showTutorialPrompt on the home activity.
 */
package com.valrolin.lingotube

import android.content.DialogInterface

internal class TutorialPromptClickListener(
        private val activity: HomeActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.showTutorialPrompt()
    }
}
