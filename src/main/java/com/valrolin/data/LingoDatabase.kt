/*
 * Stores records in the lingo.db SQLite file at schema version 14. Each Record supplies its own
 * table, selection and column values, so load, query, save and delete stay generic. onCreate
 * builds all seven tables at once, while onUpgrade adds only what each older version lacks.
 */
package com.valrolin.data

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LingoDatabase(context: Context) : SQLiteOpenHelper(context, "lingo.db", null, 14) {
    fun load(record: Record) {
        val query = record.getQuery()
        readableDatabase.query(
            record.getTable().tableName(),
            null,
            query.selection,
            query.selectionArgs,
            null,
            null,
            query.orderBy
        ).use {
            // Only the first matching row is read; with no match, the record keeps its current
            // values.
            if (it.moveToNext()) {
                record.readFrom(it)
            }
        }
    }

    /**
     * Builds one result per row by copying the template record and reading the row into the copy;
     * the template itself is never filled. A non-null orderBy replaces the record's own ordering.
     */
    fun <T : Record> query(record: T, whereSuffix: String?, orderBy: String?): ArrayList<T> {
        var selection: String?
        var order: String?
        val cursor: Cursor
        val query = record.getQuery()
        selection = query.selection
        order = query.orderBy
        if (whereSuffix != null) {
            // whereSuffix is appended raw to the selection, so it must carry its own leading space
            // and operator, e.g. " AND watched > 0".
            selection = selection + whereSuffix
        }
        orderBy?.let {
            order = it
        }
        readableDatabase.query(
            record.getTable().tableName(),
            null,
            selection,
            query.selectionArgs,
            null,
            null,
            order
        ).let { cursor = it }
        val result = ArrayList<T>()
        cursor.use {
            while (cursor.moveToNext()) {
                // The cast holds only while copy() returns the template's own class, as
                // CaptionRecord and VideoRecord do.
                @Suppress("UNCHECKED_CAST") val item = record.copy() as T
                item.readFrom(cursor)
                result.add(item)
            }
        }
        return result
    }

    /**
     * Adds the leading space itself, so where is passed as, say, AND watched > 0.
     */
    fun <T : Record> queryWhere(record: T, where: String?, orderBy: String?) = query(record, " $where", orderBy)

    fun save(record: Record) {
        writableDatabase?.run {
            // replace inserts the row, or deletes any rows clashing on a unique constraint and
            // inserts this one instead.
            replace(record.getTable().tableName(), null, record.toContentValues())
        }
    }

    fun delete(record: Record) {
        val query = record.getQuery()
        writableDatabase?.run {
            // Uses the same selection as load, so a VideoRecord with a null id deletes every row
            // of its lang.
            delete(record.getTable().tableName(), query.selection, query.selectionArgs)
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(ScriptsTable.CREATE_SQL)
        db.execSQL(UserCaptionTable.CREATE_SQL)
        db.execSQL(ContentsTable.CREATE_SQL)
        db.execSQL(SentenceTable.CREATE_SQL)
        db.execSQL(YtTedTable.CREATE_SQL)
        db.execSQL(YtLocalTable.CREATE_SQL)
        db.execSQL(SubsyncTable.CREATE_SQL)
    }

    /**
     * The empty body replaces the helper's default, which throws on downgrade, so an older app
     * version opens a newer file unchanged.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        try {
            // Steps are cumulative by version. From 8, SentenceTable is created, UserCaptionTable
            // gains columns, ContentsTable gains plist, the three tables of version 13 are created
            // and ScriptsTable gains rt. Below 6, every step whose range starts at 6 is skipped.
            if (oldVersion < 6) {
                db.execSQL(UserCaptionTable.CREATE_SQL)
                db.execSQL(ContentsTable.CREATE_SQL)
            }
            if (oldVersion < 9) db.execSQL(SentenceTable.CREATE_SQL)
            if (oldVersion in 6..9) {
                // A failure here is swallowed, so the remaining steps still run.
                try {
                    UserCaptionTable.upgradeAddColumns(db)
                } catch (ignored: Exception) {
                }
            }
            if (oldVersion in 9..10) SentenceTable.upgradeAddColumns(db)
            if (oldVersion in 6..11) {
                db.execSQL("ALTER TABLE " + ContentsTable.NAME + " ADD plist TEXT")
            }
            if (oldVersion < 13) {
                db.execSQL(YtTedTable.CREATE_SQL)
                db.execSQL(YtLocalTable.CREATE_SQL)
                db.execSQL(SubsyncTable.CREATE_SQL)
            }
            if (oldVersion < 14) {
                db.execSQL("ALTER TABLE " + ScriptsTable.NAME + " ADD rt INT DEFAULT 0")
            }
        } catch (ex: Exception) {
            // Any other failure skips the remaining steps, is recorded and thrown on, so the
            // upgrade rolls back, the version stays and the next open tries again.
            FirebaseCrashlytics.getInstance().recordException(ex)
            throw ex
        }
    }

    companion object {
        @JvmField var instance: LingoDatabase? = null
    }
}
