/*
 * Wraps SharedPreferences with type-tolerant reads and writes plus a JSON importer. All writes go
 * into the one editor made at construction, so nothing persists until apply() is called.
 * importJson walks a JSON tree, joining nested keys with dots and resolving country- or
 * language-specific entries against the locale captured in init. A process-wide instance is kept
 * in the companion.
 */
package com.valrolin.common

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class Prefs(@JvmField val prefs: SharedPreferences) {

    @JvmField val country: String
    @JvmField val language: String
    @JvmField val editor: SharedPreferences.Editor = prefs.edit()

    /**
     * Falls back to US and en when the default locale has an empty country or language, so country
     * and language are never empty.
     */
    init {
        val locale = Locale.getDefault() ?: Locale.US
        country = if (locale.country != null && locale.country.isNotEmpty()) locale.country else "US"
        language = if (locale.language != null && locale.language.isNotEmpty()) locale.language else "en"
    }

    fun getBoolean(key: String?, def: Boolean): Boolean {
        return try {
            prefs.getBoolean(key, def)
        } catch (e: ClassCastException) {
            editor.remove(key)
            def
        }
    }

    fun getInt(default: Int, key: String?): Int {
        return try {
            prefs.getInt(key, default)
        } catch (e: ClassCastException) {
            editor.remove(key)
            default
        }
    }

    fun getString(key: String?, default: String?): String? {
        return try {
            prefs.getString(key, default)
        } catch (e: ClassCastException) {
            editor.remove(key)
            default
        }
    }

    /**
     * With scope null, keys are used as they are; nested objects recurse with the joined key as
     * their scope. For example, {"video":{"speed":1.5}} yields video.speed stored as Float 1.5.
     */
    fun importJson(json: JSONObject, scope: String? = null) {
        val iterator = json.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val pref = scope?.plus(".$key") ?: key
            // The try is per key, so an entry that throws JSONException is skipped and the
            // remaining keys still import.
            try {
                val value = json[key]
                if (value is JSONObject) {
                    // An object with a type field is a choice and is never recursed into. For
                    // country it takes the entry named by the locale country, else the entry X,
                    // else writes nothing; lang does the same with the language. With country FR,
                    // {"type":"country","DE":"on","X":"off"} stores off. Any other type is
                    // dropped.
                    if (value.has("type")) {
                        val type = value.getString("type")
                        if ("country" == type) {
                            var setting: String? = value.optString(country, null)
                            if (setting == null) {
                                setting = value.optString("X", null)
                            }
                            if (setting != null) {
                                editor.putString(pref, setting)
                            }
                        } else if ("lang" == type) {
                            var setting: String? = value.optString(language, null)
                            if (setting == null) {
                                setting = value.optString("X", null)
                            }
                            if (setting != null) {
                                editor.putString(pref, setting)
                            }
                        }
                    } else importJson(value, pref)
                } else if (value is String) {
                    putString(pref, value)
                } else if (value is Int) {
                    // Whole numbers that fit an Int arrive as Int and larger ones as Long, so 5 is
                    // stored here and 3000000000 in the Long branch below.
                    putInt(value, pref)
                } else if (value is Boolean) {
                    putBoolean(pref, value)
                } else if (value is Long) {
                    try {
                        editor.putLong(pref, value)
                    } catch (e: ClassCastException) {
                        editor.remove(pref)
                        editor.putLong(pref, value)
                    }
                } else if (value is Number) {
                    // The JSON parser gives decimals as Double; settings keep them as Float.
                    try {
                        editor.putFloat(pref, value.toFloat())
                    } catch (e: ClassCastException) {
                        editor.remove(pref)
                        editor.putFloat(pref, value.toFloat())
                    }
                }
            } catch (e: JSONException) { /* Do nothing. */
            }
        }
    }

    fun putBoolean(key: String?, value: Boolean) {
        try {
            editor.putBoolean(key, value)
        } catch (e: ClassCastException) {
            editor.remove(key)
            editor.putBoolean(key, value)
        }
    }

    fun putInt(value: Int, key: String?) {
        try {
            editor.putInt(key, value)
        } catch (e: ClassCastException) {
            editor.remove(key)
            editor.putInt(key, value)
        }
    }

    fun putString(key: String?, value: String?) {
        try {
            editor.putString(key, value)
        } catch (e: ClassCastException) {
            editor.remove(key)
            editor.putString(key, value)
        }
    }

    /**
     * Commits every staged put and remove, including those from importJson, asynchronously.
     */
    fun apply() {
        editor.apply()
    }

    companion object {
        @JvmField var instance: Prefs? = null

        /**
         * Returns null until getInstance(context) has run or instance was set directly.
         */
        @JvmStatic fun getInstance() = instance

        /** The shared instance, made from the default preferences on first use. */
        @JvmStatic fun getInstance(context: Context) =
            instance ?: Prefs(PreferenceManager.getDefaultSharedPreferences(context)).also { instance = it }
    }
}
