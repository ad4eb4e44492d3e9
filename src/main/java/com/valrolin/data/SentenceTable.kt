/*
 * Defines the sentences schema, keyed by lang, id and pos with an index on lang and bookmark, plus
 * the column additions for tables created before start and desc existed.
 */
package com.valrolin.data

import android.database.sqlite.SQLiteDatabase
import android.support.v4.media.a

object SentenceTable : a() {
    const val TABLE_NAME = "sentences"

    fun upgradeAddColumns(db: SQLiteDatabase) {
        db.run {
            // The -1 default matches CREATE_SQL, so upgraded rows read like fresh rows that have
            // no start.
            execSQL("ALTER TABLE $TABLE_NAME ADD start INT DEFAULT -1")
            execSQL("ALTER TABLE $TABLE_NAME ADD desc TEXT")
        }
    }

    val CREATE_SQL = "CREATE TABLE if not exists $TABLE_NAME (" +
            "lang TEXT," +
            "id TEXT," +
            "pos INT DEFAULT 0," +
            "start INT DEFAULT -1," +
            "caption TEXT not null," +
            "trans TEXT," +
            "desc TEXT," +
            "bookmark INT DEFAULT 0," +
            "PRIMARY KEY(lang, id, pos)" +
            ");" +
            "CREATE INDEX ${TABLE_NAME}_bookmark_idx ON $TABLE_NAME(lang, bookmark);"

    override fun tableName() = TABLE_NAME
}
