/*
 * Lets the user search group activities by ID or by title and return the chosen one to the calling
 * screen. The caller starts it for a result with a plan id and a type, and initData copies both
 * into GroupActViewModel with a default search type of "UID". Pressing the search button or the
 * keyboard's search action stores the typed key in the view model, loads results and reveals the
 * tab row. Switching tabs changes searchType and reloads if a key is set. Clicking a row sends it
 * back as the "data" extra with RESULT_OK.
 */
package com.tencent.qshareanchor.act.group

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.group.model.GroupActEntity
import com.tencent.qshareanchor.act.group.viewmodel.GroupActViewModel
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.base.utils.hideKeyboard
import com.tencent.qshareanchor.databinding.GroupactSearchActivityBinding
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupActSearchActivity : BaseActivity(), ItemClickPresenter<GroupActEntity>,
    LoadMorePresenter, RefreshPresenter {
    companion object {
        /**
         * Callers should match this code in onActivityResult to pick up the selected activity.
         */
        const val REQUEST_CODE_SELECT_ACT = 1201
        fun startActivity(context: Activity, planId: Long, type: Int) {
            val intent = Intent(context, GroupActSearchActivity::class.java)
            intent.putExtra("planId", planId)
            intent.putExtra("type", type)
            context.startActivityForResult(intent, REQUEST_CODE_SELECT_ACT)
        }
    }

    /**
     * The titles also serve as tab tags, and selectTab compares tags with these entries, so index
     * 0 must stay the ID (UID) search and index 1 the title search.
     */
    private val titles by lazy {
        arrayOf(getString(R.string.groupact_search_by_id), getString(R.string.groupact_search_by_title))
    }
    private val viewModel by lazy {
        ViewModelProvider(this).get(GroupActViewModel::class.java)
    }
    /**
     * Rows come straight from viewModel.dataObserverable, so clearing that list and notifying the
     * adapter is how the screen is emptied.
     */
    private val adapter by lazy {
        val adapter = BindViewAdapter<GroupActEntity>(this, R.layout.groupact_list_item, viewModel.dataObserverable)
        adapter.setOnItemClickPresenter(this)
        adapter
    }
    private var tvListTitle: TextView? = null

    // The views of groupact_search_activity, looked up by id.
    private val back: AppCompatImageView get() = findViewById(R.id.back)
    /**
     * Each getter calls findViewById on every access, so these work only after setContentView in
     * onCreate.
     */
    private val groupact_search_et: EditText get() = findViewById(R.id.groupact_search_et)
    private val groupact_search_rv: PullToRefreshRecyclerView get() = findViewById(R.id.groupact_search_rv)
    private val groupact_search_tab: TabLayout get() = findViewById(R.id.groupact_search_tab)
    private val groupact_search_tv: TextView get() = findViewById(R.id.groupact_search_tv)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<GroupactSearchActivityBinding>(
            this, R.layout.groupact_search_activity
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.loadmorePresenter = this
        binding.refreshPresenter = this
        binding.adapter = adapter
        binding.groupactSearchRv.updatePullBgColor(CodeUtil.getColorFromResource(R.color.color_F5F5F5))

        // The header sits above the results inside the refreshable list and shows a fixed hint
        // text.
        val header = LayoutInflater.from(this).inflate(R.layout.common_list_text_header, null)
        binding.groupactSearchRv.refreshableView.addHeaderView(header)
        tvListTitle = header.findViewById(R.id.common_list_text_tv)
        tvListTitle?.setText(R.string.groupact_tips)

        // initData runs before initView, so searchType is already "UID" when tab callbacks start
        // firing.
        initData()
        initView()
    }

    private  fun initData() {
        // With the extras missing, type falls back to 1 and planId to 0.
        viewModel.type = intent.getIntExtra("type", 1)
        viewModel.planId = intent.getLongExtra("planId", 0)
        viewModel.searchType = "UID"
    }

    private fun initView() {
        back.click {
            finish()
        }
        for (title in titles) {
            val tab: TabLayout.Tab = groupact_search_tab.newTab()
            val tabView: View = View.inflate(this, R.layout.common_title_tab, null)
            tabView.findViewById<TextView>(R.id.tab_title_tv).text = title
            tab.customView = tabView
            tab.tag = title
            groupact_search_tab.addTab(tab)
        }
        // Passing 0 clears the built-in indicator drawable, because each tab shows its own
        // tab_indicator_iv image instead.
        groupact_search_tab.setSelectedTabIndicator(0)
        groupact_search_tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Reselecting goes through selectTab too, and selectTab returns early when the search
            // type is unchanged, so no reload happens.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                selectTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.findViewById<TextView>(R.id.tab_title_tv)?.typeface = Typeface.DEFAULT
                tab?.customView?.findViewById<ImageView>(R.id.tab_indicator_iv)?.visibility = View.GONE
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectTab(tab)
            }

        })
        // Select the first tab once the layout has settled
        launch {
            // selectTab ignores this selection while the tab row is hidden, and the row stays
            // hidden until the first search.
            delay(300)
            groupact_search_tab.getTabAt(0)?.select()
        }
        groupact_search_tv.click {
            search()
        }
        // Only IME_ACTION_SEARCH is consumed, and other editor actions return false so default
        // handling continues.
        groupact_search_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Both the list and the tabs start hidden; search shows the tabs, and loadData's callback
        // shows the list.
        groupact_search_rv.gone()
        groupact_search_tab.gone()
    }

    private fun selectTab(tab: TabLayout.Tab?) {
        // This guard means tab events do nothing until search has made the tab row visible.
        if (groupact_search_tab.visibility != View.VISIBLE) {
            return
        }
        tab?.customView?.findViewById<TextView>(R.id.tab_title_tv)?.typeface = Typeface.DEFAULT_BOLD
        tab?.customView?.findViewById<ImageView>(R.id.tab_indicator_iv)?.visible()
        // For example, in UID mode with key "123", tapping the title tab sets "TITLE" and calls
        // loadData(false). Tapping the ID tab afterwards switches back to "UID" and reloads again.
        if (tab?.tag == titles[0]) {
            if (viewModel.searchType == "UID") {
                return
            }
            viewModel.searchType = "UID"
            if (!TextUtils.isEmpty(viewModel.searchKey)) {
                loadData(false)
            }
        } else if (tab?.tag == titles[1]) {
            if (viewModel.searchType == "TITLE") {
                return
            }
            viewModel.searchType = "TITLE"
            if (!TextUtils.isEmpty(viewModel.searchKey)) {
                loadData(false)
            }
        }
    }

    /**
     * This resets the key and rows so that later tab switches will not reload, then hides the list
     * and tabs.
     */
    private fun clearSearch() {
        viewModel.searchKey = ""
        viewModel.dataObserverable.clear()
        adapter.notifyDataSetChanged2()
        groupact_search_rv.gone()
        groupact_search_tab.gone()
        viewModel.showSuccess()
    }

    private fun search() {
        val searchKey = groupact_search_et.text.toString()
        // The text is not trimmed, so a lone space counts as a key. Only a truly empty field
        // clears earlier results and shows the input hint.
        if (searchKey.isEmpty()) {
            clearSearch()
            TipsToast.showTips(resources.getString(R.string.groupact_search_input_tips))
            return
        }
        hideKeyboard(groupact_search_et)
        viewModel.searchKey = searchKey
        loadData(false)
        // The tabs are revealed after the load is requested, and from then on selectTab responds
        // to tab changes.
        groupact_search_tab.visible()
    }

    override fun onLoadMore() {
        viewModel.nextPage()
    }

    /**
     * The callback runs after the view model's load and shows the list only if at least one row
     * arrived, otherwise it hides it.
     */
    override fun loadData(clear: Boolean) {
        viewModel.loadData(clear) {
            if (viewModel.dataObserverable.size > 0) {
                groupact_search_rv.visible()
            } else {
                groupact_search_rv.gone()
            }
        }
    }

    override fun onItemClick(view: View, position: Int, data: GroupActEntity) {
        val intent = Intent()
        // putExtra with an object only compiles if GroupActEntity is Serializable or Parcelable,
        // and the caller reads it back under the key "data".
        intent.putExtra("data", data)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
