/*
 * Covers choosing the goods of a plan. The shop screen lists goods from the test server, and goods
 * passed in as already chosen are excluded. Choosing opens a second instance of the same activity
 * as a manager list, whose result flows back to the shop and then out as the shop's own result.
 * The tests also cover the limit of 100 goods and paging when excluded goods thin a page. rows
 * finds list rows by a marker view id.
 */
package com.tencent.qshareanchor.establish

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: choose the goods of a plan (the shop's list, the chosen list in manager mode, the 100 limit). */
@RunWith(RobolectricTestRunner::class)
class AddGoodsTest {

    /**
     * The exclude extra carries goods already in the plan. The wait needs six goods in the view
     * model and at least two rows laid out.
     */
    private fun open(me: PlanServer.Anchor, exclude: ArrayList<LiveGoodsEntity> = arrayListOf()): AddGoodsActivity {
        val activity = Robolectric.buildActivity(AddGoodsActivity::class.java, Intent()
            .putExtra("params_saas_id", 70000001L).putExtra("params_anchor_id", me.id)
            .putExtra("params_exclude_goods", exclude)).setup().get()
        PlanServer.waitFor { activity.viewModel.dataObservable.size == 6 && rows(activity).size >= 2 }
        return activity
    }

    @Test
    fun chosenGoodsGoToTheManagerListAndBackToThePlan() {
        val me = PlanServer.login()
        val shop = open(me)
        // Clicking the two rows marks them selected in the view model.
        rows(shop)[0].performClick()
        rows(shop)[1].performClick()
        val picked = shop.viewModel.dataObservable.filter { it.isSelect }.map { it.spuId }
        assertEquals(2, picked.size)
        // Starts the manager-mode screen, whose intent is captured next.
        shop.findViewById<View>(R.id.tvSure).performClick()

        val managerIntent = shadowOf(shop).nextStartedActivity
        val manager = Robolectric.buildActivity(AddGoodsActivity::class.java, managerIntent).setup().get()
        // The manager screen lists only the two chosen goods.
        assertEquals(2, manager.viewModel.dataObservable.size)
        manager.findViewById<View>(R.id.add_goods_finish_tv).performClick()
        // Hands the manager's result to the shop by hand, as no real activity stack exists.
        shadowOf(shop).receiveResult(managerIntent, shadowOf(manager).resultCode, shadowOf(manager).resultIntent)

        assertTrue(shop.isFinishing)
        val chosen = shadowOf(shop).resultIntent.getParcelableArrayListExtra<LiveGoodsEntity>("selectedGoodsList")!!
        // The same spuIds must come back, in the same order as picked.
        assertEquals(picked, chosen.map { it.spuId })
    }

    @Test
    fun noGoodsBeyondAHundred() {
        val me = PlanServer.login()
        // One hundred goods marked as already selected fill the limit, so any further pick must be
        // refused.
        val chosenBefore = ArrayList((1..100).map { LiveGoodsEntity(100, "", "70000001", it.toLong(), 1, "g$it", isSelect = true) })
        val shop = open(me, chosenBefore)
        rows(shop)[0].performClick()
        assertEquals(shop.getString(R.string.establish_goods_limit_max_tip), lastTip())
        // The refused good stays unselected.
        assertFalse(shop.viewModel.dataObservable[0].isSelect)
    }

    @Test
    fun aPageThinnedByChosenGoodsStillLetsTheNextLoad() {
        val me = PlanServer.login()
        val added = PlanServer.server.addShopGoods(me.id, 100) // 106 goods: pages of 50, 50 and 6
        // One of the added goods is excluded, so one loaded page comes back one short.
        val chosen = LiveGoodsEntity(100, "", "70000001", added[60], 1, "g", isSelect = true)
        val controller = Robolectric.buildActivity(AddGoodsActivity::class.java, Intent()
            .putExtra("params_saas_id", 70000001L).putExtra("params_anchor_id", me.id)
            .putExtra("params_exclude_goods", arrayListOf(chosen))).setup()
        val shop = controller.get()
        PlanServer.waitFor { shop.viewModel.dataObservable.size == 50 }
        shop.onLoadMore()
        // 99 = 50 + (50 - 1): the second page lost the excluded good and was still appended.
        PlanServer.waitFor { shop.viewModel.dataObservable.size == 99 }
        // The state is read before the activity is torn down.
        val state = shop.viewModel.refreshState.value
        controller.pause().stop().destroy()
        assertEquals(-4, state) // more to load, not the end (-1)
    }
}

/** The list rows on screen, top down: the view around each [marker] that takes the row's click. */
fun rows(activity: android.app.Activity, marker: Int = R.id.checkbox): List<View> {
    // Walks the activity's window only, so views shown in dialog windows are not found.
    val found = ArrayList<View>()
    // Depth-first and parent before children, so the result is in view-tree order, which is
    // top-down for a vertical list.
    fun walk(v: View) {
        // Adds the marker's parent as the row. A marker whose parent is not a View is skipped.
        if (v.id == marker && v.parent is View) found.add(v.parent as View)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return found
}
