package com.valrolin.data

import android.content.ContentValues
import android.database.Cursor
import android.support.v4.media.a

import com.google.android.gms.ads.internal.util.b0

/**
 * A single id/data row in SubsyncTable; data may be null, and is stored as "" since the column is
 * NOT NULL.
 */
class Preference(var id: String, var data: String?) : Record {
    private val table = SubsyncTable.INSTANCE

    override fun getTable(): a {
        return table
    }

    override fun toContentValues(): ContentValues = ContentValues().apply {
        put("id", id)
        put("data", data ?: "")
    }

    /**
     * Matches the one row with this id.
     */
    override fun getQuery() = b0("id = ?", arrayOf(id), null)

    override fun readFrom(cursor: Cursor) {
        id = cursor.getString(cursor.getColumnIndex("id"))
        data = cursor.getString(cursor.getColumnIndex("data"))
    }

    override fun copy() = Preference(id, data)
}
