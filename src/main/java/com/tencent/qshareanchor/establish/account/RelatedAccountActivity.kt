/*
 * Shows a paged list of accounts for the user to pick from, and returns the picks to the caller.
 * `startIntent` packs the anchor id, default users, a select-all flag and excluded users into the
 * intent. `onCreate` copies them into the view model, binds the layout and an adapter over the
 * view model's `dataObserverable`, and `initView` sets the tri-state box and the click handlers.
 * Every selection path changes `isSelect` on the shared row objects and then calls
 * `updateSelectCount` to rebuild the confirm label. Confirming puts the selected and unselected
 * users, the select-all flag and the total count into the result.
 */
package com.tencent.qshareanchor.establish.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.databinding.RelatedAccountActivityBinding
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

// 关联直播账号
class RelatedAccountActivity : BaseActivity(), ItemChildClickPresenter<RestablishUserInfo>,
    ItemClickPresenter<RestablishUserInfo>, LoadMorePresenter, RefreshPresenter {

    companion object {

        /**
         * The same constant is both the request code for `startActivityForResult` and the result
         * code passed to `setResult`, so callers compare `resultCode` against it rather than a
         * standard result constant.
         */
        val CREATE_LIVE_REQUEST_Q_MEMBER = 34343
        private val PARAMS_ANCHOR_ID = "params_anchor_id"
        private val PARAMS_DEFAULT_MEMBER = "params_default_member"
        private val PARAMS_SELECT_ALL = "params_select_all"
        private val PARAMS_EXCLUDE_MEMBER = "params_exclude_member"

        /**
         * The list parameters default to empty lists, so a caller that passes only the anchor id
         * sends three empty or false extras.
         */
        fun startIntent(
            context: Activity,
            anchorId: String,
            defaultUser: ArrayList<UserInfo> = arrayListOf(),
            isSelectAll: Boolean = false,
            excludeUser: ArrayList<UserInfo> = arrayListOf()
        ) {
            val intent = Intent(context, RelatedAccountActivity::class.java)
            intent.putExtra(PARAMS_ANCHOR_ID, anchorId)
            intent.putExtra(PARAMS_DEFAULT_MEMBER, defaultUser)
            intent.putExtra(PARAMS_SELECT_ALL, isSelectAll)
            intent.putExtra(PARAMS_EXCLUDE_MEMBER, excludeUser)
            context.startActivityForResult(intent, CREATE_LIVE_REQUEST_Q_MEMBER)
        }
    }

    val viewModel: RelatedAccountViewModel by lazy {
        ViewModelProvider(this).get(
            RelatedAccountViewModel::class.java
        )
    }
    private lateinit var adapter: BindViewAdapter<RestablishUserInfo>
    private var pageScrollListener: RecyclerView.OnScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing anchor id becomes "0", and missing user lists become empty lists, so the view
        // model never gets null lists from here.
        viewModel.anchorId = intent.getStringExtra(PARAMS_ANCHOR_ID) ?: "0"
        viewModel.defaultUser =
            intent.getParcelableArrayListExtra<UserInfo>(
                PARAMS_DEFAULT_MEMBER
            ) ?: arrayListOf()
        // The select-all flag is handed to the view model before `initView` reads
        // `viewModel.isAllSelect` to choose the tri-state box's initial state.
        viewModel.isAllSelect(isSelect = intent.getBooleanExtra(PARAMS_SELECT_ALL, false))
        viewModel.excludeUser =
            intent.getParcelableArrayListExtra<UserInfo>(
                PARAMS_EXCLUDE_MEMBER
            ) ?: arrayListOf()
        val binding: RelatedAccountActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.related_account_activity)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.refreshPresenter = this
        binding.loadmorePresenter = this
        // The adapter renders the same list the handlers mutate, so a change to `isSelect` only
        // shows up after an adapter notify.
        adapter = BindViewAdapter(this, R.layout.related_account_list_item, viewModel.dataObserverable)
        adapter.setOnItemChildClickPresenter(this)
        adapter.setOnItemClickPresenter(this)
        binding.adapter = adapter
        initView()
    }

    private fun initView() {
        // Before any data arrives, the label counts the default users, for example three defaults
        // give "confirm(3)".
        findViewById<AppCompatTextView>(R.id.relatedConfirmTv).text =
            if (viewModel.defaultUser.isNullOrEmpty()) {
                CodeUtil.getStringFromResource(R.string.confirm)
            } else {
                CodeUtil.getStringFromResource(R.string.confirm) + "(${viewModel.defaultUser!!.size})"
            }
        viewModel.loadData(false)
        // Select-all with any excluded user starts indeterminate, select-all with none starts
        // checked, and anything else starts unchecked.
        if (viewModel.isAllSelect) {
            if (viewModel.excludeUser != null && viewModel.excludeUser!!.size > 0) {
                findViewById<ThreeCheckBox>(R.id.relatedAllCb).indeterminate()
            } else {
                findViewById<ThreeCheckBox>(R.id.relatedAllCb).checked()
            }
        } else {
            findViewById<ThreeCheckBox>(R.id.relatedAllCb).unChecked()
        }
        findViewById<ThreeCheckBox>(R.id.relatedAllCb).click {
            // The box's state after the click becomes the global flag and is copied to every
            // loaded row except rows whose user is default, which keep their selection.
            viewModel.isAllSelect = it.isSelect()
            for (data in viewModel.dataObserverable) {
                if (data.userInfo.isDefault) {
                } else {
                    data.isSelect = viewModel.isAllSelect
                }
            }
            adapter.notifyDataSetChanged2()
            updateSelectCount()
        }
        // This checkbox applies its checked state only to the rows currently on screen, not to the
        // whole list.
        findViewById<CheckBox>(R.id.relatedPageCb).click {
            val recycleView = findViewById<PullToRefreshRecyclerView>(R.id.recycleView).refreshableView
            val llm: LinearLayoutManager = recycleView.layoutManager as LinearLayoutManager
            var first = llm.findFirstVisibleItemPosition()
            val header = recycleView.headerViewsCount
            val footer = recycleView.footerViewsCount
            // Header views shift adapter positions. The header count is subtracted from the visible
            // positions, so that index lines up with the data list.
            val end = llm.findLastVisibleItemPosition()
            LogUtil.d("all select: $first $end $header $footer")
            // Example: one header, first visible 0, last visible 5 gives i from -1 to 4, and the
            // -1 (the header) is skipped by the bounds check.
            for (i in (first - header)..(end - header)) {
                // Visible positions outside the data list, such as headers and footers, are skipped.
                if (i >= 0 && i < viewModel.dataObserverable.size) {
                    val userInfo: RestablishUserInfo = viewModel.dataObserverable.get(i)
                    userInfo.isSelect = it.isChecked
                }
            }

            // 滚动监听，滚动后根据与开始页是否相等 设置全选checkbox
            pageScrollListener?.let { recycleView.removeOnScrollListener(it) }
            // The listener captures `first` from this click, so any scroll that changes the first
            // visible position unchecks the page box; it does not undo the row selections already
            // made.
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val mFirstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    if (mFirstVisiblePosition != first) {
                        val pageCb = findViewById<CheckBox>(R.id.relatedPageCb)
                        pageCb.isChecked = false
                    }

                }
            }
            // The listener is kept so the next click can remove it before adding a new one, which
            // leaves at most one such listener attached.
            pageScrollListener = listener
            recycleView.addOnScrollListener(listener)
            updateSelectCount()
            // The label is recomputed from the data before the adapter redraws the rows.
            adapter.notifyDataSetChanged2()
        }

        findViewById<AppCompatTextView>(R.id.relatedConfirmTv).click {
            // Each loaded row lands in exactly one of the two lists, and rows from pages not yet
            // loaded appear in neither.
            val listNew = viewModel.dataObserverable.filter {
                it.isSelect
            }.map {
                it.userInfo
            }
            val listExclude = viewModel.dataObserverable.filter {
                !it.isSelect
            }.map {
                it.userInfo
            }
            val intent = Intent()
            intent.putExtra("selectedMember", ArrayList(listNew))
            intent.putExtra("isAllSelect", viewModel.isAllSelect)
            intent.putExtra("excludeMember", ArrayList(listExclude))
            intent.putExtra("totalMember", viewModel.totalLevelCount)
            // The result carries both the explicit picks and the exclusions with the flag, so a
            // select-all result can be read as all except `excludeMember`.
            this.setResult(CREATE_LIVE_REQUEST_Q_MEMBER, intent)
            finish()
        }
    }

    /**
     * A pull-down refresh clears the default users before reloading, so the refreshed list does
     * not fall back to the initial defaults; the count is refreshed in the load callback.
     */
    override fun loadData(isPullDown: Boolean) {
        if (isPullDown) {
            viewModel.defaultUser = emptyList()
        }
        viewModel.loadData(isPullDown) {
            updateSelectCount()
        }
    }

    /**
     * The count is recomputed only after the next page has been added to the shared list.
     */
    override fun onLoadMore() {
        viewModel.nextPage {
            updateSelectCount()
        }
    }

    override fun onItemChildClick(view: View, position: Int, data: RestablishUserInfo) {
        // Only the row's user checkbox toggles selection, and any other child click is ignored.
        // While select-all is on, the tri-state box becomes checked if no loaded row is
        // unselected, or indeterminate otherwise. When select-all is off, the box is left alone.
        if (view.id == R.id.related_checkbox_user) {
            data.isSelect = !data.isSelect
            if (viewModel.isAllSelect) {
                val selectList = viewModel.dataObserverable.filter {
                    !it.isSelect
                }
                if (selectList.isEmpty()) {
                    findViewById<ThreeCheckBox>(R.id.relatedAllCb).checked()
                } else {
                    findViewById<ThreeCheckBox>(R.id.relatedAllCb).indeterminate()
                }
            }
            updateSelectCount()
        }
    }

    /**
     * A click on the whole row flips the row's checkbox and the model together; the checkbox is
     * set from the old value first, so both end up equal. It then updates the tri-state box the
     * same way as `onItemChildClick`.
     */
    override fun onItemClick(view: View, position: Int, data: RestablishUserInfo) {
        val cb = view.findViewById<CheckBox>(R.id.related_account_cb)
        cb.isChecked = !data.isSelect
        data.isSelect = !data.isSelect
        if (viewModel.isAllSelect) {
            val selectList = viewModel.dataObserverable.filter {
                !it.isSelect
            }
            if (selectList.isEmpty()) {
                findViewById<ThreeCheckBox>(R.id.relatedAllCb).checked()
            } else {
                findViewById<ThreeCheckBox>(R.id.relatedAllCb).indeterminate()
            }
        }
        updateSelectCount()
    }

    /**
     * Builds the label in two passes. It first counts the selected loaded rows, then overrides
     * that count from the tri-state box: checked shows the server total, and indeterminate shows
     * the total minus the unselected loaded rows. Example: a total of 50, 20 rows loaded and 3
     * unselected while indeterminate gives "confirm(47)".
     */
    fun updateSelectCount() {
        val selectList = viewModel.dataObserverable.filter { it.isSelect }
        findViewById<AppCompatTextView>(R.id.relatedConfirmTv).text =
            if (selectList.isNullOrEmpty()) {
                CodeUtil.getStringFromResource(R.string.confirm)
            } else {
                CodeUtil.getStringFromResource(R.string.confirm) + "(${selectList.size})"
            }
        // 全选 点击，取消全选
        if (findViewById<ThreeCheckBox>(R.id.relatedAllCb).isChecked()) {
            findViewById<AppCompatTextView>(R.id.relatedConfirmTv).text =
                CodeUtil.getStringFromResource(R.string.confirm) + "(${viewModel.totalLevelCount})"
        } else if (findViewById<ThreeCheckBox>(R.id.relatedAllCb).isIndeterminate()) {
            val size = viewModel.dataObserverable.filter { !it.isSelect }.size
            findViewById<AppCompatTextView>(R.id.relatedConfirmTv).text =
                CodeUtil.getStringFromResource(R.string.confirm) + "(${viewModel.totalLevelCount - size})"
        }
    }

}
