/*
 * Runs one of two deferred actions chosen by kind. Kind 2 pauses the page's video and starts the
 * overlay's guide with tour steps on the toolbar menu and the preset spinner, handing start a
 * ResumePlaybackAction built from the activity and overlay. Any other kind casts arg to a consumer
 * and passes it target.
 */
package androidx.appcompat.app

import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.R
import com.valrolin.lingotube.ResumePlaybackAction
import com.valrolin.lingotube.ToolbarMenuClickAction
import com.valrolin.util.guide.TourStep
import kotlinx.android.synthetic.main.activity_player.*

class h0(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val arg: Any) : Runnable {
    override fun run() {
        when (kind) {
            // The player's first guide: the option menu (opened as its step shows), then the presets.
            2 -> {
                val act = target as PlayerActivity
                val overlay = arg as PlayerActivity.GuideOverlay
                act.webview.loadUrl("javascript:{videoNode.pause()}")
                // Both views come from findCachedViewById with !!, so a missing view throws before
                // the tour starts.
                overlay.guide.start(arrayOf(
                    TourStep(act.findCachedViewById(R.id.toolbarMenu)!!, R.string.guide_options, null).apply {
                        descriptionId = R.string.guide_options_desc
                        onShown = ToolbarMenuClickAction(act)
                    },
                    TourStep(act.findCachedViewById(R.id.spinnerPresets)!!, R.string.guide_presets, null).apply {
                        descriptionId = R.string.guide_presets_desc
                    }
                ), ResumePlaybackAction(act, overlay))
            }
            else -> (arg as com.smaato.sdk.core.util.fi.b).accept(target)
        }
    }
}
