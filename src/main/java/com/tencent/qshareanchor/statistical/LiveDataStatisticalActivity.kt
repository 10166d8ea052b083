/*
 * Shows one month's live statistics for the anchor. onCreate wires the binding, then showMonth and
 * loadData(false) load the summary and the first page of lives for the month held in year and
 * month. Picking a month in the wheel dialog overwrites those two fields and repeats both calls.
 * startDate and endDate are worked out from year and month on every read, so refresh and load-more
 * always query the month on screen. Tapping a row opens LiveSingleDataStatisticalActivity for that
 * live's plan, PK and anchor ids.
 */
package com.tencent.qshareanchor.statistical

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.databinding.ActivityLiveDataStatisticalBinding
import com.tencent.qshareanchor.statistical.model.LivePlan
import com.tencent.qshareanchor.statistical.viewmodel.StatisticalViewModel
import com.tencent.qshareanchor.utils.DateUtil
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.DateYearMonthPickerWheelDialog
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter

import java.util.Calendar

/**
 * 直播数据: the summary (lives, viewers, likes) and the list of single lives of one month, the
 * current month until another is picked. A live opens its own statistics.
 */
class LiveDataStatisticalActivity : BaseActivity(), RefreshPresenter, LoadMorePresenter {

    companion object {
        fun startIntent(context: Context) {
            context.startActivity(Intent(context, LiveDataStatisticalActivity::class.java))
        }
    }

    private lateinit var binding: ActivityLiveDataStatisticalBinding

    private val viewModel: StatisticalViewModel by lazy {
        ViewModelProvider(this).get(StatisticalViewModel::class.java)
    }

    private val adapter: BindViewAdapter<LivePlan> by lazy {
        // The adapter wraps the view model's obserList, so the rows are whatever the view model's
        // month loading puts in that list.
        BindViewAdapter(this, R.layout.item_live_data_statistical, viewModel.obserList).also {
            it.setOnItemClickListener { position, data, _ ->
                val plan = data[position]
                LiveSingleDataStatisticalActivity.startIntent(this, plan.planId, plan.pkId, plan.anchorId)
            }
        }
    }

    // 当前查看的年月
    private var year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar months start at 0, so 1 is added to keep January as 1; for example, Calendar.MONTH
     * 4 is stored as 5.
     */
    private var month = Calendar.getInstance().get(Calendar.MONTH) + 1

    private val startDate get() = DateUtil.getFirstDayOfMonth(year, month)
    private val endDate get() = DateUtil.getLastDayOfMonth(year, month)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_data_statistical)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.refreshPresenter = this
        binding.loadmorePresenter = this
        binding.adapter = adapter
        binding.staTitleBack.click {
            finish()
        }
        // 选择月份
        binding.statisticalTvSingleLive.click {
            val dialog = DateYearMonthPickerWheelDialog()
            dialog.setDateSelectorListener(object : DateYearMonthPickerWheelDialog.DateSelectorListener {
                // The dialog's parameters have the same names as the activity's fields, so the
                // fields are set through the qualified this.
                override fun onDateSelector(year: Int, month: Int) {
                    this@LiveDataStatisticalActivity.year = year
                    this@LiveDataStatisticalActivity.month = month
                    showMonth()
                    loadData(false)
                }
            })
            dialog.show(supportFragmentManager, DateYearMonthPickerWheelDialog::class.java.simpleName)
        }
        showMonth()
        loadData(false)
    }

    private fun showMonth() {
        // The month is not zero-padded, so month 5 shows as 5 and not 05, followed by the month
        // string.
        binding.statisticalTvSingleLive.text =
            "$year${getString(R.string.years)}$month${getString(R.string.month)}"
    }

    /**
     * isRefresh is passed only to the list load. The summary request is the same for a first load
     * and a refresh.
     */
    override fun loadData(isRefresh: Boolean) {
        // The summary is kept in the view model's summaryData, which the layout shows.
        viewModel.liveDataSummary(viewModel.anchorId, startDate, endDate).observe(this, Observer { })
        viewModel.loadMonthLiveTotal(isRefresh, startDate, endDate)
    }

    override fun onLoadMore() {
        // This asks for the next page of lives within the current startDate to endDate range.
        viewModel.nextMonthLiveTotal(startDate, endDate)
    }
}
