/*
 * Models one caption line of a sentences row keyed by lang, id and pos, built either from those
 * keys or from a JSON object, and written out as ContentValues or JSON. Localized trans and desc
 * are resolved against nlang while parsing, so only the chosen text is kept, and nlang itself is
 * never put into ContentValues.
 */
package com.valrolin.data

import android.content.ContentValues
import android.database.Cursor
import android.support.v4.media.a

import com.google.android.gms.ads.internal.util.b0

import org.json.JSONObject

class Sentence(val lang: String, val nlang: String) : Record {
    private val table = SentenceTable
    var id: String? = null
    var pos: Int? = null
    var caption: String? = null
    var trans: String? = null
    var start = -1
    var desc: String? = null
    var bookmark: Long? = 0L

    /**
     * Key-only form, used by copy: every content field keeps its default.
     */
    constructor(lang: String, nlang: String, id: String?, pos: Int?) : this(lang, nlang) {
        this.id = id
        this.pos = pos
    }

    constructor(lang: String, nlang: String, jo: JSONObject) : this(lang, nlang) {
        // getString and getInt throw JSONException when id, pos or caption is missing, while the
        // opt calls below fall back to defaults.
        id = jo.getString("id")
        pos = jo.getInt("pos")
        caption = jo.getString("caption")

        // the user's language first, English when it has no entry
        trans = jo.opt("trans")?.let {
            when (it) {
                is JSONObject -> it.optString(nlang).ifEmpty { it.optString("en") }
                is String -> it
                else -> ""
            }
        } ?: ""

        // optInt gives 0, not the -1 default used elsewhere, when start is absent.
        start = jo.optInt("start")

        desc = jo.opt("desc")?.let {
            when (it) {
                is JSONObject -> it.optString(nlang).ifEmpty { it.optString("en") }
                is String -> it
                else -> ""
            }
        } ?: ""

        bookmark = jo.optLong("bookmark")
    }

    override fun copy() = Sentence(lang, nlang, id, pos)

    override fun getTable(): a = table

    override fun toContentValues(): ContentValues = ContentValues().apply {
        put("lang", lang)
        put("id", id)
        put("pos", pos)
        put("caption", caption)
        put("trans", trans)
        put("start", start)
        put("desc", desc)
        put("bookmark", bookmark)
    }

    /**
     * lang is always bound, and id and pos narrow the match only when set; each value joins args
     * in the same order as its placeholder joins where, so lang "de", id "v1" and pos 3 give args
     * [de, v1, 3].
     */
    override fun getQuery(): b0 {
        val args = arrayListOf(lang)
        var where = "lang = ?"
        id?.let {
            args.add(it)
            where = "lang = ? AND id = ?"
        }
        pos?.let {
            where += "AND pos = ?"
            args.add(it.toString())
        }
        return b0(where, args.toTypedArray(), null)
    }

    override fun readFrom(cursor: Cursor) {
        id = cursor.getString(cursor.getColumnIndex("id"))
        pos = cursor.getInt(cursor.getColumnIndex("pos"))
        caption = cursor.getString(cursor.getColumnIndex("caption"))
        trans = cursor.getString(cursor.getColumnIndex("trans"))
        start = cursor.getInt(cursor.getColumnIndex("start"))
        desc = cursor.getString(cursor.getColumnIndex("desc"))
        bookmark = cursor.getLong(cursor.getColumnIndex("bookmark"))
    }

    /**
     * Equality follows the table key (lang, id, pos) and ignores nlang and every text field.
     */
    override fun equals(other: Any?) = if (other is Sentence) {
        other.lang == lang && other.id == id && other.pos == pos
    } else {
        super.equals(other)
    }

    fun toJson() = JSONObject().apply {
        put("lang", lang)
        put("nlang", nlang)
        put("id", id)
        put("pos", pos)
        put("caption", caption)
        put("trans", trans)
        put("start", start)
        put("desc", desc)
        put("bookmark", bookmark)
    }
}
