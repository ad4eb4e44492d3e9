/*
 * Updates captionView whenever the spinner selection changes. Position 0 shows a header naming the
 * learning language, then the caption and its translation. Any other position shows a title.
 * shareCaption is a shared Ref.BooleanRef, so the code that created the listener can read
 * afterward whether the caption text was chosen.
 */
package com.valrolin.lingotube

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.valrolin.data.VideoRecord
import kotlin.jvm.internal.Ref

internal class SelectionListener(
    private val activity: PlayerActivity,
    private val captionView: TextView,
    private val caption: String,
    private val translation: String,
    private val shareCaption: Ref.BooleanRef,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
        val text: CharSequence?
        if(position == 0) {
            // The display name is looked up in localeToDisplayName for the current foreignLang.
            text = "[${String.format(activity.getString(R.string.learning_x),
                AppConfig.localeToDisplayName[AppConfig.foreignLang])}]\n\n" +
                caption +
                "\n\n" +
                translation
            shareCaption.element = true
        } else {
            // Title fallback order: the owner record's title after loading it from the db, then
            // the activity title, then the current video's title. currentVideo must be non-null on
            // every path that reaches it.
            text = if(activity.ownerId != null) {
                val owner = VideoRecord(AppConfig.foreignLang, activity.ownerId)
                activity.db.load(owner)
                owner.title ?: (activity.title ?: activity.currentVideo!!.title)
            } else {
                activity.currentVideo!!.title
            }
            shareCaption.element = false
        }
        captionView.text = text
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // ignore
    }
}
