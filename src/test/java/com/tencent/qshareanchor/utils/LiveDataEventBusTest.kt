package com.tencent.qshareanchor.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An event reaches the screens observing its name, stopped ones too, but not a screen that starts observing later. */
@RunWith(RobolectricTestRunner::class)
class LiveDataEventBusTest {

    @Test
    fun onlyEventsSentAfterObservingArrive() {
        // a screen stopped under another one hears it too
        val early = Robolectric.buildActivity(AppCompatActivity::class.java).setup().pause().stop().get()
        val earlyEvents = mutableListOf<Any?>()
        LiveDataEventBus.with("finish").observe(early, Observer { earlyEvents += it })

        LiveDataEventBus.with("finish").setValue("")

        val late = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val lateEvents = mutableListOf<Any?>()
        LiveDataEventBus.with("finish").observe(late, Observer { lateEvents += it })
        assertEquals(listOf<Any?>(""), earlyEvents)
        assertEquals(emptyList<Any?>(), lateEvents)
    }
}
