/*
 * Holds view and time counts for one content id in a foreign and native language pair, serialised
 * by toJson for upload. Equality compares only lang, id and nlang, never the counts.
 */
package com.valrolin.stat

import org.json.JSONObject

class PlayLog(val lang : String, val id : String, val nlang : String) {

    var views = 0
    var time = 0

    fun toJson() : JSONObject {
        return JSONObject().apply {
            put("lang", lang)
            put("id", id)
            put("nlang", nlang)
            put("views", views)
            put("time", time)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is PlayLog) {
            if (other.lang == lang && other.id == id && other.nlang == nlang)
                return true
        }
        return false
    }

}
