/*
 * Maps one caption row, keyed by id and optionally lang, between SQLite and memory.
 * toContentValues writes the row, getQuery selects it and readFrom fills the mutable fields. copy
 * produces blank instances for multi-row reads.
 */
package com.valrolin.data

import android.content.ContentValues
import android.database.Cursor
import com.google.android.gms.ads.internal.util.b0
import org.json.JSONArray

class CaptionRecord(@JvmField val id: String, @JvmField val lang: String?) : Record {
    @JvmField val table = ScriptsTable.INSTANCE
    /**
     * Stays -1 until readFrom fills it from the stored row.
     */
    @JvmField var version: Int? = -1
    @JvmField var captions: JSONArray? = null
    @JvmField var readTime: Long = 0

    override fun getTable(): android.support.v4.media.a {
        return table
    }

    override fun toContentValues(): ContentValues {
        val values = ContentValues()
        values.put("id", id)
        values.put("lang", lang)
        values.put("__v", version)
        values.put("rt", readTime)
        // When captions is null, the column is left out of the values.
        captions?.let { values.put("captions", it.toString()) }
        return values
    }

    override fun getQuery(): b0 {
        val whereClause: String
        val selectionArgs: MutableList<String> = ArrayList()
        selectionArgs.add(id)
        // With lang null only id is matched, so a query or delete covers every language of that
        // id.
        if (lang != null) {
            whereClause = "id = ? AND lang = ?"
            selectionArgs.add(lang)
        } else {
            whereClause = "id = ?"
        }
        return b0(whereClause, selectionArgs.toTypedArray(), null)
    }

    override fun readFrom(cursor: Cursor) {
        version = cursor.getInt(cursor.getColumnIndex("__v"))
        val jsonString = cursor.getString(cursor.getColumnIndex("captions"))
        // Malformed stored JSON makes JSONArray throw JSONException out of readFrom.
        captions = if (jsonString != null) JSONArray(jsonString) else null
        readTime = cursor.getLong(cursor.getColumnIndex("rt"))
    }

    override fun copy(): Record {
        return CaptionRecord(id, lang)
    }

}
