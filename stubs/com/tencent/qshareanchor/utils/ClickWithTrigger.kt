/*
 * Stand-in for the click-throttle View extension that the app's code calls from an outside library
 * (no registry serves it; its callers named it b.a.a.a and clickWithTrigger). Written from the callers:
 * a click listener that drops clicks coming sooner than [time] ms after the last one it let through.
 */
@file:JvmName("ClickWithTriggerKt")

package com.tencent.qshareanchor.utils

import android.view.View
import java.util.WeakHashMap

private const val DEFAULT_TRIGGER_MS = 600L

// The time of each view's last accepted click.
private val lastClicks = WeakHashMap<View, Long>()

@JvmOverloads
fun <T : View> T.clickWithTrigger(time: Long = DEFAULT_TRIGGER_MS, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = lastClicks[this]
        if (last == null || now - last >= time) {
            lastClicks[this] = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}
