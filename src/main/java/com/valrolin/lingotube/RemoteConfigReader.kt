package com.valrolin.lingotube

import java.util.TreeSet

class RemoteConfigReader(private val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig) {
    /**
     * The activated keys, sorted and without duplicates. It is rebuilt on every read.
     */
    val keys: TreeSet<String>
        get() {
            val keys = TreeSet<String>()
            keys.addAll(remoteConfig.getAll().keys)
            return keys
        }

    /**
     * The activated value, or an empty string when the key is missing.
     */
    fun getValue(key: String): String {
        return remoteConfig.getString(key)
    }
}
