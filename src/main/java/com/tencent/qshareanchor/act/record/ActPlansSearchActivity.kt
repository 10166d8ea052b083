/*
 * Searches reward plans by title with its own ActPlansViewModel instance. The list stays hidden
 * until a non-empty search. search() stores the typed text as the view model's searchKey and
 * reloads, so paging and refresh reuse that key. An empty query clears the key and the list, and
 * shows a tip instead.
 */
package com.tencent.qshareanchor.act.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.record.model.ActPlanEntity
import com.tencent.qshareanchor.act.record.viewmodel.ActPlansViewModel
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.base.utils.hideKeyboard
import com.tencent.qshareanchor.databinding.ActPlansSearchActivityBinding
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter

/**
 * 搜索发奖计划: finds the anchor's rewarded plans by title; a plan opens its award records.
 */
class ActPlansSearchActivity : BaseActivity(), ItemClickPresenter<ActPlanEntity>, LoadMorePresenter,
    RefreshPresenter {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ActPlansSearchActivity::class.java))
        }
    }

    private lateinit var binding: ActPlansSearchActivityBinding

    /**
     * This instance is scoped to this activity and is separate from the one in ActPlansActivity,
     * so filters set there do not apply here.
     */
    private val viewModel: ActPlansViewModel by lazy {
        ViewModelProvider(this).get(ActPlansViewModel::class.java)
    }

    /**
     * The rows use the same item layout as the plan list, and taps go to onItemClick.
     */
    private val adapter: BindViewAdapter<ActPlanEntity> by lazy {
        BindViewAdapter(this, R.layout.act_plans_list_item, viewModel.dataObserverable).also {
            it.setOnItemClickPresenter(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_plans_search_activity)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.loadmorePresenter = this
        binding.refreshPresenter = this
        binding.adapter = adapter
        binding.prizePlanRv.updatePullBgColor(CodeUtil.getColorFromResource(R.color.color_F5F5F5))

        // Back simply finishes the activity; the search state is not kept.
        binding.back.click {
            finish()
        }
        binding.prizeSearchTv.click {
            search()
        }
        // Returning true for the keyboard's search action consumes it. Any other action returns
        // false, so the default handling still runs.
        binding.prizeSearchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            false
        }
        // Nothing is listed until a search is made.
        binding.prizePlanRv.gone()
    }

    /**
     * Only an empty string counts as empty; text made only of spaces is searched as it stands.
     */
    private fun search() {
        val searchKeyStr = binding.prizeSearchEt.text.toString()
        if (searchKeyStr.isEmpty()) {
            viewModel.searchKey = ""
            // Clearing the shared list also empties the adapter, so old results do not show up
            // again when the list is made visible.
            viewModel.dataObserverable.clear()
            binding.prizePlanRv.gone()
            TipsToast.showTips(resources.getString(R.string.prize_search_input_tips))
        } else {
            // The keyboard is hidden before the request so the results are not covered.
            hideKeyboard(binding.prizeSearchEt)
            // searchKey must be set before loadData; a later onLoadMore or refresh reuses the
            // stored key, not the field's current text.
            viewModel.searchKey = searchKeyStr
            binding.prizePlanRv.visible()
            loadData(false)
        }
    }

    /**
     * Later pages use the last submitted searchKey, even if the field has been edited since.
     */
    override fun onLoadMore() {
        viewModel.nextPage()
    }

    override fun loadData(isRefresh: Boolean) {
        viewModel.loadData(isRefresh)
    }

    override fun onItemClick(view: View, position: Int, item: ActPlanEntity) {
        ActRecordActivity.startActivity(this, item.planId)
    }
}
