package com.tencent.qshareanchor.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * App-wide events by name (for example "finish", which closes every login screen after a login).
 * Each name has one live data. An observer only receives values set after it started observing,
 * so an event sent earlier does not reach a screen opened later; it receives them until its owner is
 * destroyed, so a screen stopped under another hears them too.
 */
object LiveDataEventBus {

    private val bus = HashMap<String, EventLiveData>()

    @Synchronized
    fun with(key: String): MutableLiveData<Any> = bus.getOrPut(key) { EventLiveData() }

    private class EventLiveData : MutableLiveData<Any>() {
        // Counts the values set so far; an observer skips every value counted before it came.
        private var version = 0

        override fun setValue(value: Any?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Any>) {
            val start = version
            val events = Observer<Any> { if (version > start) observer.onChanged(it) }
            observeForever(events)
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) removeObserver(events) })
        }
    }
}
