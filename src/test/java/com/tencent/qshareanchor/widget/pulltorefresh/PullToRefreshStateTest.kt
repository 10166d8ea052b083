/*
 * Tests a PullToRefreshRecyclerView wired up with the binding helpers.
 * bindPullToRefreshRecyclerViewAdapter gives it an empty adapter and the two presenters, and
 * bindPullToRecyclerViewRefresh makes it follow the view model's refreshState. A pull calls the
 * refresh presenter and starts the header. Each refreshState value takes effect once the main
 * looper has been idled.
 */
package com.tencent.qshareanchor.widget.pulltorefresh

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.utils.binding.bindPullToRecyclerViewRefresh
import com.tencent.qshareanchor.utils.binding.bindPullToRefreshRecyclerViewAdapter
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import com.tencent.qshareanchor.widget.pulltorefresh.config.PullToRefreshConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * A list bound to a view model: pulling down asks the presenter for a refresh, and the view model's
 * refresh states end it or mark the list as fully loaded.
 */
@RunWith(RobolectricTestRunner::class)
class PullToRefreshStateTest {

    @Test
    fun refreshStatesDriveHeaderAndFooter() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = PullToRefreshRecyclerView(activity)
        activity.setContentView(view, FrameLayout.LayoutParams(-1, -1))
        val loads = mutableListOf<Boolean>()
        val viewModel = BaseViewModel()
        // An empty list with layout id 0 is enough, since only the header and footer are checked.
        // The refresh presenter logs the Boolean it receives; the load-more presenter does
        // nothing.
        bindPullToRefreshRecyclerViewAdapter(view, BindViewAdapter(activity, 0, ObservableAdapterList<String>(), null),
            RefreshPresenter { loads += it }, LoadMorePresenter { })
        bindPullToRecyclerViewRefresh(view, viewModel)

        view.pullDownToRefresh()
        // pullDownToRefresh calls the refresh presenter once, with true.
        assertEquals(listOf(true), loads)
        assertTrue(view.isHeaderRefreshing)

        // -3: the refresh failed; -1: no more pages, so the footer shows the end label.
        viewModel.refreshState.value = -3
        ShadowLooper.idleMainLooper()
        // After -3 the header is no longer refreshing.
        assertFalse(view.isHeaderRefreshing)
        viewModel.refreshState.value = -1
        ShadowLooper.idleMainLooper()
        // After -1 the footer is in its load-over state, and its status text is
        // pull_up_loading_finish.
        assertTrue(view.isFooterLoadOver)
        assertEquals(activity.getString(R.string.pull_up_loading_finish),
            view.findViewById<TextView>(R.id.pull_up_loading_status_tv).text.toString())
    }
}
