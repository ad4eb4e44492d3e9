/*
 * Defines the user_captions schema, one captions text per id and lang, and the upgrade that adds
 * the modified and uploaded timestamps.
 */
package com.valrolin.data

import android.database.sqlite.SQLiteDatabase
import android.support.v4.media.a

object UserCaptionTable : a() {
    const val TABLE_NAME = "user_captions"

    fun upgradeAddColumns(db: SQLiteDatabase) {
        db.run {
            execSQL("ALTER TABLE $TABLE_NAME ADD modified INT DEFAULT 0")
            execSQL("ALTER TABLE $TABLE_NAME ADD uploaded INT DEFAULT 0")
            // Existing rows get the upgrade time in milliseconds as modified, while uploaded stays
            // 0.
            execSQL("UPDATE $TABLE_NAME SET modified=${System.currentTimeMillis()}")
        }
    }

    val CREATE_SQL = "CREATE TABLE if not exists $TABLE_NAME (" +
            "id TEXT not null," +
            "lang TEXT not null," +
            "captions TEXT," +
            "modified INT DEFAULT 0," +
            "uploaded INT DEFAULT 0," +
            "PRIMARY KEY(id, lang)" +
            ")"

    override fun tableName() = TABLE_NAME
}
