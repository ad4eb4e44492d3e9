/*
 * Maps one video entry, keyed by lang and id, between the contents table, JSON and memory. Column
 * names and JSON keys are the same, so toJson output reads back through readJson. updateFromJson
 * merges fresher data and saves through LingoDatabase only when something changed. copy keeps just
 * the key, so query can fill each row into a fresh instance.
 */
package com.valrolin.data

import android.content.ContentValues
import android.database.Cursor
import com.google.android.gms.ads.internal.util.b0
import org.json.JSONObject

/**
 * lang is fixed per instance while id is mutable, because a copy made from a lang-only query gets
 * its id from the row in readFrom.
 */
class VideoRecord(@JvmField val lang: String, @JvmField var id: String?) : Record {
    @JvmField val table = ContentsTable.INSTANCE
    @JvmField var title: String? = null
    @JvmField var duration = 0
    @JvmField var channel: String? = null
    @JvmField var views = 0
    @JvmField var subtitles: String? = null
    @JvmField var playlist: String? = null
    @JvmField var watched = 0
    @JvmField var lastWatched: Long = 0
    @JvmField var position = 0
    @JvmField var bookmark: Long = 0

    override fun getTable(): android.support.v4.media.a {
        return table
    }

    override fun toContentValues(): ContentValues {
        val values = ContentValues()
        values.put("lang", lang)
        values.put("id", id)
        values.put("title", title)
        values.put("duration", duration)
        // A null channel, subtitles or playlist is left out of the values rather than written as
        // null, here and in toJson.
        channel?.let { values.put("channel", it) }
        values.put("views", views)
        subtitles?.let { values.put("subtitles", it) }
        playlist?.let { values.put("plist", it) }
        values.put("watched", watched)
        values.put("last", lastWatched)
        values.put("pos", position)
        values.put("bookmark", bookmark)
        return values
    }

    override fun getQuery(): b0 {
        val whereClause: String
        val selectionArgs: MutableList<String?> = ArrayList()
        selectionArgs.add(lang)
        val currentId = id
        if (currentId != null) {
            // With id null only lang is matched, so one query returns every video of that
            // language.
            whereClause = "lang = ?AND id = ?"
            selectionArgs.add(currentId)
        } else {
            whereClause = "lang = ?"
        }
        return b0(whereClause, selectionArgs.toTypedArray(), null)
    }

    override fun readFrom(cursor: Cursor) {
        id = cursor.getString(cursor.getColumnIndex("id"))
        title = cursor.getString(cursor.getColumnIndex("title"))
        duration = cursor.getInt(cursor.getColumnIndex("duration"))
        channel = cursor.getString(cursor.getColumnIndex("channel"))
        views = cursor.getInt(cursor.getColumnIndex("views"))
        subtitles = cursor.getString(cursor.getColumnIndex("subtitles"))
        playlist = cursor.getString(cursor.getColumnIndex("plist"))
        watched = cursor.getInt(cursor.getColumnIndex("watched"))
        lastWatched = cursor.getLong(cursor.getColumnIndex("last"))
        position = cursor.getInt(cursor.getColumnIndex("pos"))
        bookmark = cursor.getLong(cursor.getColumnIndex("bookmark"))
    }

    fun readJson(json: JSONObject) {
        // id and title are required and throw JSONException when absent; lang is not read and
        // stays as constructed. Missing subtitles read as an empty string, missing channel and
        // plist as null, and missing numbers as 0.
        id = json.getString("id")
        title = json.getString("title")
        duration = json.optInt("duration")
        channel = json.optString("channel", null)
        views = json.optInt("views")
        subtitles = json.optString("subtitles")
        playlist = json.optString("plist", null)
        watched = json.optInt("watched")
        lastWatched = json.optLong("last")
        position = json.optInt("pos")
        bookmark = json.optLong("bookmark")
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("lang", lang)
        json.put("id", id)
        json.put("title", title)
        json.put("duration", duration)
        channel?.let { json.put("channel", it) }
        json.put("views", views)
        subtitles?.let { json.put("subtitles", it) }
        playlist?.let { json.put("plist", it) }
        json.put("watched", watched)
        json.put("last", lastWatched)
        json.put("pos", position)
        json.put("bookmark", bookmark)
        return json
    }

    fun updateFromJson(db: LingoDatabase, json: JSONObject, updatePlaylist: Boolean): Boolean {
        var update = false
        // views and subtitles are required. A missing subtitles key throws after views may already
        // have changed in memory, and nothing is saved.
        val newViews = json.getInt("views")
        // Views are replaced only after growth of more than 5 percent in integer math. Going from
        // 1000 to 1060 gives 6 and updates; 1000 to 1050 gives 5 and does not. A drop never
        // updates; from 0 any views update.
        if (if (views == 0) newViews > 0 else (newViews - views) * 100 / views > 5) {
            update = true
            views = newViews
        }
        val subtitles = json.getString("subtitles")
        if (this.subtitles != subtitles) {
            update = true
            this.subtitles = subtitles
        }
        if (updatePlaylist) {
            // A missing plist reads as an empty string, which differs from a null playlist and so
            // counts as a change.
            val plist = json.optString("plist")
            if (playlist != plist) {
                update = true
                playlist = plist
            }
        }
        // Saved through the replace in LingoDatabase.save, so the stored row takes all current
        // fields, not only the changed ones.
        if (update) db.save(this)
        return update
    }

    override fun copy(): Record {
        return VideoRecord(lang, id)
    }

}
