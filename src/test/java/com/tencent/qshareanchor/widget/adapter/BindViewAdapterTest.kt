/*
 * Checks that BindViewAdapter passes changes of its ObservableAdapterList on as RecyclerView
 * notifications. An observer logs each range callback as "kind start+count", and one removal
 * followed by one append must give exactly three entries, in order.
 */
package com.tencent.qshareanchor.widget.adapter

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A BindViewAdapter follows its ObservableAdapterList: each change reaches the list as the matching notification. */
@RunWith(RobolectricTestRunner::class)
class BindViewAdapterTest {

    @Test
    fun listChangesBecomeAdapterNotifications() {
        val list = ObservableAdapterList<String>()
        list.setNewData(listOf("a", "b", "c", "d"))
        // Layout id 0 and null are enough here: no view holder is created, and only the
        // notifications and itemCount are read.
        val adapter = BindViewAdapter(RuntimeEnvironment.getApplication(), 0, list, null)
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "removed $positionStart+$itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { events += "changed $positionStart+$itemCount" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "inserted $positionStart+$itemCount" }
        })

        // One removal also refreshes the rows after it, whose bound positions moved.
        list.removeAt(1)
        list.add("e")

        // The list starts as a b c d. removeAt(1) drops b (removed 1+1). c and d move to positions
        // 1 and 2 (changed 1+2). e goes after the three items left (inserted 3+1), giving four
        // items.
        assertEquals(listOf("removed 1+1", "changed 1+2", "inserted 3+1"), events)
        assertEquals(4, adapter.itemCount)
    }
}
