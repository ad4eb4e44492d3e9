/*
 * Posted by the controller's advance: it shows the step at the controller's current index or, once
 * that index passes the last step, clears the steps and runs onFinish a single time.
 */
package com.valrolin.util.guide

class TourStepRunnable(
    val controller: TourGuideController,
    val steps: Array<TourStep>
) : Runnable {

    override fun run() {
        if (controller.currentIndex < steps.size) {
            val step = steps[controller.currentIndex]
            controller.showStep(step)

        } else {
            controller.steps = null
            controller.onFinish?.let {
                it()
                controller.onFinish = null
            }
        }
    }
}
