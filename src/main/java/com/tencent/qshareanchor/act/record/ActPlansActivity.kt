/*
 * Shows the list of the anchor's reward plans through a shared ActPlansViewModel. The activity
 * hands the binding the view model, its own load-more and refresh presenters, and an adapter over
 * the view model's dataObserverable list. The date and type filters only write their choice into
 * the view model (currentYear and currentMonth, or activityType) and then call loadData(false), so
 * every request is built from the view model's current filter state.
 */
package com.tencent.qshareanchor.act.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.record.fragment.ActTypeFragment
import com.tencent.qshareanchor.act.record.model.ActPlanEntity
import com.tencent.qshareanchor.act.record.viewmodel.ActPlansViewModel
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.databinding.ActPlansActivityBinding
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.DateYearMonthPickerWheelDialog
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter

/**
 * 发奖记录: the anchor's plans that gave rewards, filtered by month and activity type. A plan opens
 * its award records (ActRecordActivity); the title bar's search finds plans by title.
 */
class ActPlansActivity : BaseActivity(), ItemClickPresenter<ActPlanEntity>, LoadMorePresenter,
    RefreshPresenter {

    /**
     * startActivity passes no extras; the screen starts with whatever filter defaults the view
     * model holds.
     */
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ActPlansActivity::class.java))
        }
    }

    private lateinit var binding: ActPlansActivityBinding

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so the filters and the list
     * stay the same across configuration changes. The search screen gets its own separate
     * instance.
     */
    private val viewModel: ActPlansViewModel by lazy {
        ViewModelProvider(this).get(ActPlansViewModel::class.java)
    }

    /**
     * The adapter is first read in onCreate, which also creates the view model. It shares
     * dataObserverable with the view model, so changes to the view model's list reach the rows,
     * and it sends taps to onItemClick.
     */
    private val adapter: BindViewAdapter<ActPlanEntity> by lazy {
        BindViewAdapter(this, R.layout.act_plans_list_item, viewModel.dataObserverable).also {
            it.setOnItemClickPresenter(this)
        }
    }

    /**
     * The type fragment is created only once and reused on every tap; its call callback is set
     * again before each show.
     */
    private val typeFragment: ActTypeFragment by lazy { ActTypeFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView, which reads its views; reading the
        // lateinit field earlier throws.
        binding = DataBindingUtil.setContentView(this, R.layout.act_plans_activity)
        // Setting a lifecycle owner lets LiveData used in the layout update while this activity is
        // active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.loadmorePresenter = this
        binding.refreshPresenter = this
        binding.adapter = adapter
        binding.prizePlanRv.updatePullBgColor(CodeUtil.getColorFromResource(R.color.color_F5F5F5))
        initView()
        // The first load uses the view model's default filters, with isRefresh false.
        loadData(false)
    }

    private fun initView() {
        binding.prizePlanTb.showRight(R.drawable.prize_record_search_icon) {
            ActPlansSearchActivity.startActivity(this)
        }
        // 按月份筛选
        binding.prizeFilterDateLl.click {
            val dialog = DateYearMonthPickerWheelDialog()
            dialog.setDateSelectorListener(object : DateYearMonthPickerWheelDialog.DateSelectorListener {
                override fun onDateSelector(year: Int, month: Int) {
                    // The month is shown as the picker gives it, for example 3 rather than 03,
                    // with the localized year and month words after each number.
                    binding.prizeFilterDateTv.text =
                        "$year${getString(R.string.years)}$month${getString(R.string.month)}"
                    // Both fields are set before loadData, so the request uses the new month.
                    viewModel.currentYear = year
                    viewModel.currentMonth = month
                    loadData(false)
                }
            })
            dialog.show(supportFragmentManager, DateYearMonthPickerWheelDialog::class.java.simpleName)
        }
        // 按活动类型筛选
        binding.prizeFilterTypeLl.click {
            // The callback captures this activity. It updates the label first, then the view
            // model's filter, then reloads.
            typeFragment.call = { actType, typeTitle ->
                binding.prizeFilterTypeTv.text = typeTitle
                viewModel.activityType = actType
                loadData(false)
            }
            typeFragment.show(supportFragmentManager, ActTypeFragment::class.java.simpleName)
        }
    }

    /**
     * The next page is fetched with the same filters; the view model tracks the page.
     */
    override fun onLoadMore() {
        viewModel.nextPage()
    }

    /**
     * This handles both the refresh presenter's calls and filter changes, which always pass false.
     */
    override fun loadData(isRefresh: Boolean) {
        viewModel.loadData(isRefresh)
    }

    override fun onItemClick(view: View, position: Int, item: ActPlanEntity) {
        // Only the plan id is passed; the record screen loads the details itself.
        ActRecordActivity.startActivity(this, item.planId)
    }
}
