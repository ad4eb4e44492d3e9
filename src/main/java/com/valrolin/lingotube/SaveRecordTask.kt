/*
 * Advances the record's position by 3, saves it, and copies the new position and id into the
 * activity and the host.
 */
package com.valrolin.lingotube

import com.valrolin.data.VideoRecord

/**
 * 현재 위치를 DB에 저장.
 */
class SaveRecordTask(
    private val record: VideoRecord,
    private val activity: PlayerActivity,
    private val controller: PlayerActivity.LingoHost
) : Runnable {

    override fun run() {
        record.position += 3
        activity.db.save(record)
        activity.lastPosition = record.position
        controller.currentId = record.id
    }
}
