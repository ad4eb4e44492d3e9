/*
 * Builds the settings screen and mirrors each preference change into AppConfig. onCreate prepares
 * the language arrays before super.onCreate, because that call runs onCreatePreferences, which
 * loads the XML and hands those arrays to both language lists. The change listener is registered
 * in onResume and removed in onPause, and onPause also pushes the two playback modes into
 * AppConfig and storage. Preset 4 is the manual preset: only then are the mode lists editable and
 * their values cached in fields. When the activity was started with action "action_ota", any
 * change finishes it and returns the changed key.
 */
package com.valrolin.lingotube

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.protobuf.i1
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.valrolin.common.Prefs
import com.valrolin.ui.HTML5WebView
import java.net.URLEncoder
import java.util.ArrayList

class SettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * Language codes in the same order as langNames, used as entryValues by both the foreign and
     * native lists.
     */
    lateinit var langCodes: Array<String>
    lateinit var langNames: Array<String>
    /**
     * Split from the comma-separated "flangs" preference, so "en,ja" gives ["en", "ja"].
     */
    lateinit var targetLangCodes: Array<String>
    /**
     * The stored mode strings for preset 4. modeOnPaused works the same way for the paused state,
     * and onPause converts both with toInt.
     */
    lateinit var modeOnPlaying: String
    lateinit var modeOnPaused: String
    lateinit var pref: Prefs
    private var isOtaMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        pref = Prefs.instance!!
        // The !! throws if Prefs returns null even with a default supplied.
        val langList = pref.getString("flangs", AppConfig.defaultLangList)!!
        targetLangCodes = langList.split(",").toTypedArray()
        val items = ArrayList<String>()
        for (code in targetLangCodes) {
            val disp = AppConfig.localeToDisplayName[code]
            if (disp != null) items.add(disp)
        }
        langNames = items.toTypedArray()
        // The list is emptied so it can be reused to collect the codes below.
        items.clear()
        // langNames is replaced here by the sorted keys of AppConfig.displayNameToLocale. Codes are added in that
        // same order, so langNames[i] and langCodes[i] pair up as a ListPreference's entries and
        // entryValues.
        langNames = AppConfig.displayNameToLocale.keys.sorted().toTypedArray()
        for (lang in langNames) AppConfig.displayNameToLocale[lang]?.let { items.add(it) }
        langCodes = items.toTypedArray()

        // super.onCreate leads to onCreatePreferences, which reads langNames and langCodes, so
        // both must be set first.
        super.onCreate(savedInstanceState)
    }


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The OTA layout is a different resource. Keys missing from it make findPreference return
        // null, and each ?.apply then skips that preference.
        isOtaMode = isOtaAction()
        setPreferencesFromResource(if (isOtaMode) R.xml.settings_ota else R.xml.settings, rootKey)
        findPreference<ListPreference>("foreignLang")?.apply {
            entries = langNames
            entryValues = langCodes
        }
        findPreference<ListPreference>("nativeLang")?.apply {
            entries = langNames
            entryValues = langCodes
        }
        // The modes are read before updatePresets, which shows them when the preset is 4.
        modeOnPlaying = pref.getString("modeOnPlaying", "0")!!
        modeOnPaused = pref.getString("modeOnPaused", "0")!!
        updatePresets()

        findPreference<ListPreference>("speakTime")?.apply {
            // The current value is appended after a colon. A ListPreference with no value yet
            // prints "null".
            summary = "${getString(R.string.speak_time_sum)}: $value"
        }
        findPreference<ListPreference>("dicservice")?.apply {
            // AppConfig.dictService indexes dict_names, so it must stay within that array's bounds.
            summary = resources.getStringArray(R.array.dict_names)[AppConfig.dictService]
        }
        findPreference<Preference>("dic")?.apply {
            // On API 22 and lower the entry is disabled. Above that, clicks go to
            // onPreferenceClick.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) onPreferenceClickListener = this@SettingsFragment
            else isEnabled = false
        }
        findPreference<Preference>("version")?.apply {
            activity?.apply {

                val pInfo = packageManager.getPackageInfo(packageName, 0)
                // The summary has two leading spaces, then the name, a dash and the code, for
                // example "  1.2-34".
                summary = "  " + pInfo.versionName + "-" + pInfo.versionCode
            }
        }

        // These keys, plus "dic" above, share onPreferenceClick, which dispatches on the
        // preference key.
        val clickableKeys = arrayOf(
                "wizard",
                "contribution",
                "feedback",
                "version")
        for (key in clickableKeys) {
            findPreference<Preference?>(key)?.onPreferenceClickListener = this@SettingsFragment
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Preset 4 uses the user's cached values. Any other preset uses its levelTable row, where
        // [0] is the mode while playing and [1] the one while paused. Both strings must parse as Int, or toInt
        // throws NumberFormatException.
        if (AppConfig.preset == 4) {
            AppConfig.modeOnPlaying = modeOnPlaying.toInt()
            AppConfig.modeOnPaused = modeOnPaused.toInt()
        } else {
            AppConfig.modeOnPlaying = AppConfig.levelTable[AppConfig.preset][0]
            AppConfig.modeOnPaused = AppConfig.levelTable[AppConfig.preset][1]
        }
        // The cached strings are written back even under a fixed preset. This restores the manual
        // values that updatePresets replaced in storage.
        pref.apply {
            putString("modeOnPlaying", modeOnPlaying)
            putString("modeOnPaused", modeOnPaused)
            apply()
        }
        // This pairs with the registration in onResume, so no callbacks arrive while the fragment
        // is paused.
        pref.prefs.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        pref.prefs.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Only "wizard" returns true. Every other key, handled or not, falls through to false.
        when (preference.key) {
            "contribution" -> activity?.apply {
                val webView = HTML5WebView(this)
                // The credits come from a bundled asset page shown inside an OK dialog.
                webView.loadUrl("file:///android_asset/credit.html")
                val builder = AlertDialog.Builder(this)
                builder.setView(webView)
                builder.setPositiveButton(android.R.string.ok, SettingsDialogClickListener())
                builder.show()
            }
            "feedback" -> activity?.apply {
                try {
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    // The subject packs the version, the URL-encoded device model, the OS release,
                    // the native language and the country code, for example
                    // "[1.2-34/Pixel/and_14/en_US]".
                    val mailLink = "mailto:Help Desk<${this@SettingsFragment.getString(R.string.email)}>" +
                            "?subject=[" + "${pInfo.versionName}-${pInfo.versionCode}/" +
                            "${URLEncoder.encode(Build.MODEL)}/and_${Build.VERSION.RELEASE}/" + "${AppConfig.nativeLang}_${AppConfig.getCountryCode(this)}" +
                            "]"
                    val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse(mailLink))
                    startActivity(emailIntent)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    try {
                        activity?.apply { AppConfig.openPlayStore(this, packageName) }
                    } catch (ie: Exception) {
                    }
                }
            }
            "version" -> {
                val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://app.example/release/"))
                startActivity(intent)
            }
            "wizard" -> {
                val intent = Intent(activity, WelcomeActivity::class.java)
                startActivity(intent)
                return true
            }
        }
        return false
    }

    private fun isOtaAction(): Boolean {
        val intent = activity?.intent
        // This is false when the fragment has no activity or when the launch intent carries any
        // other action.
        return intent?.action == "action_ota"
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // List preferences store strings, so the numeric ones are parsed with toInt. Text that is
        // not a number throws NumberFormatException.
        when (key) {
            "nativeLang" -> {
                // The fallback is the current value, so reading an unchanged or missing key does
                // nothing.
                val nlang = pref.getString(key!!, AppConfig.nativeLang)!!
                if (AppConfig.nativeLang != nlang) {
                    // The new native language equals the foreign one, so the two swap. For
                    // example, native en and foreign ja, with ja picked as native, give foreign en
                    // and native ja. AppConfig.foreignLang is set before the pref write, so the
                    // foreignLang callback that write can cause sees no change and does not swap
                    // back.
                    if (nlang == AppConfig.foreignLang) {
                        AppConfig.languageChanged = true
                        AppConfig.foreignLang = AppConfig.nativeLang
                        AppConfig.nativeLang = nlang
                        pref.apply {
                            putString("foreignLang", AppConfig.foreignLang)
                            apply()
                        }
                        FirebaseCrashlytics.getInstance().log("flang=${AppConfig.foreignLang}")
                        FirebaseCrashlytics.getInstance().setCustomKey("foreignLang", AppConfig.foreignLang)
                        findPreference<ListPreference>("foreignLang")?.value = AppConfig.foreignLang
                        val builder = AlertDialog.Builder(requireActivity())
                        builder.setTitle(R.string.warning)
                        val message = "${getString(R.string.lang_conflict_foreign)}\n" +
                                String.format(getString(R.string.lang_switch_foreign),
                                        AppConfig.localeToDisplayName[AppConfig.foreignLang])
                        builder.setMessage(message)
                        // In the swap case the OK button is handled by
                        // LanguageSelectClickListener, whereas the plain case below applies the
                        // language at once.
                        builder.setPositiveButton(android.R.string.ok, LanguageSelectClickListener(nlang, this))
                        builder.show()
                    } else {
                        AppConfig.nativeLang = nlang
                        // Applies the new native language and recreates the activity, so the
                        // screen is rebuilt in that language.
                        applyLanguageAndRecreate()
                    }
                    AppConfig.languageChanged = true
                    FirebaseCrashlytics.getInstance().log("nlang=${AppConfig.nativeLang}")
                    FirebaseCrashlytics.getInstance().setCustomKey("nativeLang", AppConfig.nativeLang)
                }
            } // nativeLang

            "foreignLang" -> {
                val flang = pref.getString(key!!, AppConfig.foreignLang)!!
                if (AppConfig.foreignLang != flang) {
                    // This mirrors the native-language swap. With native en and foreign ja,
                    // picking en as the foreign language gives native ja. AppConfig.nativeLang is
                    // set before the pref write, so the nativeLang callback sees no change.
                    if (flang == AppConfig.nativeLang) {
                        AppConfig.languageChanged = true
                        AppConfig.nativeLang = AppConfig.foreignLang
                        pref.apply {
                            putString("nativeLang", AppConfig.nativeLang)
                            apply()
                        }
                        FirebaseCrashlytics.getInstance().log("nlang=${AppConfig.nativeLang}")
                        FirebaseCrashlytics.getInstance().setCustomKey("nativeLang", AppConfig.nativeLang)
                        findPreference<ListPreference>("nativeLang")?.value = AppConfig.nativeLang
                        val builder = AlertDialog.Builder(requireActivity())
                        builder.setTitle(R.string.warning)
                        val message = "${getString(R.string.lang_conflict_native)}\n" +
                                String.format(getString(R.string.lang_switch_native),
                                        AppConfig.localeToDisplayName[AppConfig.nativeLang])
                        builder.setMessage(message)
                        builder.setPositiveButton(android.R.string.ok, SettingsRetryClickListener(this))
                        builder.show()
                    }
                }
                // This runs on every foreignLang callback, after any swap, so AppConfig always
                // ends up holding the stored value.
                AppConfig.foreignLang = flang
                AppConfig.languageChanged = true
                FirebaseCrashlytics.getInstance().log("flang=${AppConfig.foreignLang}")
                FirebaseCrashlytics.getInstance().setCustomKey("foreignLang", AppConfig.foreignLang)
            } // foreignLang
            "repeatCountStr" -> {
                pref.apply {
                    val repeatStr = getString("repeatCountStr", "3")
                    // Prefs.putInt takes the value first and the key second. The string "5" is
                    // stored as the int 5 under "repeatCount".
                    putInt(repeatStr!!.toInt(), "repeatCount")
                    apply()
                }
            } // repeatCountStr

            "modeOnPlaying" -> {
                // Under a fixed preset, writes to this key (including those made by updatePresets)
                // leave the cache untouched, so the manual choice survives.
                if (AppConfig.preset == 4) modeOnPlaying = pref.getString(key!!, modeOnPlaying)!!
            } /* modeOnPlaying */
            "modeOnPaused" -> {
                if (AppConfig.preset == 4) modeOnPaused = pref.getString(key!!, modeOnPaused)!!
            } /* modeOnPaused */
            "autoLandscape" -> {
                pref.apply {
                    AppConfig.autoLandscape = getBoolean("autoLandscape", false)
                }
            } /* autoLandscape */
            "useLocalFile" -> {
                pref.apply {
                    // The default "2" is used when the key is unset, and the value is parsed with
                    // toInt.
                    val select = getString("useLocalFile", "2")
                    AppConfig.useLocalFile = select!!.toInt()
                }
            } // useLocalFile

            "dicservice" -> {
                pref.apply {
                    val select = getString("dicservice", "0")
                    AppConfig.dictService = select!!.toInt()
                    findPreference<ListPreference>("dicservice")?.apply {
                        // The dictionary list's summary is refreshed to the new entry's name.
                        summary = resources.getStringArray(R.array.dict_names)[AppConfig.dictService]
                    }
                }
            } // dicservice

            "preset" -> {
                // The parsed preset is used by updatePresets to lock or unlock the mode lists.
                AppConfig.preset = pref.getString(key!!, AppConfig.preset.toString())!!.toInt()
                updatePresets()
            } /* preset */
            "darkTheme" -> {
                val value = pref.getString("darkTheme", "-1")!!
                // The stored string is passed straight to AppCompat. The default "-1" matches
                // MODE_NIGHT_FOLLOW_SYSTEM.
                AppCompatDelegate.setDefaultNightMode(value.toInt())
            } /* darkTheme */
            "speakTime" -> {
                findPreference<ListPreference>("speakTime")?.apply {
                    summary = getString(R.string.speak_time_sum) + ": $value"
                }
            } /* speakTime */
        }
        // Every change in OTA mode ends the activity with RESULT_OK and puts the key under extra
        // "n". This includes keys with no branch above, so only one change is taken per launch.
        if (isOtaMode) {
            activity?.apply {
                val resultIntent = Intent()
                resultIntent.putExtra("n", key)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    /**
     * Any preset other than 4 disables both mode lists and shows that preset's levelTable row. For
     * example, the row [1, 2] gives "1" and "2". Setting a ListPreference value stores it, which
     * fires onSharedPreferenceChanged. Preset 4 re-enables the lists and shows the cached fields.
     */
    fun updatePresets() {
        if (AppConfig.preset != 4) {
            val presets = AppConfig.levelTable[AppConfig.preset]
            findPreference<ListPreference>("modeOnPlaying")?.apply {
                isEnabled = false
                value = presets[0].toString()
            }
            findPreference<ListPreference>("modeOnPaused")?.apply {
                isEnabled = false
                value = presets[1].toString()
            }
        } else {
            findPreference<ListPreference>("modeOnPlaying")?.apply {
                isEnabled = true
                value = modeOnPlaying
            }
            findPreference<ListPreference>("modeOnPaused")?.apply {
                isEnabled = true
                value = modeOnPaused
            }
        }
    }

    /**
     * The native language is applied and AppConfig's languages are reloaded before recreate, so
     * the rebuilt activity uses them. Nothing happens while the fragment is detached.
     */
    fun applyLanguageAndRecreate() {
        activity?.apply {
            i1.c(this, AppConfig.nativeLang)
            AppConfig.loadLanguages(this)
            recreate()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
        @JvmField val mode = 0
    }
}
