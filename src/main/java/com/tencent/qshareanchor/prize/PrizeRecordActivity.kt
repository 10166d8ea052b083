/*
 * Shows a paged list of prize records that can be filtered by live session and by activity type,
 * selected row by row or all at once, and awarded in a batch. The data-bound list reads its rows
 * from the view model's dataObserverable. The activity serves as the adapter's item and child
 * click presenter and as the list's refresh and load-more presenter. Each row's select flag holds
 * the selection state: the click handlers, select-all and submit read or change it, and
 * updateSelectCount rebuilds the confirm button label after each change.
 */
package com.tencent.qshareanchor.prize

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.databinding.PrizeRecordActivityBinding
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.prize.fragment.LiveSelectorFragment
import com.tencent.qshareanchor.prize.fragment.PrizeTypeFragment
import com.tencent.qshareanchor.prize.model.PrizeRecordEntity
import com.tencent.qshareanchor.prize.viewmodel.PrizeRecordViewModel
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.TitleBar
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter

/**
 *  title : 中奖名单
 */
class PrizeRecordActivity: BaseActivity(), ItemChildClickPresenter<PrizeRecordEntity>, ItemClickPresenter<PrizeRecordEntity>, LoadMorePresenter, RefreshPresenter {

    /**
     * Built lazily on first use in onCreate from viewModel's list, so the adapter and the view
     * model share one row collection.
     */
    private val adapter: BindViewAdapter<PrizeRecordEntity> by lazy {
        val adapter = BindViewAdapter<PrizeRecordEntity>(this, R.layout.prize_record_list_item, viewModel.dataObserverable)
        adapter.setOnItemClickPresenter(this@PrizeRecordActivity)
        adapter.setOnItemChildClickPresenter(this@PrizeRecordActivity)
        adapter
    }

    /**
     * One type picker is kept for the activity's life, so its callback is reassigned on every
     * show.
     */
    private val typeFragment: PrizeTypeFragment by lazy { PrizeTypeFragment() }

    /**
     * Scoped to this activity through ViewModelProvider, so the filters and loaded rows belong to
     * this screen.
     */
    private val viewModel: PrizeRecordViewModel by lazy {
        ViewModelProvider(this).get(PrizeRecordViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<PrizeRecordActivityBinding>(this, R.layout.prize_record_activity)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.loadmorePresenter = this
        binding.refreshPresenter = this
        binding.adapter = adapter
        binding.prizeRecordRv.updatePullBgColor(resources.getColor(R.color.color_F5F5F5))
        binding.prizeRecordRv.getRefreshableView().addHeaderView(LayoutInflater.from(this).inflate(R.layout.prize_record_header, null))
        // The first load is not a pull-to-refresh, so initData passes false.
        initData()
        initView()
    }

    private fun initData() {
        loadData(false)
    }

    private fun initView() {
        findViewById<TitleBar>(R.id.prize_record_tb).showRight(R.drawable.prize_record_search_icon) {
            //搜索
            PrizeSearchActivity.startActivity(this@PrizeRecordActivity)
        }
        findViewById<LinearLayout>(R.id.prize_filter_live_ll).click {
            showLiveSelector()
        }
        findViewById<LinearLayout>(R.id.prize_filter_type_ll).click {
            showTypeSelector()
        }
        //全选当前页的
        findViewById<CheckBox>(R.id.prize_record_all_cb).click { view ->
            viewModel.dataObserverable.forEach {
                it.select = view.isChecked
            }
            adapter.notifyDataSetChanged2()
            updateSelectCount()
        }
        //批量发奖
        findViewById<AppCompatTextView>(R.id.prize_record_confirm_tv).click {
            submit()
        }

    }

    /**
     * 更新已选中的，排除已领取的
     */
    private fun updateSelectCount() {
        // Only rows that are selected and pass isAward() count. For example, five selected rows
        // where two fail isAward() give 3, and the button reads the batch-award text followed by
        // "(3)". A count of zero shows the plain text.
        val count = viewModel.dataObserverable.filter { it.select && it.isAward() }.size
        findViewById<AppCompatTextView>(R.id.prize_record_confirm_tv).text = if (count==0) CodeUtil.getStringFromResource(R.string.prize_batch_award) else CodeUtil.getStringFromResource(R.string.prize_batch_award) + "($count)"
    }

    /**
     * 展示直播选择
     */
    private fun showLiveSelector() {
        // A new picker is built each time, seeded with the anchor id and the current plan id.
        val liveSelected = LiveSelectorFragment(LoginManager.loginData.anchorId, viewModel.mPlanId)
        liveSelected.mCall ={ t ->
            if (t!=null) {
                findViewById<TextView>(R.id.prize_filter_live_tv).text = t.title
                viewModel.mPlanId = t.planId
                loadData(false)
            }
        }
        liveSelected.show(supportFragmentManager, LiveSelectorFragment::class.java.simpleName)
    }

    /**
     * 选择类型
     */
    private fun showTypeSelector() {
        typeFragment.mCall ={ type, text ->
            findViewById<TextView>(R.id.prize_filter_type_tv).text = text
            viewModel.mActivityType = type!!
            loadData(false)
        }
        typeFragment.show(supportFragmentManager, PrizeTypeFragment::class.java.simpleName)
    }

    /**
     * 复制手机号
     */
    private fun copy(copyStr: String) {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("Phone", copyStr)
        cmb.setPrimaryClip(mClipData)
    }

    /**
     * 加载更多
     */
    override fun onLoadMore() {
        // No callback is passed here, so the confirm label is not recomputed when the next page
        // arrives.
        viewModel.nextPage()
    }

    /**
     * 加载首页
     */
    override fun loadData(isRefresh: Boolean) {
        // The view model calls back when the load is done, and the confirm label is then recounted
        // for the new rows.
        viewModel.loadData(isRefresh) {
            updateSelectCount()
        }
    }

    override fun onItemClick(v: View, position: Int, item: PrizeRecordEntity) {
        // The row checkbox is set to the negated flag before the flag flips, so both end up equal.
        v.findViewById<CheckBox>(R.id.prize_record_cb).isChecked = !item.select
        item.select = !item.select
        // The header checkbox is checked only when no row is unselected, and an empty list also
        // gives 0, which checks it.
        val count = viewModel.dataObserverable.filter { !it.select }.size
        findViewById<CheckBox>(R.id.prize_record_all_cb).isChecked = count==0
        updateSelectCount()
    }

    override fun onItemChildClick(v: View, position: Int, item: PrizeRecordEntity) {
        // The copy icon copies the String stored in the view's tag and shows a toast. Any other
        // child click toggles selection exactly like a row click.
        if (v.id == R.id.prize_record_copy_iv) {
            copy((v.tag as String))
            TipsToast.showTips(R.string.prize_record_copy_phone)
        } else {
            v.findViewById<CheckBox>(R.id.prize_record_cb).isChecked = !item.select
            item.select = !item.select
            val count = viewModel.dataObserverable.filter { !it.select }.size
            findViewById<CheckBox>(R.id.prize_record_all_cb).isChecked = count==0
            updateSelectCount()
        }

    }

    /**
     * 批量发奖
     */
    private fun submit() {
        // Collects the record ids with the same select-and-isAward() filter that updateSelectCount
        // uses.
        val listId = ArrayList<String>()
        viewModel.dataObserverable.filter { it.select && it.isAward()}.forEach {
            listId.add(it.recordId)
        }
        if (listId.size>0) {
            // On success the same rows get status 4 locally rather than being reloaded, then they
            // are redrawn and recounted, and the toast shows updateCount from the result. On
            // failure the message is shown as a warning.
            viewModel.batchAward(listId, {
                viewModel.dataObserverable.forEach { t->
                    if (t.select && t.isAward()) {
                        t.status = 4
                    }
                }
                adapter.notifyDataSetChanged2()
                updateSelectCount()
                TipsToast.showSuccessTips(String.format(getString(R.string.prize_award_x_success),it.updateCount))
            }){
                TipsToast.showWarningTips(it)
            }
        } else {
            // When no eligible row is selected, no request is sent and a hint is shown instead.
            TipsToast.showWarningTips(String.format(getString(R.string.prize_award_tips)))
        }

    }


    companion object {
        /**
         * Starts the screen with no extras, so the filters begin from the view model's initial
         * values.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, PrizeRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

}
