package com.valrolin.lingotube

import android.util.Log
import com.google.firebase.remoteconfig.internal.k
import org.json.JSONException
import java.util.TreeSet

class RemoteConfigReader(private val remoteConfig: com.google.firebase.remoteconfig.c) {
    /**
     * Union of activated and default keys, sorted and without duplicates; a missing container adds
     * none. It is rebuilt on every read.
     */
    val keys: TreeSet<String>
        get() {
            val keys = TreeSet<String>()
            val configs = remoteConfig.f
            val activatedStrings = k.b(configs.c)
            if (activatedStrings != null) keys.addAll(k.c(activatedStrings, ""))
            val activatedDefaults = k.b(configs.d)
            if (activatedDefaults != null) keys.addAll(k.c(activatedDefaults, ""))
            return keys
        }

    /**
     * The activated value wins, then the default, then an empty string with a warning.
     */
    fun getValue(key: String): String {
        val configs = remoteConfig.f
        var value: String? = null
        var activatedStrings = k.b(configs.c)
        if (activatedStrings != null) {
            value = try {
                activatedStrings.b.getString(key)
            } catch (ignored: JSONException) {
                null
            }
        }
        // Only an activated hit passes the key and container to each listener in configs.a, via
        // configs.b.
        if (value != null) {
            activatedStrings = k.b(configs.c)
            if (activatedStrings != null) {
                // Locking configs.a keeps this loop consistent with other code that locks it.
                synchronized(configs.a) {
                    configs.a.forEach { listener ->
                        configs.b.execute { listener.a(key, activatedStrings) }
                    }
                }
            }
        } else {
            activatedStrings = k.b(configs.d)
            if (activatedStrings != null) {
                try {
                    value = activatedStrings.b.getString(key)
                } catch (ignored: JSONException) {
                }
            }
            if (value != null) {
                return value
            }
            val valueString = "String"
            Log.w(
                "FirebaseRemoteConfig", String.format(
                    "No value of type '%s' exists for parameter key '%s'.",
                    valueString, key
                )
            )
            // Empty string, not null, so a missing key reads the same as an empty value.
            return ""
        }
        return value
    }
}
