package com.valrolin.util.guide

import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import com.valrolin.lingotube.R

class TourStep(
    val targetView: View,
    @StringRes val titleId: Int,
    val gravity: Int?
) {
    @StringRes
    var descriptionId: Int? = null
    var delayMillis: Long? = null
    var onShown: (() -> Unit)? = null

    /**
     * Shorthand for an image target: titled with the double_tap string, leaving the tooltip's own
     * gravity unchanged.
     */
    constructor(view: ImageView) : this(
        targetView = view,
        titleId = R.string.double_tap,
        gravity = null
    )
}
