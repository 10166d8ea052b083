/*
 * Logs in on AccountServer and opens the goods screen. It waits through idle until the view model
 * lists six goods, then checks the first title and the price shown in the second row.
 */
package com.tencent.qshareanchor.usercenter

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.setting.AccountServer
import com.tencent.qshareanchor.setting.AccountServer.idle
import com.tencent.qshareanchor.usercenter.goodslist.GoodsListActivity
import com.tencent.qshareanchor.usercenter.goodslist.GoodsListViewModel
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoodsListTest {

    @Test
    fun theShopsGoodsAreListedWithTheirPrices() {
        AccountServer.login()
        val activity = Robolectric.buildActivity(GoodsListActivity::class.java).setup().get()
        val goods = ViewModelProvider(activity).get(GoodsListViewModel::class.java).goodsList
        idle { goods.size == 6 }

        assertEquals(6, goods.size)
        assertEquals("Hydrating face cream 50ml", goods[0].title)
        // The list sits inside a pull-to-refresh wrapper; its refreshableView is the RecyclerView.
        val rv = activity.findViewById<PullToRefreshRecyclerView>(R.id.goods_list_rv).refreshableView as RecyclerView
        // A fixed measure and layout make the RecyclerView bind its rows at a known size, so the
        // holder at layout position 1 exists.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // prices are kept in cents: 12900 shows as 129.0
        assertEquals("129.0", rv.findViewHolderForLayoutPosition(1)!!.itemView.findViewById<TextView>(R.id.goods_price_tv).text.toString())
    }
}
