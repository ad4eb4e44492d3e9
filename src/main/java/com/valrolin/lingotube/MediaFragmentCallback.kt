/*
 * Reloads the home activity's media fragment when the result, read as a number, equals 1.
 */
package com.valrolin.lingotube

internal class MediaFragmentCallback(
    private val activity: HomeActivity
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        if ((result as Number).toInt() == 1) {
            activity.mediaFragment.loadMedia()
        }
    }
}
