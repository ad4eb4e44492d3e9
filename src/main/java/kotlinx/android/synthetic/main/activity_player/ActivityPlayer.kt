/*
 * Typed accessors for activity_player views on PlayerActivity. Each read calls findCachedViewById
 * with the view's id and casts the result, so a view of another type, or a missing one, throws at
 * the point of use.
 */
package kotlinx.android.synthetic.main.activity_player

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import com.valrolin.lingotube.PlayerActivity
import com.valrolin.lingotube.R
import com.valrolin.ui.NestedHTML5WebView
import com.valrolin.ui.ToggleImageButton

// The activity_player views the player's files use by name, as the synthetic properties of Kotlin Android Extensions did.
val PlayerActivity.webview get() = findCachedViewById(R.id.webview) as NestedHTML5WebView
val PlayerActivity.optionmenu get() = findCachedViewById(R.id.optionmenu) as LinearLayout
/**
 * The back, forward and refresh buttons are read as AppCompatImageButton; the other toolbar
 * buttons are read as plain ImageButton.
 */
val PlayerActivity.backButton get() = findCachedViewById(R.id.backButton) as AppCompatImageButton
val PlayerActivity.forwardButton get() = findCachedViewById(R.id.forwardButton) as AppCompatImageButton
val PlayerActivity.refreshButton get() = findCachedViewById(R.id.refreshButton) as AppCompatImageButton
val PlayerActivity.toolbarCaptionMode get() = findCachedViewById(R.id.toolbarCaptionMode) as ImageButton
val PlayerActivity.toolbarSpeed get() = findCachedViewById(R.id.toolbarSpeed) as TextView
/**
 * Typed as ToggleImageButton so callers reach its checked state.
 */
val PlayerActivity.toolbarShowCaption get() = findCachedViewById(R.id.toolbarShowCaption) as ToggleImageButton
val PlayerActivity.toolbarPlayMode get() = findCachedViewById(R.id.toolbarPlayMode) as ImageButton
/**
 * The slider is read as a ProgressBar, with its text, its icon and its containing layout read next
 * to it.
 */
val PlayerActivity.slider get() = findCachedViewById(R.id.slider) as ProgressBar
val PlayerActivity.sliderText get() = findCachedViewById(R.id.sliderText) as TextView
val PlayerActivity.sliderIcon get() = findCachedViewById(R.id.sliderIcon) as ImageView
val PlayerActivity.sliderLayout get() = findCachedViewById(R.id.sliderLayout) as LinearLayout
