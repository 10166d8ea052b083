package com.tencent.qshareanchor.pkrank.show

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.base.BaseFragment

/**
 * Base of the pages PKRankShowFragment stacks over the ranking in the container's
 * sub_fragment_container (each added to the back stack as "PKRankSubFragment"). They read the
 * same activity-scoped PKRankShowViewModel as the ranking.
 */
open class PKRankSubFragment : BaseFragment() {

    val viewModel: PKRankShowViewModel by lazy {
        ViewModelProvider(activity ?: this).get(PKRankShowViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page lies over the ranking, so its root takes the touches meant for the list below.
        view.isClickable = true
    }

    /**
     * Goes back to the page below by popping this page's entry from the container's back stack.
     */
    fun removeSelf() {
        parentFragment?.childFragmentManager?.popBackStack()
    }
}
