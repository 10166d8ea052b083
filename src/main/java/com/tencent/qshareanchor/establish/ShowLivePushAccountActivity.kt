/*
 * Pages through the accounts a plan is pushed to. onCreate reads the plan id, binds the layout to
 * a CreateLiveViewModel whose showAccountData list feeds the adapter, and asks for page 1. Refresh
 * asks for page 1 again, and load-more asks for the page after the last one received. Each query
 * observes the LiveData the view model returns, which carries the total shown above the list.
 */
package com.tencent.qshareanchor.establish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.databinding.ActivityShowLivePushAccountBinding
import com.tencent.qshareanchor.establish.model.LivePushAccountData
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter

/**
 * The QShare accounts an existing plan is pushed to, paged. Opened from the edit screen of a plan,
 * where the audience can no longer be changed.
 */
class ShowLivePushAccountActivity : BaseActivity(), RefreshPresenter, LoadMorePresenter {

    private val viewModel by lazy {
        ViewModelProvider(this).get(CreateLiveViewModel::class.java)
    }
    private lateinit var binding: ActivityShowLivePushAccountBinding
    /**
     * Stays 0 when the activity was started without the plan id extra.
     */
    private var planId = 0L
    // 已加载的页
    private var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        planId = intent.getLongExtra(PARAMS_PLAN_ID, 0)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_live_push_account)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.refreshPresenter = this
        binding.loadmorePresenter = this
        // The adapter shows the view model's showAccountData, so new pages appear when the view
        // model changes that list, not through this activity.
        binding.adapter = BindViewAdapter<LivePushAccountData>(this, R.layout.item_live_associated_account, viewModel.showAccountData)
        binding.liveShowLivePushAccount.setCenterTxt(R.string.show_live_push_account_title)
        loadData(false)
    }

    override fun loadData(isRefresh: Boolean) {
        // isRefresh is passed on as the silent flag; the first load in onCreate passes false.
        query(1, isRefresh)
    }

    override fun onLoadMore() {
        // For example, after page 2 has answered, load-more asks for page 3, and it always does so
        // silently.
        query(pageIndex + 1, true)
    }

    // The list is filled by the view model; the total it emits is shown above the list
    private fun query(page: Int, silent: Boolean) {
        viewModel.queryLivePushAccount(planId, PAGE_SIZE, page, silent).observe(this) {
            // pageIndex moves only when the returned data emits, so a load-more that never emits
            // requests the same page next time.
            pageIndex = page
            binding.editLiveAccountNumber.text = String.format(getString(R.string.establish_live_member_tip), it)
        }
    }

    companion object {
        private const val PARAMS_PLAN_ID = "params_plan_id"
        private const val PAGE_SIZE = 20

        fun startIntent(context: Context, planId: Long) {
            val intent = Intent(context, ShowLivePushAccountActivity::class.java)
            intent.putExtra(PARAMS_PLAN_ID, planId)
            context.startActivity(intent)
        }
    }
}
