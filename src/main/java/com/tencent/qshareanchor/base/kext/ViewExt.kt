/*
 * Extension functions that bind click handlers, change margins and size through layout params,
 * animate width and height, and switch visibility. Each animate function posts to the view's
 * queue, reads the current size, and runs a ValueAnimator. On every frame it calls width, height
 * or widthAndHeight, which write the layout params back so the view lays itself out again. When
 * the view has no layout params yet, the size setters first create MATCH_PARENT by WRAP_CONTENT
 * params.
 */
package com.tencent.qshareanchor.base.kext

import android.animation.Animator
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * view操作的拓展函数
 */
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { block(it as T) }

fun View.longClick(action: (View) -> Boolean) {
    setOnLongClickListener {
        action(it)
    }
}

/**
 * Integer.MAX_VALUE marks a side to leave unchanged, so margin(topMargin = 8) changes only the top
 * margin; the view's params must already be MarginLayoutParams or the cast throws.
 */
fun View.margin(
        leftMargin: Int = Integer.MAX_VALUE,
        topMargin: Int = Integer.MAX_VALUE,
        rightMargin: Int = Integer.MAX_VALUE,
        bottomMargin: Int = Integer.MAX_VALUE
): View {
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    if (leftMargin != Integer.MAX_VALUE) layoutParams.leftMargin = leftMargin
    if (topMargin != Integer.MAX_VALUE) layoutParams.topMargin = topMargin
    if (rightMargin != Integer.MAX_VALUE) layoutParams.rightMargin = rightMargin
    if (bottomMargin != Integer.MAX_VALUE) layoutParams.bottomMargin = bottomMargin
    // Assigning layoutParams again makes the view request a new layout so the margin changes take
    // effect.
    this.layoutParams = layoutParams
    return this
}

/**
 * The start width is read inside post, on a later UI-thread message, not at call time.
 */
fun View.animateWidth(targetValue: Int, duration: Long = 400, listener: Animator.AnimatorListener? = null, action: ((Float) -> Unit)? = null) {
    post {
        ValueAnimator.ofInt(width, targetValue)
                .apply {
                    addUpdateListener {
                        width(it.animatedValue as Int)
                        // The animated fraction runs from 0 to 1 over the duration and is passed
                        // to action on every frame.
                        action?.invoke(it.animatedFraction)
                    }
                    if (listener != null) addListener(listener)
                    this.duration = duration
                }
                .run {
                    start()
                }
    }
}

/**
 * Works like animateWidth, but reads and sets the height.
 */
fun View.animateHeight(targetValue: Int, duration: Long = 400, listener: Animator.AnimatorListener? = null, action: ((Float) -> Unit)? = null) {
    post {
        ValueAnimator.ofInt(height, targetValue)
                .apply {
                    addUpdateListener {
                        height(it.animatedValue as Int)
                        action?.invoke(it.animatedFraction)
                    }
                    if (listener != null) addListener(listener)
                    this.duration = duration
                }
                .run {
                    start()
                }
    }
}

/**
 * Returns the view so calls can chain; if no params exist, the new MATCH_PARENT by WRAP_CONTENT
 * params get their width overwritten.
 */
fun View.width(width: Int) = this.apply {
    (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
        this.width = width
    }.run {
        layoutParams = this
    }
}

fun View.height(height: Int) = this.apply {
    (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
        this.height = height
    }.run {
        layoutParams = this
    }
}

/**
 * Only the width drives the animator; the height comes from the same fraction through
 * IntEvaluator, so from 100 to 300 at fraction 0.5 it is 200.
 */
fun View.animateWidthAndHeight(targetWidth: Int, targetHeight: Int, duration: Long = 400, listener: Animator.AnimatorListener? = null, action: ((Float) -> Unit)? = null) {
    post {
        // Captured once so every frame counts from the original height, not from the height
        // already changed by earlier frames.
        val startHeight = height
        val evaluator = IntEvaluator()
        ValueAnimator.ofInt(width, targetWidth)
                .apply {
                    addUpdateListener {
                        val curWidth = it.animatedValue as Int
                        val curHeight = evaluator.evaluate(it.animatedFraction, startHeight, targetHeight)
                        widthAndHeight(curWidth, curHeight)
                        action?.invoke(it.animatedFraction)
                    }
                    if (listener != null) addListener(listener)
                    this.duration = duration
                }
                .run {
                    start()
                }
    }
}

fun View.widthAndHeight(width: Int, height: Int) = this.apply {
    (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
        this.width = width
        this.height = height
    }.run {
        layoutParams = this
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isGone(): Boolean = visibility == View.GONE

fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isInvisible(): Boolean = visibility == View.INVISIBLE

/**
 * INVISIBLE counts as not gone, so it turns into GONE; only GONE turns into VISIBLE.
 */
fun View.toggleVisibility() {
    visibility = if (isGone()) View.VISIBLE else View.GONE
}
