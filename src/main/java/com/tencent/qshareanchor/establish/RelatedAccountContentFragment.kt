/*
 * Shows accounts from RelatedAccountViewModel in a pull-to-refresh list and lets the user pick
 * them one at a time, by visible page, or all at once through a three-state check box, then hands
 * the picks back to the host activity. onCreate seeds the view model from the argument bundle,
 * onCreateView binds the adapter to the view model's observable row list, and onViewCreated sets
 * up the check boxes and starts the first load unless the fragment is in search mode. Selection
 * lives in two places: each row's isSelect flag and the view model's all-select, default and
 * exclude lists. The click handlers keep the two in step and then refresh the confirm label
 * through updateSelectCount. onClickConfirm packs the view model's lists into a result Intent and
 * finishes the activity.
 */
package com.tencent.qshareanchor.establish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseFragment
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.databinding.RelatedAccountContentFragmentBinding
import com.tencent.qshareanchor.establish.account.RelatedAccountSearchActivity
import com.tencent.qshareanchor.establish.account.RelatedAccountViewModel
import com.tencent.qshareanchor.establish.model.RestablishUserInfo
import com.tencent.qshareanchor.model.UserInfo
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.ThreeCheckBox
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView

/**
 * Only the two listeners travel through the constructor. Every other input goes in the arguments
 * bundle, so build instances through newInstances. The system re-creates it without listeners.
 */
class RelatedAccountContentFragment(
    val onConfirmClickListener: (() -> Unit)? = null,
    val onStateChangeListener: ((Boolean, List<Int>, List<Int>, List<UserInfo>, List<UserInfo>) -> Unit)? = null
) : BaseFragment(), ItemChildClickPresenter<RestablishUserInfo>,
    ItemClickPresenter<RestablishUserInfo>, LoadMorePresenter, RefreshPresenter {

    companion object {
        private val PARAMS_DEFAULT_MEMBER = "params_default_member"
        private val PARAMS_SELECT_ALL = "params_select_all"
        private val PARAMS_EXCLUDE_MEMBER = "params_exclude_member"
        private val PARAMS_QID_GROUP = "params_qid_group"
        private val PARAMS_EXCLUDE_GROUP = "params_exclude_group"
        private val PARAMS_ANCHOR_ID = "params_anchor_id"
        /**
         * When this flag is true, the all check box is hidden and no initial load runs.
         */
        private val PARAMS_IS_SEARCH = "params_loading"
        /**
         * Passed as the result code to setResult in onClickConfirm.
         */
        val CREATE_LIVE_REQUEST_Q_MEMBER = 34343

        /**
         * Every list defaults to empty and both flags to false. A caller that passes only anchorId
         * gets a fragment with nothing preselected, select-all off and search mode off.
         */
        fun newInstances(
            anchorId: String,
            defaultUser: ArrayList<UserInfo> = arrayListOf(),
            selectAll: Boolean = false,
            excludeUser: ArrayList<UserInfo> = arrayListOf(),
            qidGroup: ArrayList<Int> = arrayListOf(),
            excludeGroup: ArrayList<Int> = arrayListOf(),
            isSearch: Boolean = false,
            onConfirmClickListener: (() -> Unit)? = null,
            onStateChangeListener: ((Boolean, List<Int>, List<Int>, List<UserInfo>, List<UserInfo>) -> Unit)? = null
        ): RelatedAccountContentFragment {
            val fragment = RelatedAccountContentFragment(
                onConfirmClickListener,
                onStateChangeListener
            )
            // The argument bundle survives the system re-creating the fragment, which the
            // constructor listeners do not.
            fragment.arguments = Bundle().apply {
                putString(PARAMS_ANCHOR_ID, anchorId)
                putParcelableArrayList(PARAMS_DEFAULT_MEMBER, defaultUser)
                putBoolean(PARAMS_SELECT_ALL, selectAll)
                putBoolean(PARAMS_IS_SEARCH, isSearch)
                putParcelableArrayList(PARAMS_EXCLUDE_MEMBER, excludeUser)
                putIntegerArrayList(PARAMS_QID_GROUP, qidGroup)
                putIntegerArrayList(PARAMS_EXCLUDE_GROUP, excludeGroup)
            }
            return fragment
        }
    }

    /**
     * Scoped to this fragment and created on first access, which happens in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(RelatedAccountViewModel::class.java) }

    private lateinit var adapter: BindViewAdapter<RestablishUserInfo>

    /**
     * Kept so each tap on the page check box can remove the previous scroll listener before adding
     * a new one. Without that, listeners would pile up on the recycler view.
     */
    private var pageScrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<RelatedAccountContentFragmentBinding>(inflater, R.layout.related_account_content_fragment, container, false)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.refreshPresenter = this
        binding.loadmorePresenter = this
        // The adapter renders the view model's own observable list, so the rows it draws are the
        // same objects whose isSelect flags the click handlers change.
        adapter = BindViewAdapter(context!!, R.layout.related_account_list_item, viewModel.dataObserverable)
        adapter.setOnItemChildClickPresenter(this)
        adapter.setOnItemClickPresenter(this)
        binding.adapter = adapter
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing anchor id falls back to "0".
        viewModel.anchorId = arguments?.getString(PARAMS_ANCHOR_ID) ?: "0"
        val defaultMember = arguments?.getParcelableArrayList<UserInfo>(PARAMS_DEFAULT_MEMBER)
            ?: java.util.ArrayList()
        val selectAll = arguments?.getBoolean(PARAMS_SELECT_ALL) ?: false
        val excludeMember = arguments?.getParcelableArrayList<UserInfo>(PARAMS_EXCLUDE_MEMBER) ?: ArrayList<UserInfo>()
        val qidGroup = arguments?.getIntegerArrayList(PARAMS_QID_GROUP) ?: ArrayList<Int>()
        val excludeGroup = arguments?.getIntegerArrayList(PARAMS_EXCLUDE_GROUP) ?: ArrayList<Int>()
        // This must run before initView, which reads defaultUser, excludeUser and isAllSelect()
        // from the view model.
        viewModel.updateManager(selectAll, qidGroup, excludeGroup, defaultMember, excludeMember)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // With three default users the label reads the confirm string followed by "(3)". With none
        // it is the plain confirm string.
        requireView().findViewById<AppCompatTextView>(R.id.relatedConfirmTv).text =
            if (viewModel.defaultUser != null) {
                if (viewModel.defaultUser.size != 0) {
                    CodeUtil.getStringFromResource(R.string.confirm) + "(${viewModel.defaultUser.size})"
                } else {
                    CodeUtil.getStringFromResource(R.string.confirm)
                }
            } else {
                CodeUtil.getStringFromResource(R.string.confirm)
            }
        // In search mode no rows are loaded here. They arrive through loadDataBySearch or a
        // refresh instead.
        if (arguments?.getBoolean(PARAMS_IS_SEARCH, false) == true) {
            requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).gone()
        } else {
            loadData(false)
        }
        // The all check box is indeterminate when everything is selected but some users are
        // excluded, checked when everything is selected with no exclusions, and unchecked
        // otherwise.
        if (viewModel.isAllSelect()) {
            if (viewModel.excludeUser.size > 0) {
                requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).indeterminate()
            } else {
                requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).checked()
            }
        } else {
            requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).unChecked()
        }
        requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).click { onClickAllSelect(it as ThreeCheckBox) }

        // Select or unselect the items visible on the current page
        requireView().findViewById<CheckBox>(R.id.relatedPageCb).click {
            val cb = it as CheckBox
            val recyclerView = requireView().findViewById<PullToRefreshRecyclerView>(R.id.recycleView)
            val pullRefresh = recyclerView.refreshableView
            val layoutManager = pullRefresh.layoutManager as LinearLayoutManager
            // This first visible position is captured at tap time, and the scroll listener below
            // compares against it.
            var first = layoutManager.findFirstVisibleItemPosition()
            val totalHeaderSize = pullRefresh.headerViewsCount
            val totalFooterSize = pullRefresh.footerViewsCount
            val last = layoutManager.findLastVisibleItemPosition()
            LogUtil.d("all select: $first $last $totalHeaderSize $totalFooterSize")
            // Header views shift adapter positions, so the header count is subtracted from them.
            for (position in (first - totalHeaderSize)..(last - totalHeaderSize)) {
                // The bounds check skips positions that fall on header or footer views. For
                // example, with one header and first visible position 0, the loop starts at -1 and
                // skips it.
                if( position >= 0 && position < viewModel.dataObserverable.size) {
                    val item = viewModel.dataObserverable[position]
                    item.isSelect = cb.isChecked
                }
            }
            // Once the first visible row moves away from the captured position, the page check box
            // is cleared because the page it covered is no longer on screen. Rows already flagged
            // keep their selection.
            pageScrollListener?.let { pullRefresh.removeOnScrollListener(it) }
            pullRefresh.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    if (layoutManager.findFirstVisibleItemPosition() != first) {
                        requireView().findViewById<CheckBox>(R.id.relatedPageCb).isChecked = false
                    }
                }
            }.also { pageScrollListener = it })
            updateSelectCount()
            adapter.notifyDataSetChanged2()
        }

        requireView().findViewById<AppCompatTextView>(R.id.relatedConfirmTv).click {
            onClickConfirm()
        }
    }

    /**
     * The check box state is stored in the view model for the current level filter and then read
     * back for each loaded row. Rows whose userInfo is a default keep their current flag.
     */
    private fun onClickAllSelect(cb: ThreeCheckBox) {
        viewModel.isAllSelect(viewModel.mCurrentLevelFilter, cb.isSelect)
        viewModel.dataObserverable.forEach {
            if (!it.userInfo.isDefault) {
                it.isSelect = viewModel.isAllSelect(viewModel.mCurrentLevelFilter)
            }
        }
        adapter.notifyDataSetChanged2()
        updateSelectCount()
    }

    /**
     * Each list is copied into a fresh ArrayList so the extras hold concrete lists apart from the
     * view model. The result carries six keys: selectedMember, isAllSelect, excludeMember,
     * totalMember, qidGroups and excludeQidGroups. If the fragment has no activity, neither
     * setResult nor finish runs.
     */
    private fun onClickConfirm() {
        val selectList = ArrayList<UserInfo>()
        selectList.addAll(viewModel.defaultUser)
        val excludeList = ArrayList<UserInfo>()
        excludeList.addAll(viewModel.excludeUser)
        val intent = Intent()
        intent.putExtra("selectedMember", selectList)
        intent.putExtra("isAllSelect", viewModel.isAllSelect())
        intent.putExtra("excludeMember", excludeList)
        intent.putExtra("totalMember", viewModel.totalCount())
        val qidGroupList = ArrayList<Int>()
        qidGroupList.addAll(viewModel.qidGroups())
        intent.putExtra("qidGroups", qidGroupList)
        val excludeGroupList = ArrayList<Int>()
        excludeGroupList.addAll(viewModel.excludeGroups())
        intent.putExtra("excludeQidGroups", excludeGroupList)
        activity?.setResult(CREATE_LIVE_REQUEST_Q_MEMBER, intent)
        activity?.finish()
    }

    /**
     * This loads with isRefresh false for the given level. Once the view model calls back, the all
     * check box and confirm label are synced to that level.
     */
    fun loadDataByFilter(level : Int) {
        viewModel.loadData(false, level) {
            updateCheckUi()
            updateSelectCount()
        }
    }

    /**
     * The label logic matches initView, but the all check box here follows the per-level
     * isAllSelect(level) and hasExclude(level) rather than the global state.
     */
    private fun updateCheckUi() {
        requireView().findViewById<AppCompatTextView>(R.id.relatedConfirmTv).text = if (viewModel.
            defaultUser != null) {
            if (viewModel.defaultUser.size != 0) {
                CodeUtil.getStringFromResource(R.string.confirm) + "(${viewModel.defaultUser.size})"
            } else {
                CodeUtil.getStringFromResource(R.string.confirm)
            }
        } else {
            CodeUtil.getStringFromResource(R.string.confirm)
        }
        if (viewModel.isAllSelect(viewModel.mCurrentLevelFilter)) {
            if (viewModel.hasExclude(viewModel.mCurrentLevelFilter)) {
                requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).indeterminate()
            } else {
                requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).checked()
            }
        } else {
            requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).unChecked()
        }
    }

    /**
     * The search text and type are stored on the view model before loading so that the load picks
     * them up. No level filter is passed here.
     */
    fun loadDataBySearch(search: String, type: Int) {
        viewModel.searchContent = search
        viewModel.mCurrentSearchType = type
        viewModel.loadData(false) {
            updateSelectCount()
        }
    }


    /**
     * A pull-to-refresh arrives with isRefresh true and clears defaultUser first, so preselected
     * users are dropped. initView calls this with false and keeps them.
     */
    override fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            viewModel.defaultUser = emptyList()
        }
        viewModel.loadData(isRefresh, viewModel.mCurrentLevelFilter) {
            updateCheckUi()
            updateSelectCount()
        }
    }

    /**
     * The view model fetches the next page, and the count is recomputed once it calls back.
     */
    override fun onLoadMore() {
        viewModel.nextPage {
            updateSelectCount()
        }
    }

    /**
     * The row's flag is flipped first, and the decisions that follow read the new value. When
     * every row of the level is loaded and the fragment is not in search mode, the level's
     * all-select state is derived from the loaded rows. For example, with a total of 5, all 5
     * loaded and the fifth now checked, all-select is set and selectUser is skipped. If no row is
     * left selected, all-select is cleared. Any other case records the single user through
     * selectUser.
     */
    override fun onItemChildClick(view: View, position: Int, item: RestablishUserInfo) {
        val childId = view.id
        when (childId) {
            R.id.related_account_cb -> {
                item.isSelect = !item.isSelect
                val isSearch = arguments?.getBoolean(PARAMS_IS_SEARCH, false)
                if (viewModel.totalLevelCount.toInt() <= viewModel.dataObserverable.size) {
                    if (!isSearch!!) {
                        val list = viewModel.dataObserverable.filter { itemData ->
                            itemData.isSelect
                        }
                        if (list.size == viewModel.totalLevelCount.toInt()) {
                            viewModel.isAllSelect(viewModel.mCurrentLevelFilter, true)
                        } else {
                            if (list.isEmpty()) {
                                viewModel.isAllSelect(viewModel.mCurrentLevelFilter, false)
                                requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb)
                                    .unChecked()
                            } else {
                                viewModel.selectUser(item.userInfo, item.isSelect)
                            }
                        }
                    } else {
                        viewModel.selectUser(item.userInfo, item.isSelect)
                    }
                } else {
                    viewModel.selectUser(item.userInfo, item.isSelect)
                }
                // Only when the level is all-selected is the all check box redrawn here: checked
                // if no loaded row is unselected, otherwise indeterminate.
                if (viewModel.isAllSelect(viewModel.mCurrentLevelFilter)) {
                    val unSelect = viewModel.dataObserverable.filter { !it.isSelect }
                    if (unSelect.isEmpty()) {
                        requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).checked()
                    } else {
                        requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb)
                            .indeterminate()
                    }
                }
                updateSelectCount()
            }
        }

    }

    /**
     * This follows the same rules as onItemChildClick, but a tap on the whole row also drives the
     * row's check box and reports the result to onStateChangeListener.
     */
    override fun onItemClick(view: View, position: Int, item: RestablishUserInfo) {
        val cb = view.findViewById<CheckBox>(R.id.related_account_cb)
        // This is set from the flag before the flag flips, so the check box and the flag end up
        // equal.
        cb.isChecked = !item.isSelect
        item.isSelect = !item.isSelect
        val isSearch = arguments?.getBoolean(PARAMS_IS_SEARCH, false)
        if (viewModel.totalLevelCount.toInt() <= viewModel.dataObserverable.size) {
            if (!isSearch!!) {
                val list = viewModel.dataObserverable.filter {
                    it.isSelect
                }
                if (list.size == viewModel.totalLevelCount.toInt()) {
                    viewModel.isAllSelect(viewModel.mCurrentLevelFilter, true)
                } else {
                    if (list.isEmpty()) {
                        viewModel.isAllSelect(viewModel.mCurrentLevelFilter, false)
                        requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).unChecked()
                    } else {
                        viewModel.selectUser(item.userInfo, item.isSelect)
                    }
                }
            } else {
                viewModel.selectUser(item.userInfo, item.isSelect)
            }
        } else {
            viewModel.selectUser(item.userInfo, item.isSelect)
        }
        if (viewModel.isAllSelect(viewModel.mCurrentLevelFilter)) {
            val unChecked = viewModel.dataObserverable.filter {
                !it.isSelect
            }
            if (unChecked.isEmpty()) {
                requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).checked()
            } else {
                requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).indeterminate()
            }
        }
        // The listener receives the global selection state: the all-select flag, the groups and
        // the default and excluded users. It is null when the system re-created the fragment.
        onStateChangeListener?.invoke(
                viewModel.isAllSelect(),
                viewModel.qidGroups(),
                viewModel.excludeGroups(),
                viewModel.defaultUser,
                viewModel.excludeUser
        )
        updateSelectCount()
    }

    /**
     * The label count comes from viewModel.totalCount(), not from the loaded rows. For example, a
     * total of 0 gives the plain confirm string and a total of 12 gives the string plus "(12)".
     */
    fun updateSelectCount() {
        var selectCount = viewModel.dataObserverable.filter { it.isSelect }.size
        val totalMember = viewModel.totalCount()
        requireView().findViewById<AppCompatTextView>(R.id.relatedConfirmTv).text = if (totalMember == 0L) {
             CodeUtil.getStringFromResource(R.string.confirm)
        } else {
            CodeUtil.getStringFromResource(R.string.confirm) + "(${totalMember})"
        }

        // A checked all box always shows the count, even "(0)". An indeterminate box shows the
        // count only when it is above zero.
        if (requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).isChecked) {
            requireView().findViewById<AppCompatTextView>(R.id.relatedConfirmTv).text = CodeUtil.getStringFromResource(R.string.confirm) + "(${totalMember})"
        } else if (requireView().findViewById<ThreeCheckBox>(R.id.relatedAllCb).isIndeterminate) {
            var strCount = if (totalMember > 0) {
                "(${totalMember})"
            } else {
                ""
            }
            requireView().findViewById<AppCompatTextView>(R.id.relatedConfirmTv).text = CodeUtil.getStringFromResource(R.string.confirm) + strCount
        }
    }

    /**
     * This replaces the view model's selection and then re-derives each loaded row's flag from
     * isDefaultSelect before a full adapter refresh.
     */
    fun updateManager(selectAll: Boolean, qidGroup: List<Int>, excludeGroup: List<Int>, selectInfo: List<UserInfo>, excludeInfo: List<UserInfo>) {
        viewModel.updateManager(selectAll, qidGroup, excludeGroup, selectInfo, excludeInfo)
        for(it in viewModel.dataObserverable) {
            it.isSelect = viewModel.isDefaultSelect(it.userInfo)
        }
        adapter.notifyDataSetChanged()
        updateSelectCount()
    }

    /**
     * This returns the level filter that loadData and the all-select handlers use.
     */
    fun currentLevel(): Int {
        return viewModel.mCurrentLevelFilter
    }

    /**
     * The host must be an Activity for this cast to succeed. Copies of the current selection are
     * passed along so the search screen opens with the same picks.
     */
    fun startSearchIntent() {
        RelatedAccountSearchActivity.startIntent(
            context as Activity,
            viewModel.anchorId,
            ArrayList(viewModel.defaultUser),
            viewModel.isAllSelect(),
            ArrayList(viewModel.excludeUser),
            ArrayList(viewModel.qidGroups()),
            ArrayList(viewModel.excludeGroups())
        )
    }

}
