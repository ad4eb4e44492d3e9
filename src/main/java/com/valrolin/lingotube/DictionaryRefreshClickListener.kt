package com.valrolin.lingotube

import android.view.View

internal class DictionaryRefreshClickListener(
        private val activity: HomeActivity
) : View.OnClickListener {
    /**
     * Any click on the attached view schedules a dictionary view refresh.
     */
    override fun onClick(view: View) {
        activity.mDicViewManager.scheduleRefresh()
    }
}
