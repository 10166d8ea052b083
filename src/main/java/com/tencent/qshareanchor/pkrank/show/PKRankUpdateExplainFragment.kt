/*
 * Shows a fixed explanation page over the ranking. It inflates its layout and binds the shared
 * PKRankShowViewModel to it, so any view-model fields the layout reads are shown. It pops itself
 * through removeSelf when the title bar's back button is tapped.
 */
package com.tencent.qshareanchor.pkrank.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.databinding.PkRankUpdateExplainFragmentBinding
import com.tencent.qshareanchor.widget.TitleBar

/**
 * Explains how the live ranking is updated; opened from the tips icon beside the update time.
 */
class PKRankUpdateExplainFragment : PKRankSubFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pk_rank_update_explain_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<PkRankUpdateExplainFragmentBinding>(view)?.let {
            it.viewModel = viewModel
            // Using the view lifecycle owner stops bound LiveData from touching views after this
            // page's view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }
        view.findViewById<TitleBar>(R.id.pk_rank_update_explain_title).setBackClickListener {
            removeSelf()
        }
    }

    companion object {
        fun newInstance(): PKRankUpdateExplainFragment {
            return PKRankUpdateExplainFragment()
        }
    }
}
