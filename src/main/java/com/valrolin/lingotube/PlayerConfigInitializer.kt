/*
 * Builds the player's JSON configuration on the activity from AppConfig, activity state and stored
 * preferences, then wires the preset spinner, the two mode spinners and the sentence switch. The
 * mode spinners start at the same onPlayingMode and onPausedMode values that go into the config.
 * The activity also keeps oneTapPlay and slideCtrl as fields. Final setup is posted to the
 * activity's handler, so it runs only after this invocation has returned.
 */
package com.valrolin.lingotube

import android.widget.ArrayAdapter
import android.widget.Switch
import androidx.appcompat.widget.AppCompatSpinner
import org.json.JSONObject

internal class PlayerConfigInitializer(
    private val activity: PlayerActivity
) : () -> Unit {
    override fun invoke() {
        // A new object is made on every run, so values from an earlier run never carry over.
        activity.mConfig = JSONObject()
        activity.mConfig.apply {
            put("foreignLang", AppConfig.foreignLang)
            put("nativeLang", AppConfig.nativeLang)
            put("modeOnPlaying", activity.onPlayingMode)
            put("modeOnPaused", activity.onPausedMode)
            val rewindValue = activity.pref.getString("rewindOnPaused2", null)
            // The stored string must parse as an integer; a missing value means 1, which is sent
            // as true.
            val rewindState = rewindValue?.toInt() ?: 1
            // 0 and 1 are sent as booleans, any other value stays numeric
            put(
                "rewindOnPaused",
                when (rewindState) {
                    0 -> false
                    1 -> true
                    else -> rewindState
                }
            )
            put("allowASR", activity.pref.getBoolean("allowASR", false))
            put(
                "speakTime",
                activity.pref.getString("speakTime", "1.5")!!.toFloat()
            )
            val voca = JSONObject()
            // keys and resources are parallel arrays: entry i of one pairs with entry i of the
            // other, so both must keep the same order and length, twelve here.
            val keys = arrayOf(
                "foreignLang", "nativeLang", "Translated", "ASR", "all", "current",
                "pListen", "pDict", "pGuess", "pSpeak", "pRepeat", "pPause"
            )
            val resources = intArrayOf(
                R.string.foreign_language, R.string.native_language, R.string.translated,
                R.string.ASR, R.string.all, R.string.current,
                R.string.listen, R.string.dictation, R.string.hidden_words,
                R.string.speak, R.string.auto_repeat, R.string.auto_pause
            )
            for (i in keys.indices) {
                // Each label is the localized string, for example voca.pListen holds the text of
                // R.string.listen.
                voca.put(keys[i], activity.getString(resources[i]))
            }
            put("voca", voca)
            put("jsversion", activity.jsVersion)
            put("repeatCount", activity.pref.getInt(3, "repeatCount"))
            put("dictRate", activity.pref.getString("dictRate", "60")!!.toInt())
            put("showPrevCap", activity.pref.getBoolean("showPrevCap", false))
            // Font and caption settings are added only when they are stored, so a missing one is
            // left out of the config rather than sent as null.
            activity.pref.getString("fontSize", null)?.let { put("fontSize", it) }
            activity.pref.getString("fontSizeTr", null)?.let { put("fontSizeTr", it) }
            activity.pref.getString("fontColor", null)?.let { put("fontColor", it) }
            activity.pref.getString("fontColorTr", null)?.let { put("fontColorTr", it) }
            activity.pref.getString("fsCapBgOpacity", null)?.let { put("fsCapBgOpacity", it) }
            activity.pref.getString("fsFontSize", null)?.let { put("fsFontSize", it) }
            activity.pref.getString("fsFontSizeTr", null)?.let { put("fsFontSizeTr", it) }
            put("search_only", activity.pref.getBoolean("search_only", true))
            put("realDict", activity.pref.getBoolean("realDict", true))
            // Stored on the activity as well as in the config.
            activity.oneTapPlay = activity.pref.getBoolean("oneTapPlay", false)
            put("oneTapPlay", activity.oneTapPlay)
            // slideCtrl is kept only on the activity and is not part of the config.
            activity.slideCtrl = activity.pref.getBoolean("slideCtrl", true)
        }
        // The preset is also the preset spinner's index.
        activity.findViewById<AppCompatSpinner>(R.id.spinnerPresets)
            .setSelection(AppConfig.preset)

        activity.findViewById<AppCompatSpinner>(R.id.spinnerOnPlaying).apply {
            val modeOptions = activity.resources.getStringArray(R.array.mode_options)
            val list = ArrayList<String>()
            list.addAll(modeOptions)
            val adapter = ArrayAdapter(
                activity,
                R.layout.spinner_small_item,
                list
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            setAdapter(adapter)
            setSelection(activity.onPlayingMode)
            // The mode spinners stay editable only for preset 4; every other preset locks them.
            if (AppConfig.preset != 4) isEnabled = false
        }
        activity.findViewById<AppCompatSpinner>(R.id.spinnerOnPaused).apply {
            val modeOptions = activity.resources.getStringArray(R.array.mode_options)
            val list = ArrayList<String>()
            list.addAll(modeOptions)
            val adapter = ArrayAdapter(
                activity,
                R.layout.spinner_small_item,
                list
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            setAdapter(adapter)
            setSelection(activity.onPausedMode)
            if (AppConfig.preset != 4) isEnabled = false
        }
        // The activity handles selection changes for all three spinners.
        activity.findViewById<AppCompatSpinner>(R.id.spinnerPresets).onItemSelectedListener = activity
        activity.findViewById<AppCompatSpinner>(R.id.spinnerOnPlaying).onItemSelectedListener = activity
        activity.findViewById<AppCompatSpinner>(R.id.spinnerOnPaused).onItemSelectedListener = activity
        // Reset before the listener is attached, so SentencifyToggleListener does not see this
        // change.
        activity.findViewById<Switch>(R.id.switchSentence).isChecked = false
        activity.findViewById<Switch>(R.id.switchSentence)
            .setOnCheckedChangeListener(SentencifyToggleListener(activity))
        activity.handler.post(PlayerSetupRunnable(activity, 1))
    }
}
