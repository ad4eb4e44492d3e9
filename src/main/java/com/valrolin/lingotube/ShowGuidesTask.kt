/*
 * Builds two tour steps, one on the long-press view and one on the edit-tool view, each with its
 * own description and a 4000 ms delay, and starts them on the overlay's guide. Showing the first
 * step runs a ViewSwapAction between the two views. A RemoveViewAction holding root is passed to
 * start along with the steps.
 */
package com.valrolin.lingotube

import android.view.Gravity
import android.view.View
import com.valrolin.util.guide.TourStep

/**
 * 사전/자막 가이드 표시 Runnable.
 * 타깃 두 개 + 가이드 텍스트.
 */
class ShowGuidesTask(
    private val controller: PlayerActivity.GuideOverlay,
    private val longPressView: View,
    private val editToolView: View,
    private val activity: PlayerActivity,
    private val root: View
) : Runnable {

    override fun run() {
        val guides = arrayOf(
                TourStep(longPressView, R.string.lookup, null).apply {
                    descriptionId = R.string.install_dic_desc
                    delayMillis = 4000L
                    onShown = ViewSwapAction(longPressView, editToolView)
                },
                TourStep(editToolView, R.string.subtitle, Gravity.TOP or Gravity.LEFT).apply {
                    descriptionId = R.string.guide_edit_tool
                    delayMillis = 4000L
                }
        )
        controller.guide.start(guides, RemoveViewAction(activity, root))
    }
}
