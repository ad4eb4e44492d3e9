/*
 * Fills the home activity's history, video cache and sentence list from the database, then merges
 * the expressions kept in preferences. It marks the activity ready and starts ads only after every
 * list is built. History and bookmark records share videoCache keyed by id, so a video in both
 * lists keeps the bookmark query's record.
 */
package com.valrolin.lingotube

import com.valrolin.data.Sentence
import com.valrolin.data.VideoRecord
import org.json.JSONObject

/**
 * 홈 데이터 로드 작업: 히스토리/북마크/표현 로드와 광고 초기화.
 */
class LoadHomeDataFunction(
    private val activity: HomeActivity
) : () -> Unit {

    override fun invoke() {
        // history
        val db = activity.db
        activity.history = db.query(VideoRecord(AppConfig.foreignLang, null),
                "AND last > 0 ORDER BY last DESC LIMIT 30", null)
        // Records without an id are left out of the cache.
        for (record in activity.history) record.id?.let { activity.videoCache[it] = record }

        // bookmarks
        val bookmarks = db.query(VideoRecord(AppConfig.foreignLang, null),
                "AND bookmark > 0", null)
        for (bookmark in bookmarks) bookmark.id?.let { activity.videoCache[it] = bookmark }
        activity.sentences = db.query(Sentence(
                        AppConfig.foreignLang,
                        AppConfig.nativeLang),
                "ORDER BY bookmark DESC LIMIT 100", null)
        val builtInData = activity.pref.getString("expressions", null)
        if (builtInData != null && !builtInData.isEmpty()) {
            // A missing or non-array "l" value gives null, and the merge is skipped.
            val langList = JSONObject(builtInData).optJSONArray("l")
            if (langList != null) {
                var i = 0
                val len = langList.length()
                val now = System.currentTimeMillis()
                while (i < len) {
                    try {
                        val json = langList.getJSONObject(i)
                        val record = Sentence(
                                AppConfig.foreignLang,
                                AppConfig.nativeLang,
                                json)
                        // contains depends on Sentence equality. A new entry gets the current time
                        // as its bookmark, is saved, and goes to the front of the list.
                        if (!activity.sentences.contains(record)) {
                            record.bookmark = now
                            activity.db.save(record)
                            activity.sentences.add(0, record)
                        }
                    } catch (e: Exception) {
                        // The first entry that fails to parse or save ends the loop, and the
                        // entries merged before it stay.
                        break
                    }
                    i++
                }
            }
        }
        if (activity.pref.getBoolean("senAutoRepeat", true)) {
            for (sen in activity.sentences) if (sen.start == -1) {
                val pos = sen.pos
                if (pos != null) {
                    // Starts five units before pos, clamped at 0: pos 3 gives 0, pos 12 gives 7.
                    sen.start = pos.toInt() - 5
                    if (sen.start < 0) sen.start = 0
                }
            }
        }
        activity.ready = true
        AppConfig.initAds(activity)
    }
}
