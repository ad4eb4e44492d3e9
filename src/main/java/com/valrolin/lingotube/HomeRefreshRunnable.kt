/*
 * A posted task that makes the home screen run its upgrade check.
 */
package com.valrolin.lingotube

class HomeRefreshRunnable(val activity: HomeActivity) : Runnable {
    public override fun run() {
        activity.checkUpgrade()
    }
}
