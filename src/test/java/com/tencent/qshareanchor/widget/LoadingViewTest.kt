/*
 * Tests LoadingView through the binding helpers: bindLoadingViewRefresh makes it follow the view
 * model's pageState, and bindOnErrorListener receives its retry clicks. The content is an ordinary
 * child added to the LoadingView, and the state views are looked up by id inside it. After each
 * state is set, the main looper is idled before the checks, so changes posted to it have run.
 */
package com.tencent.qshareanchor.widget

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.utils.binding.bindLoadingViewRefresh
import com.tencent.qshareanchor.utils.binding.bindOnErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A LoadingView bound to a view model shows one state view at a time, and its retry button reloads. */
@RunWith(RobolectricTestRunner::class)
class LoadingViewTest {

    @Test
    fun pageStatesSwitchTheShownViewAndRetryReloads() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val loadingView = LoadingView(activity)
        val content = TextView(activity)
        loadingView.addView(content)
        // -1 is MATCH_PARENT, for both width and height.
        activity.setContentView(loadingView, FrameLayout.LayoutParams(-1, -1))
        val viewModel = BaseViewModel()
        val reloads = mutableListOf<Boolean>()
        bindLoadingViewRefresh(loadingView, viewModel)
        bindOnErrorListener(loadingView) { reloads += it }

        viewModel.pageState.value = PageState.Empty()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, content.visibility)
        // Empty hides the content child and shows the no-data text.
        assertEquals(View.VISIBLE, loadingView.findViewById<View>(R.id.loading_no_data_tv).visibility)

        viewModel.pageState.value = PageState.NoNetWork()
        ShadowLooper.idleMainLooper()
        loadingView.findViewById<View>(R.id.loading_network_error_refresh_btn).performClick()
        // One retry click calls the listener once, with false.
        assertEquals(listOf(false), reloads)

        viewModel.pageState.value = PageState.Content()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, content.visibility)
        // Content shows the child again and hides the network-error view that NoNetWork left.
        assertEquals(View.GONE, loadingView.findViewById<View>(R.id.common_loadingv_network_error_root).visibility)
    }
}
