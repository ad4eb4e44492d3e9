package com.valrolin.lingotube

import android.view.View

internal class DictionaryCloseClickListener(
        private val activity: HomeActivity
) : View.OnClickListener {
    /**
     * Any click on the attached view closes the dictionary panel.
     */
    override fun onClick(view: View) {
        activity.mDicViewManager.closePanel()
    }
}
