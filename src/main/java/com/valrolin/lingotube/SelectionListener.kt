package com.valrolin.lingotube

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.valrolin.data.VideoRecord
import kotlin.jvm.internal.Ref

internal class SelectionListener(
    private val activity: PlayerActivity,
    private val view: TextView,
    private val firstText: String,
    private val secondText: String,
    private val flag: Ref.BooleanRef,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
        val text: CharSequence?
        if(position == 0) {
            text = "[${String.format(activity.getString(R.string.learning_x),
                AppConfig.localeToDisplayName[AppConfig.foreignLang])}]\n\n" +
                firstText +
                "\n\n" +
                secondText
            flag.element = true
        } else {
            text = if(activity.ownerId != null) {
                val help = VideoRecord(AppConfig.foreignLang, activity.ownerId)
                activity.db.load(help)
                // The stored title wins, then activity.title, then the current video's title.
                help.title?.let{ it } ?: (activity.title ?: activity.currentVideo!!.title)
            } else {
                // currentVideo must be non-null here, or !! throws.
                activity.currentVideo!!.title
            }
            flag.element = false
        }
        view.text = text
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // ignore
    }
}
