/*
 * Starts remote-config initialisation for the home activity, passing a LoadHomeDataFunction built
 * on the same activity as the function to run with it.
 */
package com.valrolin.lingotube

class HomeLaunchAction(private val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        AppConfig.initRemoteConfig(activity, LoadHomeDataFunction(activity))
    }
}
