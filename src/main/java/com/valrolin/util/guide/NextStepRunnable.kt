/*
 * Calls the controller's advance() when run, so it can be posted.
 */
package com.valrolin.util.guide

class NextStepRunnable(val controller: TourGuideController) : Runnable {
    override fun run() = controller.advance()
}
