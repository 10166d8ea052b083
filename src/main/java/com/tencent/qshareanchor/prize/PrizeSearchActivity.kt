/*
 * Searches prize records either by UID or by plan title, lists the matches in a pull-to-refresh
 * list, and lets the user pick records and award them as one batch. The two tabs set
 * viewModel.mSearchType and the search field sets mSearchKey; loadData then has
 * PrizeRecordViewModel fill dataObserverable, which the adapter renders. Each record's select flag
 * holds the selection state: the select-all box, the item clicks, updateSelectCount and submit all
 * read or write that flag on the shared list. initData runs before initView, so the delayed
 * first-tab selection finds "UID" already set and does not start a load.
 */
package com.tencent.qshareanchor.prize

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.base.utils.hideKeyboard
import com.tencent.qshareanchor.databinding.PrizeSearchActivityBinding
import com.tencent.qshareanchor.prize.model.PrizeRecordEntity
import com.tencent.qshareanchor.prize.viewmodel.PrizeRecordViewModel
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The views of prize_search_activity by their ids, as the synthetic import gave them
private val PrizeSearchActivity.back: AppCompatImageView get() = findViewById(R.id.back)
private val PrizeSearchActivity.prize_search_tab: TabLayout get() = findViewById(R.id.prize_search_tab)
private val PrizeSearchActivity.prize_search_et: EditText get() = findViewById(R.id.prize_search_et)
private val PrizeSearchActivity.prize_search_tv: TextView get() = findViewById(R.id.prize_search_tv)
private val PrizeSearchActivity.prize_record_all_ll: ConstraintLayout get() = findViewById(R.id.prize_record_all_ll)
private val PrizeSearchActivity.prize_record_all_cb: CheckBox get() = findViewById(R.id.prize_record_all_cb)
private val PrizeSearchActivity.prize_record_confirm_tv: AppCompatTextView get() = findViewById(R.id.prize_record_confirm_tv)
private val PrizeSearchActivity.prize_search_rv: PullToRefreshRecyclerView get() = findViewById(R.id.prize_search_rv)

class PrizeSearchActivity : BaseActivity(), ItemChildClickPresenter<PrizeRecordEntity>,
    ItemClickPresenter<PrizeRecordEntity>, LoadMorePresenter, RefreshPresenter {

    // These strings are both the tab labels and the tab tags; selectTab compares a tag against
    // index 0 for "UID" and index 1 for "TITLE", so this order decides the search mode.
    private val titles by lazy {
        arrayOf(
            getString(R.string.prize_search_by_uid),
            getString(R.string.prize_search_by_plan)
        )
    }

    // Binds each entry of dataObserverable to prize_record_list_item and sends row and child
    // clicks back to this activity; creating it also creates the lazy viewModel.
    private val adapter by lazy {
        val dataAdapter =
            BindViewAdapter(this, R.layout.prize_record_list_item, viewModel.dataObserverable)
        dataAdapter.setOnItemClickPresenter(this)
        dataAdapter.setOnItemChildClickPresenter(this)
        dataAdapter
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[PrizeRecordViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = DataBindingUtil.setContentView<PrizeSearchActivityBinding>(
            this, R.layout.prize_search_activity
        )
        bind.lifecycleOwner = this
        bind.viewModel = viewModel
        bind.loadmorePresenter = this
        bind.refreshPresenter = this
        bind.adapter = adapter
        bind.prizeSearchRv.updatePullBgColor(resources.getColor(R.color.color_F5F5F5))
        // The header is added above the list rows and scrolls with them.
        val headView: View =
            LayoutInflater.from(this).inflate(R.layout.prize_record_header, null)
        bind.prizeSearchRv.refreshableView.addHeaderView(headView)

        initData()
        initView()
    }

    private fun initData() {
        viewModel.mSearchType = "UID"
    }

    private fun initView() {
        back.click { finish() }
        for (title in titles) {
            val tab = prize_search_tab.newTab()
            val tabRoot = View.inflate(this, R.layout.prize_search_title_tab, null)
            tabRoot.findViewById<TextView>(R.id.tab_title_tv).text = title
            tab.customView = tabRoot
            tab.tag = title
            prize_search_tab.addTab(tab)
        }
        // A zero resource id clears TabLayout's own indicator; the selected tab is marked instead
        // by its bold title and its tab_indicator_iv.
        prize_search_tab.setSelectedTabIndicator(0)
        prize_search_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Routed to selectTab as well, because the first tab is already selected when it is
            // added, so the later select() call on it arrives here rather than in onTabSelected.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                selectTab(tab)
            }

            // Undoes what selectTab applied: plain title, indicator hidden.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    val tabTitleTv = it.findViewById<TextView>(R.id.tab_title_tv)
                    tabTitleTv?.typeface = Typeface.DEFAULT
                }
                tab?.customView?.let {
                    it.findViewById<ImageView>(R.id.tab_indicator_iv)?.visibility = View.GONE
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectTab(tab)
            }
        })
        // Runs after the listener is attached, so selecting tab 0 applies the bold title and
        // indicator to it.
        launch {
            delay(300)
            prize_search_tab.getTabAt(0)?.select()
        }
        prize_search_tv.click { search() }
        // The keyboard's search action and the search button both go through search().
        prize_search_et.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        // Sets every record, including ones that cannot be awarded, to the box's new state; the
        // counter below counts only awardable ones.
        prize_record_all_cb.click {
            viewModel.dataObserverable.forEach { data ->
                data.select = prize_record_all_cb.isChecked
            }
            adapter.notifyDataSetChanged2()
            updateSelectCount()
        }
        prize_record_confirm_tv.click {
            submit()
        }
        prize_record_all_ll.gone()
        prize_search_rv.gone()
    }

    // Counts records that are both selected and pass isAward(); for example, 3 selected of which 2
    // are awardable gives the batch label with "(2)" appended, and 0 gives the bare label.
    private fun updateSelectCount() {
        val selected = viewModel.dataObserverable.filter { it.select && it.isAward() }.size
        prize_record_confirm_tv.text = if (selected == 0)
            CodeUtil.getStringFromResource(R.string.prize_batch_award)
        else
            "${CodeUtil.getStringFromResource(R.string.prize_batch_award)}($selected)"
    }

    // Does nothing while the tab bar is not visible.
    private fun selectTab(tab: TabLayout.Tab?) {
        if (prize_search_tab.visibility != View.VISIBLE) {
            return
        }
        tab?.customView?.let {
            val tabTitleTv = it.findViewById<TextView>(R.id.tab_title_tv)
            tabTitleTv?.typeface = Typeface.DEFAULT_BOLD
        }
        tab?.customView?.let {
            it.findViewById<ImageView>(R.id.tab_indicator_iv)?.visible()
        }
        // Switching mode reloads the first page (more = false) only when a search key already
        // exists; choosing the current mode again returns early, before any reload.
        tab?.tag?.let {
            if (it == titles[0]) {
                if (viewModel.mSearchType == "UID") {
                    return
                }
                viewModel.mSearchType = "UID"
                if (!TextUtils.isEmpty(viewModel.mSearchKey)) {
                    loadData(false)
                }
            } else if (it == titles[1]) {
                if (viewModel.mSearchType == "TITLE") {
                    return
                }
                viewModel.mSearchType = "TITLE"
                if (!TextUtils.isEmpty(viewModel.mSearchKey)) {
                    loadData(false)
                }
            }
        }
    }

    // Flips both the checkbox and the record's flag, then checks select-all only when no record in
    // the list is left unselected.
    override fun onItemClick(root: View, position: Int, data: PrizeRecordEntity) {
        val checkBox = root.findViewById<CheckBox>(R.id.prize_record_cb)
        checkBox.isChecked = !data.select
        data.select = !data.select
        val unSelectCount = viewModel.dataObserverable.filter { !it.select }.size
        prize_record_all_cb.isChecked = unSelectCount == 0
        updateSelectCount()
    }

    // The copy icon carries its text in its view tag; any other child click toggles selection
    // exactly as a row click does.
    override fun onItemChildClick(root: View, position: Int, data: PrizeRecordEntity) {
        if (root.id == R.id.prize_record_copy_iv) {
            copy(root.tag as String)
            TipsToast.showTips(R.string.prize_record_copy_phone)
        } else {
            val checkBox = root.findViewById<CheckBox>(R.id.prize_record_cb)
            checkBox.isChecked = !data.select
            data.select = !data.select

            val unSelectCount = viewModel.dataObserverable.filter { !it.select }.size
            prize_record_all_cb.isChecked = unSelectCount == 0
            updateSelectCount()
        }
    }

    // Resetting mSearchKey keeps later tab switches from reloading results for the old query.
    private fun clearSearch() {
        viewModel.mSearchKey = ""
        viewModel.dataObserverable.clear()
        adapter.notifyDataSetChanged2()
        updateSelectCount()

        prize_record_all_ll.gone()
        prize_search_rv.gone()
    }

    // Empty input clears the current results and hides the list instead of searching.
    private fun search() {
        val searchKey: String = prize_search_et.text.toString()
        if (searchKey.isEmpty()) {
            clearSearch()
            val tips = resources.getString(R.string.prize_search_input_tips)
            TipsToast.showTips(tips)
            return
        }
        hideKeyboard(prize_search_et)
        viewModel.mSearchKey = searchKey
        loadData(false)
    }

    private fun copy(copyStr: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Phone", copyStr)
        clipboard.setPrimaryClip(clipData)
    }

    // Further pages come from the view model; the completion callback in loadData is not attached
    // on this path.
    override fun onLoadMore() {
        viewModel.nextPage()
    }

    // Once the view model finishes loading, the select-all bar and the list are shown only when
    // there is at least one record, and the batch label is recounted.
    override fun loadData(more: Boolean) {
        viewModel.loadData(more) {
            if (viewModel.dataObserverable.size > 0) {
                prize_record_all_ll.visible()
                prize_search_rv.visible()
            } else {
                prize_record_all_ll.gone()
                prize_search_rv.gone()
            }
            updateSelectCount()
        }
    }

    // Collects the recordId of every selected, awardable record; when there are none, only a hint
    // is shown and nothing is sent.
    private fun submit() {
        val ids = ArrayList<String>()
        ids.addAll(viewModel.dataObserverable.filter { it.select && it.isAward()  }.map { it.recordId })
        if (ids.size > 0) {
            viewModel.batchAward(ids, {
                // On success the matching records are set to status 4 in place, and the list and
                // label are refreshed from the local data without a new fetch.
                viewModel.dataObserverable.forEach { data ->
                    if (data.select && data.isAward()) {
                        data.status = 4
                    }
                }
                adapter.notifyDataSetChanged2()
                updateSelectCount()
                // updateCount from the server result fills the number in the success message.
                TipsToast.showSuccessTips(String.format(getString(R.string.prize_award_x_success), it.updateCount))
            }, {
                // The failure callback's value is shown as a warning.
                TipsToast.showWarningTips(it)
            })
        } else {
            TipsToast.showTips(String.format(getString(R.string.prize_award_tips)))
        }
    }

    companion object {
        /**
         * Opens the screen with no extras; the search mode always starts as UID.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, PrizeSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
