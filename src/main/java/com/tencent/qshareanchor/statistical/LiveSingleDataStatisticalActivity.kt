/*
 * Shows the statistics of one live plan, opened through startIntent with its plan, PK and anchor
 * ids. onCreate reads those ids, fills the view model's three item lists from
 * StatisticalRepository once, and binds each list to a three-column grid. loadData then fetches
 * the detail for planId and the selected account qid and fills the header. When the live had a PK,
 * initPkRank shows the ranking block, loads category 1 and switches categories on tab taps, and
 * the view model's showPkRankType decides which tab looks selected. Picking an account in
 * QShareCodeSelectorDialog updates qid and reloads the detail.
 */
package com.tencent.qshareanchor.statistical

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.databinding.ActivitySingleStatisticalBinding
import com.tencent.qshareanchor.statistical.adapter.HoursRankingAdapter
import com.tencent.qshareanchor.statistical.data.StatisticalRepository
import com.tencent.qshareanchor.statistical.dialog.QShareCodeSelectorDialog
import com.tencent.qshareanchor.statistical.model.SingLivePlanDetailModel
import com.tencent.qshareanchor.statistical.viewmodel.StatisticalViewModel
import com.tencent.qshareanchor.utils.DateUtil
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter

/**
 * 单场直播数据: the figures of one live (summary, live statistics, playback), for all the related
 * accounts or the one picked, and the final PK ranking when the live had a PK activity.
 */
class LiveSingleDataStatisticalActivity : BaseActivity(), RefreshPresenter {

    companion object {
        private const val PARAMS_PLAN_ID = "params_plan_id"
        private const val PARAMS_PK_ID = "params_pk_id"
        private const val PARAMS_ANCHOR_ID = "params_anchor_id"

        /**
         * All three ids travel as strings. A missing extra is read back as an empty string, which
         * for pkId means no PK section.
         */
        fun startIntent(context: Context, planId: String, pkId: String, anchorId: String) {
            val intent = Intent(context, LiveSingleDataStatisticalActivity::class.java)
            intent.putExtra(PARAMS_PLAN_ID, planId)
            intent.putExtra(PARAMS_PK_ID, pkId)
            intent.putExtra(PARAMS_ANCHOR_ID, anchorId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivitySingleStatisticalBinding

    private val viewModel: StatisticalViewModel by lazy {
        ViewModelProvider(this).get(StatisticalViewModel::class.java)
    }

    private val pkRankAdapter: HoursRankingAdapter by lazy { HoursRankingAdapter(ArrayList(), this) }

    private var planId = ""
    private var pkId = ""
    private var anchorId = ""

    // 当前选择的直享号, "" 为全部
    private var qid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_single_statistical)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.refreshPresenter = this
        planId = intent.getStringExtra(PARAMS_PLAN_ID) ?: ""
        pkId = intent.getStringExtra(PARAMS_PK_ID) ?: ""
        anchorId = intent.getStringExtra(PARAMS_ANCHOR_ID) ?: ""

        // The view model fills in the numbers of these items in this order.
        if (viewModel.liveDataTotalList.isEmpty()) {
            // Checking the total list first stops a view model that survives a configuration
            // change from getting the same items a second time.
            viewModel.liveDataTotalList.addAll(StatisticalRepository.INSTANCE.liveDataAll)
            viewModel.liveDataList.addAll(StatisticalRepository.INSTANCE.liveData)
            viewModel.playbacDatalList.addAll(StatisticalRepository.INSTANCE.playbackData)
        }
        binding.staSingTotalList.layoutManager = GridLayoutManager(this, 3)
        binding.staSingLiveList.layoutManager = GridLayoutManager(this, 3)
        binding.staSingPlaybackList.layoutManager = GridLayoutManager(this, 3)
        // The three adapters use the same item layout and are given the view model's own lists, so
        // the values the view model writes into those items are what the grids show.
        binding.liveTotalAdapter = BindViewAdapter(this, R.layout.item_live_single_sta, viewModel.liveDataTotalList)
        binding.liveAdapter = BindViewAdapter(this, R.layout.item_live_single_sta, viewModel.liveDataList)
        binding.playbackAdapter = BindViewAdapter(this, R.layout.item_live_single_sta, viewModel.playbacDatalList)

        // 选择直享号
        binding.staAllQCode.click { showQCodeSelector() }
        binding.staAllQCodeIv.click { showQCodeSelector() }

        initPkRank()
        loadData(false)
    }

    /**
     * An empty pkId and "0" both mean no PK activity; for example, a live opened with pkId "0"
     * hides the whole ranking block.
     */
    private fun hasPk() = pkId.isNotEmpty() && pkId != "0"

    private fun initPkRank() {
        if (!hasPk()) {
            binding.staSingPk.gone()
            return
        }
        binding.staSingPk.visible()
        binding.staSingPkList.layoutManager = LinearLayoutManager(this)
        binding.staSingPkList.adapter = pkRankAdapter
        // 人气榜 / 涨粉榜 / 互动榜
        binding.staSentiment.click { viewModel.getPKRankData(pkId, 1, anchorId) }
        // Each tap requests that category's ranking again rather than reusing an earlier result.
        binding.staPowder.click { viewModel.getPKRankData(pkId, 2, anchorId) }
        binding.staInteractive.click { viewModel.getPKRankData(pkId, 3, anchorId) }
        viewModel.showPkRankList.observe(this, Observer {
            // The rows are copied into a new ArrayList, so the adapter never holds the list object
            // that the LiveData emitted.
            pkRankAdapter.setNewData(ArrayList(it))
        })
        // Tab selection and the subscript badge follow the type the view model reports, not the
        // tab that was tapped. Any value other than 1 to 3 clears all three tabs.
        viewModel.showPkRankType.observe(this, Observer { type ->
            binding.staSentiment.isSelected = type == 1
            binding.staPowder.isSelected = type == 2
            binding.staInteractive.isSelected = type == 3
            if (type == 1) binding.staSentimentSubscript.visible() else binding.staSentimentSubscript.gone()
            if (type == 2) binding.staPowderSubscript.visible() else binding.staPowderSubscript.gone()
            if (type == 3) binding.staInteractiveSubscript.visible() else binding.staInteractiveSubscript.gone()
        })
        // Category 1 is requested first, so it is the first ranking shown when the page opens.
        viewModel.getPKRankData(pkId, 1, anchorId)
    }

    private fun showQCodeSelector() {
        val dialog = QShareCodeSelectorDialog(planId, qid)
        dialog.setMCall { model ->
            qid = model.qid
            // An empty qid from the dialog means all accounts and shows the all-accounts label;
            // any other qid shows the chosen account's nickname.
            binding.staAllQCode.text =
                if (model.qid.isEmpty()) getString(R.string.statistical_all_q_code) else model.nickname
            // Only the detail is reloaded here; the PK ranking is not requested again for the new
            // account.
            loadData(false)
        }
        dialog.show(supportFragmentManager, QShareCodeSelectorDialog::class.java.simpleName)
    }

    private fun showDetail(model: SingLivePlanDetailModel) {
        binding.staSingHeader.setUrl(model.cover)
        binding.staSingLiveName.text = model.title
        binding.staSingLiveTime.text = model.liveStartTime
        binding.staSingLiveTimeLength.text = DateUtil.formatDuring(model.liveTime)
    }

    /**
     * Each call observes the LiveData that singLivePlanDetail returns and redraws the header with
     * every detail it emits. An empty qid asks for all accounts.
     */
    override fun loadData(isRefresh: Boolean) {
        viewModel.singLivePlanDetail(planId, qid).observe(this, Observer {
            showDetail(it)
        })
    }
}
