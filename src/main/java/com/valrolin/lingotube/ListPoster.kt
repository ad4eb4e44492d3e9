/*
 * When called with a choice, builds one label per downloadList entry and posts a
 * DownloadDialogTask carrying them to the activity's handler.
 */
package com.valrolin.lingotube

internal class ListPoster(
    private val activity: PlayerActivity,
) : (Int) -> Unit {

    override operator fun invoke(which: Int) {
        // -1 means nothing was chosen, so no dialog is posted.
        if(which != -1) {
            val titles = activity.downloadList.map {
                // For example, an "mp4" entry titled Intro gives the video label followed by
                // "(Intro)". Any other type gets the audio label, and a null title adds nothing.
                val labelId = if(it.type == "mp4") R.string.video else R.string.audio
                activity.getString(labelId) + if(it.title == null) {
                    ""
                } else {
                    "(${it.title})"
                }
            }.toTypedArray()
            /* hand the labels over to the UI thread */
            activity.handler.post(DownloadDialogTask(
                activity, titles))
        }
    }
}
