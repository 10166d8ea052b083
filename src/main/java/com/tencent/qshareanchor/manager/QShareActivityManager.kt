/*
 * Holds activities in insertion order; top() returns the most recently pushed, or null if none.
 */
package com.tencent.qshareanchor.manager

import android.app.Activity

object QShareActivityManager {
    private val tasks = mutableListOf<Activity>()

    fun push(activity: Activity) {
        tasks.add(activity)
    }

    fun pop(activity: Activity) {
        tasks.remove(activity)
    }

    fun top(): Activity? {
        return tasks.lastOrNull()
    }

    fun all(): List<Activity> {
        // This is the live backing list, not a copy.
        return tasks
    }

    fun clear(callback: (() -> Unit)? = null) {
        tasks.iterator().let {
            while (it.hasNext()) {
                val activity = it.next()
                // Removing each activity before finishing it empties the list, then the callback
                // runs.
                it.remove()
                activity.finish()
            }
        }
        callback?.invoke()
    }
}
