/*
 * When run, saves the given video record through the player activity's database.
 */
package com.valrolin.lingotube

import com.valrolin.data.VideoRecord

class SaveRecordRunnable(val activity: PlayerActivity, val record: VideoRecord) : Runnable {
    public override fun run() {
        activity.db.save(record)
    }
}
