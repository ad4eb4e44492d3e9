/*
 * Holds a user's captions for one id and lang as a JSON array, with modified and uploaded times,
 * stored as text in UserCaptionTable. readFrom fills only the payload and the times, because id
 * and lang are the constructor key that getQuery uses. mergeCaptions folds new timed captions into
 * the stored list.
 */
package com.valrolin.data

import android.content.ContentValues
import android.database.Cursor
import android.support.v4.media.a

import com.google.android.gms.ads.internal.util.b0

import org.json.JSONArray
import org.json.JSONObject

class UserCaption(val id: String, val lang: String) : Record {
    private val table = UserCaptionTable
    var captions: JSONArray? = null
    var modified: Long = 0
    var uploaded: Long = 0

    override fun getTable(): a = table

    override fun copy() = UserCaption(id, lang)

    override fun toContentValues(): ContentValues = ContentValues().apply {
        put("id", id)
        put("lang", lang)
        put("modified", modified)
        put("uploaded", uploaded)
        put("captions", captions?.toString())
    }

    override fun getQuery() = b0("id = ? AND lang = ?", arrayOf(id, lang), null)

    override fun readFrom(cursor: Cursor) {
        // A null column leaves captions null rather than an empty array.
        captions = cursor.getString(cursor.getColumnIndex("captions"))?.let { JSONArray(it) }
        modified = cursor.getLong(cursor.getColumnIndex("modified"))
        uploaded = cursor.getLong(cursor.getColumnIndex("uploaded"))
    }

    fun mergeCaptions(cs: JSONArray) {
        val src = ArrayList<JSONObject>().apply { for (i in 0 until cs.length()) add(cs.getJSONObject(i)) }
        (captions ?: JSONArray().also { captions = it }).run {

            val target = ArrayList<JSONObject>().apply { for (i in 0 until length()) add(getJSONObject(i)) }
            // the target is walked once: each source caption resumes where the previous one stopped
            var k = -1
            for (c in src) {
                var addable = true
                while (++k < target.size) {
                    val c0 = target[k]
                    val c0start = c0.getDouble("start")
                    val cstart = c.getDouble("start")
                    val c0end = c0.getDouble("end")
                    val cend = c.getDouble("end")
                    // Each caption needs numeric start and end, or getDouble throws. A source
                    // caption goes after a target when it starts more than 0.5 later and ends
                    // before that target's end plus 0.5. It goes before the target when it ends
                    // before the target's start plus 0.5, and otherwise replaces it. Once the
                    // targets run out, it is appended. Example: with target [{0,2},{5,7}] and
                    // source {5.2,6.8}, at k=0 it ends past 2.5, so the loop continues; at k=1 it
                    // neither starts after 5.5 nor ends before 5.5, so it replaces {5,7}.
                    if (cstart > c0start + 0.5) {
                        if (cend < c0end + 0.5) {
                            target.add(k + 1, c)
                        } else {
                            continue
                        }
                    } else if (cend < c0start + 0.5) {
                        target.add(k, c)
                    } else {
                        target[k] = c
                    }
                    addable = false
                    break
                }
                if (addable) {
                    target.add(c)
                }
            }
            captions = JSONArray(target)
        }
    }
}
