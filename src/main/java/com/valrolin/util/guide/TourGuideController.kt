/*
 * Runs a guided tour over an array of TourStep entries, one step at a time, with every transition
 * posted to a main-thread Handler. start stores the steps and the finish callback, then shows the
 * first step after 100 ms. showStep acts only while idle: it rebuilds the shared tooltip for the
 * step, clears idle and schedules NextStepRunnable after the step's delay. advance acts only while
 * not idle: it sets idle again and either runs the step's one-shot onShown callback or moves
 * currentIndex on and posts TourStepRunnable, which shows the next step or ends the tour.
 */
package com.valrolin.util.guide

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.view.animation.AlphaAnimation
import androidx.core.view.ViewCompat
import tourguide.tourguide.e
import tourguide.tourguide.f
import tourguide.tourguide.n

class TourGuideController(
    val activity: Activity,
    val onError: ((Throwable) -> Unit)?
) {

    /**
     * setFillAfter keeps the final alpha once the 600 ms fade ends.
     */
    val enterAnimation = AlphaAnimation(0f, 1f).apply {
        duration = 600
        setFillAfter(true)
    }

    val exitAnimation = AlphaAnimation(1f, 0f).apply {
        duration = 600
        setFillAfter(true)
    }

    val defaultDelayMillis: Long = 2500L

    /**
     * One tooltip is reused for every step, and showStep replaces the overlay set here.
     */
    val tooltip: f = f(activity).apply {
        g_3 = tourguide.tourguide.d(0)
        overlay = tourguide.tourguide.c(0).apply {
            backgroundColor = Color.parseColor("#66000000")
            enterAnimation = this@TourGuideController.enterAnimation
            exitAnimation = this@TourGuideController.exitAnimation
        }
    }

    val handler = Handler()
    /**
     * While true, advance does nothing; while false, showStep does nothing.
     */
    var idle = true
        private set
    var steps: Array<TourStep>? = null
    var currentIndex = -1
        private set
    var onFinish: (() -> Unit)? = null

    /**
     * steps must not be empty, or steps[0] throws when the posted runnable runs.
     */
    fun start(steps: Array<TourStep>, onFinish: (() -> Unit)?) {
        this.steps = steps
        this.onFinish = onFinish
        currentIndex = 0
        handler.postDelayed({
            showStep(steps[0])
        }, 100)
    }

    fun advance() {
        if (!idle) {
            idle = true
            tooltip.a()
            val steps = steps?: return

            // onShown runs only once. It is cleared so that the next advance on this step moves to
            // the next index.
            steps[currentIndex].onShown?.let {
                it()
                idle = false
                steps[currentIndex].onShown = null
                handler.post(com.smaato.sdk.core.ad.f(3, this))
                return
            }
            // With 3 steps, advancing past index 2 makes currentIndex 3, and TourStepRunnable then
            // finishes the tour.
            currentIndex++
            handler.post(TourStepRunnable(this, steps))
        }
    }

    fun showStep(item: TourStep) {
        val resId = item.titleId
        if (idle) {
            try {
                tooltip.a()
                tooltip.toolTip = e().apply {
                    title = activity.getString(resId)
                    item.gravity?.let { gravity = it }
                    item.descriptionId?.let { description = activity.getString(it) }
                }
                tooltip.overlay = tourguide.tourguide.c(0).apply {
                    f = true
                    a_4 = true
                }
                tooltip.targetView = item.targetView
                // A target that is not laid out yet gets a global-layout listener built from the
                // tooltip instead of the direct d() call.
                if (ViewCompat.isLaidOut(tooltip.targetView)) {
                    tooltip.d()
                } else {
                    tooltip.targetView.viewTreeObserver.addOnGlobalLayoutListener(n(tooltip))
                }

            } catch (ex: Exception) {
                // A failing step is only reported; idle is still cleared and the next step is
                // still scheduled.
                onError?.invoke(RuntimeException("fail to guide #${currentIndex} ${activity.getString(resId)}", ex))
            }

            idle = false
            // A step with no delayMillis waits the default 2500 ms.
            handler.postDelayed(NextStepRunnable(this), item.delayMillis?: defaultDelayMillis)
        }
    }
}
