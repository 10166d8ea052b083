/*
 * Logs a fresh anchor in through AccountServer, posts unbind requests so the server adds messages,
 * then opens MessagesActivity and reads the rows from MessagesViewModel.dataObserverable. The list
 * fills on other threads, so each test polls with AccountServer.idle before asserting. One test
 * checks the layout: a date header, then that day's messages, newest first. It then checks that
 * the title bar's last text view clears the unread count on the server. The other checks that the
 * floating date view shows the first header when the list is longer than the screen.
 */
package com.tencent.qshareanchor.message

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.message.model.MessageEntity
import com.tencent.qshareanchor.message.viewmodel.MessagesViewModel
import com.tencent.qshareanchor.setting.AccountServer
import com.tencent.qshareanchor.utils.DateUtil
import com.tencent.qshareanchor.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    /**
     * Reads the anchor's unread count from the server as that anchor; the count sits under data in
     * the answer.
     */
    private fun unread(anchor: AccountServer.Anchor) =
        AccountServer.post("api/v1/saas/qshare/subscribe/qshare/unreadMsgCount", "{}", anchor).get("data").asLong

    @Test
    fun theListIsGroupedByDateAndAllIsMarkedRead() {
        val anchor = AccountServer.login()
        // a second message today: a related account unbound
        AccountServer.post("api/v1/saas/qshare/anchor/app/liftQshareBind", """{"qid":${anchor.id * 100 + 51},"type":1}""", anchor)
        val activity = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity).get(MessagesViewModel::class.java)
        // Three rows are expected: one date header and two messages.
        AccountServer.idle { vm.dataObserverable.size >= 3 }

        // one date header, then that day's messages, newest first
        val items = vm.dataObserverable.toList()
        assertEquals(3, items.size)
        val newest = items[1] as MessageEntity
        assertEquals(DateUtil.getYearMonthDayAndPoint(newest.time), items[0])
        assertEquals("Account unbound", newest.title)
        assertEquals("Welcome", (items[2] as MessageEntity).title)
        // Both messages are still unread before the click.
        assertEquals(2L, unread(anchor))

        // "all read" in the title bar
        val titleBar = activity.findViewById<TitleBar>(R.id.messages_tb)
        (0 until titleBar.childCount).map { titleBar.getChildAt(it) }.filterIsInstance<TextView>().last().performClick()
        // The mark-read request answers asynchronously, so the server is polled until the count
        // reaches zero.
        AccountServer.idle { unread(anchor) == 0L }
        assertEquals(0L, unread(anchor))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongListOpensAtItsFirstDate() {
        val anchor = AccountServer.login()
        // more messages than the screen holds: five related accounts unbound, and the welcome
        for (i in 1..5) AccountServer.post("api/v1/saas/qshare/anchor/app/liftQshareBind", """{"qid":${anchor.id * 100 + 50 + i},"type":1}""", anchor)
        val activity = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity).get(MessagesViewModel::class.java)
        // Seven rows: one date header followed by the six messages of today.
        AccountServer.idle { vm.dataObserverable.size >= 7 }

        // The floating date view must show the same text as the list's first date header.
        assertEquals(vm.dataObserverable[0], activity.findViewById<TextView>(R.id.message_list_date_tv)?.text?.toString())
    }
}
