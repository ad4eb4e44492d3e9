/*
 * Reports the WebView's vertical touch scrolling to a nested-scrolling parent. A drag starts a
 * nested scroll. Each move first offers its distance to the parent, then lets the WebView scroll
 * from the same event, then reports what the page did and did not take. Lifting or cancelling ends
 * the nested scroll. All nested-scroll state lives in one NestedScrollingChildHelper, and the
 * interface methods forward to it.
 */
package com.valrolin.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

/**
 * An HTML5WebView that passes its vertical drags to a nested-scrolling parent first, so a
 * CoordinatorLayout can scroll or hide its toolbar while the page scrolls.
 */
class NestedHTML5WebView(context: Context, attrs: AttributeSet?) : HTML5WebView(context, attrs), NestedScrollingChild {
    private val helper = NestedScrollingChildHelper(this)
    /**
     * Reused on every move rather than allocated per event; index 1 holds the parent's vertical
     * share.
     */
    private val consumed = IntArray(2)
    private val offset = IntArray(2)
    private var lastY = 0

    init {
        isNestedScrollingEnabled = true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val y = event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: from y 200 to 170, dy is 30.
                var dy = lastY - y
                lastY = y
                // If the parent took 20 of those 30 px, for instance to collapse its toolbar, dy
                // drops to 10.
                if (dispatchNestedPreScroll(0, dy, consumed, offset)) dy -= consumed[1]
                val before = scrollY
                val handled = super.onTouchEvent(event)
                val scrolled = scrollY - before
                // With dy 10 and the page moving 10, nothing is left unconsumed; if the page is
                // already at its end and moves 0, all 10 go back to the parent.
                dispatchNestedScroll(0, scrolled, 0, dy - scrolled, offset)
                return handled
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopNestedScroll()
        }
        return super.onTouchEvent(event)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) { helper.isNestedScrollingEnabled = enabled }
    override fun isNestedScrollingEnabled() = helper.isNestedScrollingEnabled
    override fun startNestedScroll(axes: Int) = helper.startNestedScroll(axes)
    override fun stopNestedScroll() = helper.stopNestedScroll()
    override fun hasNestedScrollingParent() = helper.hasNestedScrollingParent()
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?) =
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?) =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) = helper.dispatchNestedFling(velocityX, velocityY, consumed)
    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) = helper.dispatchNestedPreFling(velocityX, velocityY)
}
