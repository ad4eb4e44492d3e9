/*
 * Runs one of two deferred tasks picked by kind, casting first and second to that task's types, so
 * a mismatched pair throws ClassCastException in run: kind 0 starts an intent, and any other kind
 * offers choices for a download in a player.
 */
package com.smaato.sdk.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.valrolin.data.Download
import com.valrolin.lingotube.CharacterArrayClickListener
import com.valrolin.lingotube.DialogChoiceListener
import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.R
import com.valrolin.lingotube.TaskConfirmClickListener

class UtilTaskRunnable(
	val first: Any,
	val kind: Int,
	val second: Any
) : Runnable {

	override fun run() {
		when (kind) {
			0 -> startActivityIfHandled(first as Context, second as Intent)
			else -> offerDownloadChoices(first as Download, second as PlayerActivity)
		}
	}

	private fun startActivityIfHandled(context: Context, intent: Intent) {
		if (h.a(context, intent)) {
			// Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
			// context such as an Application, or it throws.
			if (context !is Activity) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}
			context.startActivity(intent)
		}
	}

	private fun offerDownloadChoices(download: Download, ac: PlayerActivity) {
		// A null file, or one missing on disk, skips the dialog and goes straight to the language
		// picker.
		if (download.file?.exists() == true) {
			val dialog = AlertDialog.Builder(ac)
			dialog.setMessage(R.string.media_exists)
			dialog.setPositiveButton(R.string.subtitle, TaskConfirmClickListener(download, ac))
			dialog.setNeutralButton(R.string.again, DialogChoiceListener(download, ac, 0))
			dialog.setNegativeButton(android.R.string.cancel, CharacterArrayClickListener())
			dialog.create().show()
		} else {
			ac.showLanguagePicker(download)
		}
	}
}
