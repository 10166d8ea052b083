/*
 * The row is measured from its first child, and the buttons are laid out beyond its right edge.
 * The menu is revealed by scrolling the view's own contents, so scrollX runs from 0 (closed) to
 * menuWidth (fully open), and menuWidth is only known after a layout pass. onInterceptTouchEvent
 * and onTouchEvent share the down, last and dragging fields to tell a drag from a tap. A release
 * starts an OverScroller animation, which computeScroll advances one frame at a time.
 */
package com.tencent.qshareanchor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import kotlin.math.abs

/**
 * A list row whose first child is the content, as wide as the row, and whose other children are
 * menu buttons laid out to its right. Dragging the row left reveals the menu; on release it opens
 * fully when more than half is shown, otherwise it closes. A tap on the content of an open row
 * closes it.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Runs the snap animation; computeScroll reads its position each frame.
     */
    private val scroller = OverScroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Sum of the visible buttons' widths, which is the largest scrollX the row may reach.
     */
    private var menuWidth = 0
    /**
     * Start of the gesture, used to tell a horizontal drag from a vertical one and a tap from a
     * drag.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Previous x; each move scrolls by the difference from it.
     */
    private var lastX = 0f
    private var dragging = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val content = getChildAt(0)
        // This needs MarginLayoutParams, which the layout-params overrides below guarantee.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0)
        val height = content.measuredHeight + paddingTop + paddingBottom
        // For example, content 300 wide with padding 10 on each side under AT_MOST 400 gives 320.
        val width = resolveSize(content.measuredWidth + paddingLeft + paddingRight, widthMeasureSpec)
        // Menu buttons take their own width and the content's height.
        val menuHeightSpec = MeasureSpec.makeMeasureSpec(content.measuredHeight, MeasureSpec.EXACTLY)
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            child.measure(getChildMeasureSpec(widthMeasureSpec, 0, child.layoutParams.width), menuHeightSpec)
        }
        // The buttons do not add to the width, because they lie past the right edge until the row
        // is scrolled.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    /**
     * Children are placed side by side from paddingLeft. For example, with paddingLeft 10, content
     * 320 and buttons 80 and 60, the content spans 10..330, the buttons span 330..410 and
     * 410..470, and menuWidth is 140.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = paddingLeft
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            child.layout(left, paddingTop, left + child.measuredWidth, paddingTop + child.measuredHeight)
            left += child.measuredWidth
            if (i > 0) menuWidth += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
                // A touch during a snap stops the row where it is, so the finger takes over.
                if (!scroller.isFinished) scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // The move must pass the slop and be more horizontal than vertical, so vertical
                // scrolling stays with the parent list.
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // The content of an open row was tapped: close instead of clicking it.
                if (scrollX > 0 && ev.x < width - scrollX) {
                    smoothClose()
                    // Taking the up event keeps the content's click from firing.
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                // Claiming the down lets later moves reach this view when no child took the
                // gesture.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // A leftward move raises scrollX. For example, scrollX 40, lastX 200 and x 170
                // give 70, clamped to 0..menuWidth.
                val target = (scrollX + (lastX - event.x)).toInt().coerceIn(0, menuWidth)
                scrollTo(target, 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (event.actionMasked == MotionEvent.ACTION_UP && !dragging && scrollX > 0 &&
                    abs(event.x - downX) <= touchSlop && event.x < width - scrollX
                ) {
                    smoothClose()
                } else if (dragging || scrollX > 0) {
                    // With menuWidth 140, a scrollX of 71 opens the row and 70 closes it. A cancel
                    // snaps the same way.
                    if (scrollX > menuWidth / 2) smoothExpand() else smoothClose()
                }
                dragging = false
            }
        }
        return true
    }

    fun smoothExpand() {
        scroller.startScroll(scrollX, 0, menuWidth - scrollX, 0)
        invalidate()
    }

    fun smoothClose() {
        scroller.startScroll(scrollX, 0, -scrollX, 0)
        invalidate()
    }

    /**
     * Called while drawing; each frame moves to the scroller's position and redraws until the
     * animation ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, 0)
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        // A recycled row comes back closed.
        scroller.abortAnimation()
        scrollTo(0, 0)
        super.onDetachedFromWindow()
    }

    /**
     * Default params are margin params, so measureChildWithMargins can use them.
     */
    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    /**
     * Other params are refused, so the view group converts them through generateLayoutParams.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
