/*
 * Maps an id to a tid in YtTedTable, one row per id: getQuery matches on id alone, readFrom
 * overwrites both fields from the Cursor, and copy returns a new instance with the same values.
 */
package com.valrolin.data

import android.content.ContentValues
import android.database.Cursor
import android.support.v4.media.a

import com.google.android.gms.ads.internal.util.b0

class Translation(var id: String,
                  var tid: String?) : Record {
    private val table = YtTedTable.INSTANCE

    override fun getTable(): a {
        return table
    }

    override fun toContentValues(): ContentValues = ContentValues().apply {
        put("id", id)
        put("tid", tid)
    }

    override fun getQuery(): b0 = b0("id = ?", arrayOf(id), null)

    override fun readFrom(cursor: Cursor) {
        id = cursor.getString(cursor.getColumnIndex("id"))
        tid = cursor.getString(cursor.getColumnIndex("tid"))
    }

    override fun copy() = Translation(id, tid)

}
