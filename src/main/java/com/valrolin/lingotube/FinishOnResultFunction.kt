/*
 * Finishes the home activity for any result other than 1 or 2.
 */
package com.valrolin.lingotube

class FinishOnResultFunction(
    private val activity: HomeActivity
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        if (result != 1 && result != 2) {
            activity.finish()
        }
    }
}
