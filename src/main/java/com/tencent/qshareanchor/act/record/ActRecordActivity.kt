/*
 * Shows a paged list of award records for one plan and lets the user tick records and grant their
 * awards in one batch. The plan id arrives through the intent extra that startActivity writes.
 * Three tabs each set the view model's activity type and reload the list. The adapter renders
 * viewModel.dataObserverable directly, so selection lives in each entity's select flag, and every
 * change to it is followed by updateSelectCount to relabel the confirm button. The record total
 * LiveData decides whether the select-all bar and the header count line are shown.
 */
package com.tencent.qshareanchor.act.record

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.record.model.ActRecordEntity
import com.tencent.qshareanchor.act.record.model.ActivityType
import com.tencent.qshareanchor.act.record.viewmodel.ActRecordViewModel
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.isVisible
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.databinding.ActRecordActivityBinding
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.TitleBar
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Serves as the adapter's row and child click handler and as the list's load-more and refresh
 * presenter, all wired in onCreate.
 */
class ActRecordActivity : BaseActivity(), ItemChildClickPresenter<ActRecordEntity>,
    ItemClickPresenter<ActRecordEntity>, LoadMorePresenter, RefreshPresenter {

    /**
     * 获奖记录列表
     */
    private var tvListTitle: TextView? = null

    // The views of act_record_activity, looked up by id.
    private val prize_record_all_ll: ConstraintLayout get() = findViewById(R.id.prize_record_all_ll)
    private val prize_record_all_cb: CheckBox get() = findViewById(R.id.prize_record_all_cb)
    private val prize_record_confirm_tv: AppCompatTextView get() = findViewById(R.id.prize_record_confirm_tv)
    private val prize_record_tab: TabLayout get() = findViewById(R.id.prize_record_tab)
    private val prize_record_tb: TitleBar get() = findViewById(R.id.prize_record_tb)

    /**
     * Each tab's tag is one of these strings, and selectTab matches the tag against them by index,
     * so their order fixes which tab means which activity type.
     */
    private val titles: Array<String> by lazy {
        return@lazy arrayOf(
            getString(R.string.prize_type_rank),
            getString(R.string.prize_type_activity),
            getString(R.string.prize_type_directional)
        )
    }

    /**
     * Reads viewModel.dataObserverable, so first use also creates the view model; rows and their
     * children report clicks back to this activity.
     */
    private val adapter: BindViewAdapter<ActRecordEntity> by lazy {
        return@lazy BindViewAdapter<ActRecordEntity>(
            this,
            R.layout.act_record_list_item,
            viewModel.dataObserverable
        ).apply {
            setOnItemClickPresenter(this@ActRecordActivity)
            setOnItemChildClickPresenter(this@ActRecordActivity)
        }
    }

    private val viewModel: ActRecordViewModel by lazy {
        return@lazy ViewModelProvider(this).get(ActRecordViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActRecordActivityBinding>(
            this,
            R.layout.act_record_activity
        ).apply {
            // Setting the lifecycle owner lets the layout's LiveData bindings follow this
            // activity's lifecycle.
            lifecycleOwner = this@ActRecordActivity
            this@apply.viewModel = this@ActRecordActivity.viewModel
            loadmorePresenter = this@ActRecordActivity
            refreshPresenter = this@ActRecordActivity
            adapter = this@ActRecordActivity.adapter
            this.prizeRecordRv.updatePullBgColor(CodeUtil.getColorFromResource(R.color.color_F5F5F5))
        }

        /**
         * 获奖记录列表
         */
        val view = LayoutInflater.from(this).inflate(R.layout.common_list_text_header, null)
        // The header is added to the list itself, so the count line scrolls with the records.
        binding.prizeRecordRv.refreshableView.addHeaderView(view)
        tvListTitle = view.findViewById(R.id.common_list_text_tv)
        initData()
        initView()
    }

    private fun initData() {
        // Falls back to 0 when the extra is absent; startActivity always writes it.
        viewModel.planId = intent.getLongExtra("planId", 0)
        // Starting on the rank type matches tab 0, so the delayed tab select in initView does not
        // trigger a second load.
        viewModel.activityType = ActivityType.ActivityTypeRank.value
        // For example, a total of 5 on the rank or activity tab shows the select-all bar and the
        // count line, the directional tab hides the bar but keeps the line, and a total of 0 hides
        // both.
        viewModel.recordTotalLiveData.observe(this, Observer {
            if (it > 0) {
                if (viewModel.activityType != ActivityType.ActivityTypeDirectional.value) {
                    prize_record_all_ll.visible()
                } else {
                    prize_record_all_ll.gone()
                }
                tvListTitle?.visible()
                tvListTitle?.text =
                    String.format(getString(R.string.prize_record_amount_x), it)
            } else {
                prize_record_all_ll.gone()
                tvListTitle?.gone()
            }
        })
        loadData(false)
    }

    private fun initView() {
        prize_record_tb.showRight(R.drawable.prize_record_search_icon) {
            ActRecordSearchActivity.startActivity(
                this,
                viewModel.planId,
                viewModel.activityType
            )
        }
        titles.forEach { item ->
            prize_record_tab.newTab().let { tab ->
                val view = View.inflate(this, R.layout.common_title_tab, null)
                view.findViewById<TextView>(R.id.tab_title_tv).text = item
                tab.customView = view
                tab.tag = item
                prize_record_tab.addTab(tab)
            }
        }
        // Resource 0 clears the built-in indicator; each custom tab view carries its own indicator
        // image, shown in selectTab and hidden in onTabUnselected.
        prize_record_tab.setSelectedTabIndicator(0)
        prize_record_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                selectTab(tab)
            }

            // Undoes what selectTab applies: normal weight and hidden indicator.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tab_title_tv)?.apply {
                    typeface = Typeface.DEFAULT
                }
                tab?.customView?.findViewById<ImageView>(R.id.tab_indicator_iv)?.apply {
                    visibility = View.GONE
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectTab(tab)
            }
        })

        // After 300 ms, selecting the first tab routes through the listener to selectTab, which
        // draws its bold style; the type is already rank, so selectTab returns before loading
        // again.
        launch {
            delay(300)
            prize_record_tab.getTabAt(0)?.select()
        }

        // Sets every loaded entity to the box's state, including ones without an award, then
        // redraws all rows.
        prize_record_all_cb.click { checkBox ->
            for (act in viewModel.dataObserverable) act.select = checkBox.isChecked
            adapter.notifyDataSetChanged2()
            updateSelectCount()
        }

        prize_record_confirm_tv.click {
            submit()
        }

        /**
         * 避免先显示后隐藏，体验不好
         * 使用时显示
         */
        prize_record_all_ll.gone()
    }

    private fun selectTab(tab: TabLayout.Tab?) {
        // While the tab bar is hidden, a tab change neither restyles the tab nor changes the type.
        if (!prize_record_tab.isVisible()) return
        tab?.customView?.findViewById<TextView>(R.id.tab_title_tv)?.apply {
            typeface = Typeface.DEFAULT_BOLD
        }
        tab?.customView?.findViewById<ImageView>(R.id.tab_indicator_iv)?.apply {
            visible()
        }

        // Selecting the tab whose type is already active returns after the styling and keeps the
        // loaded list.
        when (tab?.tag) {
            titles[0] -> {
                if (viewModel.activityType == ActivityType.ActivityTypeRank.value) return
                viewModel.activityType = ActivityType.ActivityTypeRank.value
                loadData(false)
            }
            titles[1] -> {
                if (viewModel.activityType == ActivityType.ActivityTypeAct.value) return
                viewModel.activityType = ActivityType.ActivityTypeAct.value
                loadData(false)
            }
            titles[2] -> {
                if (viewModel.activityType == ActivityType.ActivityTypeDirectional.value) return
                viewModel.activityType = ActivityType.ActivityTypeDirectional.value
                loadData(false)
            }
        }
    }

    private fun updateSelectCount() {
        // Only entities that are both selected and awardable count, so 3 such entries give the
        // base label followed by "(3)", and none gives the bare label.
        viewModel.dataObserverable.filter { it.select && it.isAward }
            .let {
                prize_record_confirm_tv.text =
                    if (it.isEmpty())
                        CodeUtil.getStringFromResource(R.string.prize_batch_award)
                    else CodeUtil.getStringFromResource(R.string.prize_batch_award) + "(${it.size})"
            }
    }

    private fun copy(phone: String) {
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData = ClipData.newPlainText("Phone", phone)
        cm.setPrimaryClip(clipData)
    }

    override fun onLoadMore() {
        viewModel.nextPage()
    }

    /**
     * The callback recounts the selection once the view model has loaded, since the entities
     * behind the button label were replaced.
     */
    override fun loadData(isRefresh: Boolean) =
        viewModel.loadData(isRefresh) {
            updateSelectCount()
        }

    override fun onItemClick(view: View, position: Int, item: ActRecordEntity) {
        // Sets the row checkbox from the old flag before flipping the flag, so the box and the
        // entity end up in the same state.
        view.findViewById<CheckBox>(R.id.prize_record_cb).isChecked = !(item?.select ?: false)
        item.select = !item.select
        // Counts all entities, not only awardable ones, so select-all turns on only when every row
        // is ticked; with an empty list the count is 0 and it turns on too.
        val allUnSelect = viewModel.dataObserverable.filter { !it.select }.size
        prize_record_all_cb.isChecked = allUnSelect == 0
        updateSelectCount()
    }

    override fun onItemChildClick(view: View, position: Int, item: ActRecordEntity) {
        if (view.id == R.id.prize_record_copy_iv) {
            // The copy icon's tag must hold the phone number as a String, or this cast throws.
            val phone = view.tag as String
            copy(phone)
            TipsToast.showTips(R.string.prize_record_copy_phone)
        } else {
            // Any other child click toggles selection the same way onItemClick does.
            view.findViewById<CheckBox>(R.id.prize_record_cb).isChecked = !(item?.select ?: false)
            item.select = !item.select
            val allUnSelect = viewModel.dataObserverable.filter { !it.select }.size
            prize_record_all_cb.isChecked = allUnSelect == 0
            updateSelectCount()
        }
    }

    private fun submit() {
        val recordIds = ArrayList<String>()
        viewModel.dataObserverable
            .filter { it.select && it.isAward }
            .let {
                recordIds.addAll(it.map { it.recordId })
            }
        // recordIds holds only the selected awardable entries, the same set that updateSelectCount
        // counts.
        if (recordIds.size > 0) {

            viewModel.batchAward(recordIds, {
                // On success the same entries are set to status 4 locally and redrawn, so the list
                // changes without a reload; the toast shows the update count that the response
                // reports.
                viewModel.dataObserverable.forEach {
                    if (it.select && it.isAward)
                        it.status = 4
                }
                adapter.notifyDataSetChanged2()
                updateSelectCount()
                TipsToast.showSuccessTips(
                    String.format(
                        getString(R.string.prize_award_x_success),
                        it.updateCount
                    )
                )
            }, {
                // On failure, the failure callback's value goes straight to the warning toast.
                TipsToast.showWarningTips(it)
            })

        } else {
            // Shown when nothing awardable is selected, and no request is sent.
            val tips = getString(R.string.prize_award_tips)
            TipsToast.showWarningTips(String.format(tips))
        }
    }

    companion object {
        fun startActivity(context: Context, planId: Long) {
            val intent = Intent(context, ActRecordActivity::class.java)
            // initData reads this "planId" key.
            intent.putExtra("planId", planId)
            context.startActivity(intent)
        }
    }
}
