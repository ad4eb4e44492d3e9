/*
 * Holds one row of YtLocalTable with id, path and type, turning it into ContentValues for writes
 * and filling itself from a Cursor on reads.
 */
package com.valrolin.data

import android.content.ContentValues
import android.database.Cursor
import android.support.v4.media.a

import com.google.android.gms.ads.internal.util.b0

class MediaFile(var id: String,
                var path: String? = null,
                var type: Int = 0) : Record {
    private val table = YtLocalTable.INSTANCE

    override fun getTable(): a {
        return table
    }

    override fun toContentValues(): ContentValues = ContentValues().apply {
        put("id", id)
        put("type", type)
        put("path", path)
    }

    /**
     * When id is non-empty, rows match on id with higher type sorted first; otherwise they match
     * on path, which must then be non-null or the !! throws.
     */
    override fun getQuery() = if (id.isNotEmpty()) {
        b0("id =?", arrayOf(id), "type DESC")
    } else {
        b0("path = ?", arrayOf(path!!), null)
    }

    override fun readFrom(cursor: Cursor) {
        id = cursor.getString(cursor.getColumnIndex("id"))
        type = cursor.getInt(cursor.getColumnIndex("type"))
        path = cursor.getString(cursor.getColumnIndex("path"))
    }

    override fun copy() = MediaFile(id, path, type)

    companion object {
        val LEVELS = arrayOf("unknown", "low", "medium", "high")
    }
}
