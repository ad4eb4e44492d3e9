/*
 * Callback that calls performClick on the toolbar menu icon, so its click listener runs as if the
 * icon were tapped.
 */
package com.valrolin.lingotube

import android.widget.ImageView

class ToolbarMenuClickAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        val toolbarMenu = activity.findCachedViewById(R.id.toolbarMenu) as ImageView
        toolbarMenu.performClick()
    }
}
