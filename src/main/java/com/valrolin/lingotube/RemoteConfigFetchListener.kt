/*
 * Handles the end of a remote config fetch. On success it turns each activated value into a typed
 * JSON entry and imports the result into Prefs; on failure it logs to Crashlytics and records the
 * exception if there is one. In both cases it then reloads the AppConfig fields from Prefs, using
 * each field's current value as the default, so a missing key leaves that field unchanged.
 */
package com.valrolin.lingotube

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valrolin.common.Prefs
import org.json.JSONObject
import java.util.regex.Pattern

class RemoteConfigFetchListener(
    private val pref: Prefs, private val remoteConfig: com.google.firebase.remoteconfig.FirebaseRemoteConfig
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            FirebaseCrashlytics.getInstance().log("remote_config succeeded")
            val reader = RemoteConfigReader(remoteConfig)
            val json = JSONObject()
            // The patterns are tried in the order of the if chain, and matches() needs the whole
            // string, so "TRUE" becomes true, "{...}" becomes a JSONObject, "42" an Int, "42L" a
            // Long and "1.5" a Float.
            val booleanPattern = Pattern.compile("(?i)true|false")
            val longPattern = Pattern.compile("-?[0-9]+L")
            val floatPattern = Pattern.compile("-?[0-9]+\\.[0-9]+")
            val intPattern = Pattern.compile("-?[0-9]+")
            val objectPattern = Pattern.compile("^\\{.*\\}$")
            val jsonPattern = Pattern.compile("^json:\\{.*\\}$")
            for (key in reader.keys) {
                try {
                    val value = reader.getValue(key)
                    if (booleanPattern.matcher(value).matches()) {
                        json.put(key, value.toBoolean())
                    } else if (objectPattern.matcher(value).matches()) {
                        json.put(key, JSONObject(value))
                    } else if (intPattern.matcher(value).matches()) {
                        json.put(key, value.toInt())
                    } else if (longPattern.matcher(value).matches()) {
                        // The trailing L is cut before parsing, so "600000L" becomes 600000 as a
                        // Long.
                        json.put(key, value.substring(0, value.length - 1).toLong())
                    } else if (floatPattern.matcher(value).matches()) {
                        json.put(key, value.toFloat())
                    } else if (jsonPattern.matcher(value).matches()) {
                        // substring(5) drops the "json:" prefix and keeps the rest as a plain
                        // String, so "json:{\"a\":1}" gives "{\"a\":1}" rather than a JSONObject.
                        json.put(key, value.substring(5))
                    } else {
                        json.put(key, value)
                    }
                } catch (e: Exception) {
                    // values that fail to parse are skipped
                    continue
                }
            }
            // import the remote configs into app shared preferences
            pref.importJson(json, null)
            pref.apply()
        } else {
            FirebaseCrashlytics.getInstance().log("remote_config failed")
            val exception = task.exception
            if (exception != null) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
        AppConfig.baseUrl = pref.getString("host", AppConfig.baseUrl)!!
        AppConfig.encodedKey = pref.getString("key", AppConfig.encodedKey)!!
        AppConfig.loggingEnabled = pref.getBoolean("log.enable", AppConfig.loggingEnabled)
        AppConfig.playLogEnabled = pref.getBoolean("log.play", AppConfig.playLogEnabled)
        AppConfig.sentenceLogEnabled = pref.getBoolean("log.senable", AppConfig.sentenceLogEnabled)
        AppConfig.contentLogUrl = pref.getString("log.url", AppConfig.contentLogUrl)!!
        AppConfig.playLogUrl = pref.getString("log.purl", AppConfig.playLogUrl)!!
        AppConfig.sentenceLogUrl = pref.getString("log.surl", AppConfig.sentenceLogUrl)!!
        var refreshInterval = AppConfig.refreshIntervalMillis
        try {
            // getLong throws ClassCastException when the stored value has another type; in that
            // case the old interval is kept and the key is removed through the editor.
            refreshInterval = pref.prefs.getLong("log.th", refreshInterval)
        } catch (e: ClassCastException) {
            // a stored value of another type is dropped
            pref.editor.remove("log.th")
        }
        AppConfig.refreshIntervalMillis = refreshInterval
        // This getInt takes the default first and the key second.
        AppConfig.maxAttempts = pref.getInt(AppConfig.maxAttempts, "api.script_day")
    }
}
