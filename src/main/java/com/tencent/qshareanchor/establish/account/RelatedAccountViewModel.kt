/*
 * Pages through the accounts linked to an anchor and tracks which of them are selected for a list
 * screen. Selection state lives in the shared RelatedAccountManager: a global all-select flag,
 * per-level all-select groups, excluded levels, and individually selected or excluded users.
 * loadData fetches page one, which also refreshes the per-level counts in countLevels, and
 * nextPage appends the following page. Each fetched user's checkbox state is worked out from the
 * manager by isDefaultSelect. searchContent and mCurrentSearchType shape every request, and
 * mCurrentLevelFilter chooses both the level that is queried and the key that totalLevelCount
 * reads and writes.
 */
package com.tencent.qshareanchor.establish.account

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.establish.model.RelatedAccountManager
import com.tencent.qshareanchor.establish.model.RestablishUserInfo
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.model.UserInfo
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.utils.ext.loadMoreFail
import com.tencent.qshareanchor.utils.ext.loadMoreSuccess
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.refreshFail
import com.tencent.qshareanchor.utils.ext.refreshSuccess
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showEmpty
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RelatedAccountViewModel : BaseViewModel() {

    // 搜索集合
    val dataObserverable = ObservableAdapterList<RestablishUserInfo>()

    // 搜索关键字
    var searchContent: String? = null

    // 当前页
    private var mCurrentPage = 1

    // 页面大小
    private val PAGE_SIZE = 20

    // 当前分级筛选
    var mCurrentLevelFilter = DEFAULT_LEVEL_FILTER

    // 全选管理
    val accountManager = RelatedAccountManager()

    // 是否全选
    var isAllSelect = false

    fun qidGroups() = accountManager.qidGroups()

    fun excludeGroups() = accountManager.excludeGroups()

    // 默认所有集合选择
    fun isAllSelect(level: Int = DEFAULT_LEVEL_FILTER): Boolean {
        // A level equal to DEFAULT_LEVEL_FILTER (-1) means the whole list, so it reads the global
        // flag instead of a per-level group.
        if (level == DEFAULT_LEVEL_FILTER) {
            return this.accountManager.isAllSelected
        }
        return accountManager.levelAllSelect(level)
    }

    // 全选
    public fun isAllSelect(level: Int = DEFAULT_LEVEL_FILTER, isSelect: Boolean) {
        if (level == DEFAULT_LEVEL_FILTER) {
            this.accountManager.isAllSelected = isSelect
        } else {
            accountManager.levelAllSelect(level, isSelect)
        }
    }

    // 选中单个 或 取消
    fun selectUser(user: UserInfo, isSelect: Boolean) {
        if (isSelect) {
            accountManager.selectUser(user)
        } else {
            accountManager.unSelectUser(user)
        }
    }

    // 统计选中的个数
    fun totalCount(): Long {
        var count = 0L
        // In all-select mode the count is the total minus the exclusions. For example, a total of
        // 100 with 3 excluded users and excluded levels of 10 and 5 gives 100 - 3 - 15 = 82.
        if (this.accountManager.isAllSelected) {
            val totalCount = accountManager.countLevels.get(DEFAULT_LEVEL_FILTER) ?: 0L
            // 减去排除
            val excludeCount = accountManager.excludeUser().size
            // 去掉排除的二级筛选标签
            val excludeLevelCount =
                this.accountManager.excludeGroups().map { accountManager.countLevels.get(it) ?: 0L }
                    .fold(0L, operation = { acc, anchorLevel ->
                        acc + anchorLevel
                    })
            // 总和 减去 排除的人数
            count = totalCount - excludeCount - excludeLevelCount

        } else {
            // 选中的人数
            var selectedCount = accountManager.selectUser().size.toLong()
            // 当前选中的
            var levelCount = 0L
            // Otherwise the count is the individually selected users plus each fully selected
            // level's count, less that level's excluded users. For example, 4 selected users plus
            // a level of 30 with 2 excluded gives 4 + 28 = 32.
            for (level in accountManager.qidGroups()) {
                levelCount +=
                    (accountManager.countLevels.get(level) ?: 0L) - accountManager.hasExcludeUser(
                        level
                    )
            }
            count = selectedCount + levelCount
        }

        return count
    }

    /**
     * True when at least one user of that level is excluded.
     */
    fun hasExclude(level: Int): Boolean {
        return accountManager.hasExcludeUser(level) > 0
    }

    // 获取默认选中的人
    var defaultUser: List<UserInfo>
        get() {
            return accountManager.selectUser()
        }
        set(value) {
            // Assigning a list adds those users to the manager's selection rather than reading
            // anything back.
            accountManager.selectUser(value)
        }

    // 获取排除的人
    var excludeUser: List<UserInfo>
        get() {
            return accountManager.excludeUser()
        }
        set(value) {
            // Assigning a list marks those users as unselected in the manager.
            accountManager.unSelectUser(value)
        }

    // 当前分级筛选下列表的总个数
    var totalLevelCount: Long
        get() {
            // Keyed by the current filter, so a count stored under one filter is not seen under
            // another; a missing key reads as 0.
            return this.accountManager.countLevels.get(mCurrentLevelFilter) ?: 0
        }
        set(value) {
            this.accountManager.countLevels.put(mCurrentLevelFilter, value)
        }

    // 主播 ID
    var anchorId: String = "0"


    // 以下是翻页操作

    private fun page(
        anchorId: String,
        page: Int,
        pageSize: Int,
        levelFilter: Int = DEFAULT_LEVEL_FILTER,
        onSuccess: (List<RestablishUserInfo>) -> Unit,
        onError: (PageState.Error) -> Unit
    ) {
        // Any exception thrown in the block, including the ApiException below, is turned into a
        // PageState.Error and passed to onError.
        viewModelScope.safeLaunch(onError = {
            // 运行在主线程
            onError(it.pageState())
        }) {
            // 请求在IO线程执行
            val dataList = withContext(Dispatchers.IO) {

                // Only the first page refreshes the per-level counts. If that call is
                // unsuccessful, the counts already held are kept.
                if (page == 1) {

                    // 第一页，拿到缓存主播下的人员等级分级
                    HttpParams.Builder().param("anchorId", anchorId).param("saasId", "70000001").buildBody()
                        .let {
                            val response = apiInterface.getAnchorLevelList(it)
                            if (response.success) {
                                for (level in response.data!!.levelList) {
                                    this@RelatedAccountViewModel.accountManager.countLevels.put(
                                        level.levelNum,
                                        level.totalCount
                                    )
                                }
                            }
                        }
                }
                // 使用建造者模式初始化参数模型
                val aa = HttpParams.Builder()
                // A null or empty searchContent sends no search field; otherwise
                // mCurrentSearchType decides whether the text is sent as a nickname or as a phone
                // number.
                if (!TextUtils.isEmpty(searchContent)) {
                    if (mCurrentSearchType == TYPE_SEARCH_NAME) {
                        aa.param("qshareNickName", searchContent!!)
                    } else if (mCurrentSearchType == TYPE_SEARCH_PHONE) {
                        aa.param("phone", searchContent!!)
                    }
                }

                aa.param("pageNum", page).param("pageSize", pageSize)
                    .param("saasId", LoginManager.loginData.saasId).param("anchorId", anchorId)
                    .param(
                        "levelList",
                        if (levelFilter == DEFAULT_LEVEL_FILTER) {
                            // The all-levels filter is sent as an empty levelList.
                            emptyList()
                        } else listOf(levelFilter)
                    ).param("status", 1).buildBody().let {
                        val response =
                            apiInterface.getQshareListByAnchor(it)
                        if (response.success) {
                            // Stores the server's total under the current filter key; with the
                            // filter at -1 this replaces the all-levels count written during the
                            // page-one level request.
                            this@RelatedAccountViewModel.totalLevelCount =
                                response.data!!.totalCount
                            response.data!!.list.map { bb ->
                                bb?.let {
                                    // A missing level is set to -1 so isDefaultSelect has a value,
                                    // and such users then follow the global all-select flag.
                                    if (it.level == null) {
                                        // 这里容错
                                        it.level = -1
                                    }
                                    // 默认上次选中 或上次排除 不选中
                                    RestablishUserInfo(isDefaultSelect(it), it)
                                }
                            }.filterNotNull()
                        } else {
                            throw ApiException(response.code, response.msg)
                        }
                    }
            }

            // Runs after the IO block returns, back in the launching scope, so callbacks can
            // update observable UI state.
            onSuccess(dataList)
        }
    }

    // 判断用户是否默认选中
    fun isDefaultSelect(data: UserInfo): Boolean {
        // A default user also becomes masterUser and is added to the selection as a side effect of
        // this check.
        if (data.isDefault) {
            // 默认用户设为主用户并选中
            accountManager.masterUser = data
            selectUser(data, true)
            return true
        }

        val level = data.level
        val isSelect = accountManager.selectUser().filter { it.qid == data.qid }.isNotEmpty()
        val isAllSelect = isAllSelect(level)
        val isExclude =
            accountManager.excludeUser().filter { it.qid == data.qid }.isNotEmpty()
        // Within an all-selected level (or the whole list for -1), a user is checked unless
        // excluded; otherwise only individual selection counts.
        return if (isAllSelect) {
            !isExclude
        } else {
            isSelect
        }
    }

    companion object {

        // 默认等级筛选：全部
        var DEFAULT_LEVEL_FILTER = -1
            /**
             * Readable from outside, but only the class can change it.
             */
            private set

    }

    // 加载第一页数据
    fun loadData(
        isRefresh: Boolean,
        levelFilter: Int = DEFAULT_LEVEL_FILTER,
        onSuccess: (() -> Unit)? = null
    ) {
        this.mCurrentLevelFilter = levelFilter
        // A full loading state is shown only for non-refresh loads.
        if (!isRefresh) {
            showLoading(isRefresh)
        }
        page(anchorId, 1, PAGE_SIZE, this@RelatedAccountViewModel.mCurrentLevelFilter, {
            // The page counter resets only on success, so a failed reload keeps the earlier paging
            // position.
            this@RelatedAccountViewModel.mCurrentPage = 1
            dataObserverable.setNewData(it)
            // More pages are assumed only when a full page came back: 20 items means more may
            // follow, while 13 means the end.
            refreshSuccess(it.size >= PAGE_SIZE)
            onSuccess?.invoke()
            if (it.isEmpty()) {
                showEmpty()
            }
        }, {
            refreshFail(it)
        })
    }

    // 加载下一页
    fun nextPage(onSuccess: (() -> Unit)? = null) {
        // mCurrentPage is incremented only in the success callback, so a failed load retries the
        // same page number next time.
        page(
            anchorId,
            mCurrentPage + 1,
            PAGE_SIZE,
            this@RelatedAccountViewModel.mCurrentLevelFilter,
            {
                mCurrentPage++
                loadMoreSuccess(it.size >= PAGE_SIZE)
                dataObserverable.addAll(it)
                onSuccess?.invoke()
            },
            { loadMoreFail(it) })
    }

    private var TYPE_SEARCH_PHONE = 1

    private var TYPE_SEARCH_NAME = 2

    /**
     * Searches use the phone number by default.
     */
    var mCurrentSearchType = TYPE_SEARCH_PHONE

    /**
     * Restores a saved selection by applying the all-select flag, then the selected levels, the
     * excluded levels, the selected users and the excluded users. Because levels are applied
     * before users, a level listed as both selected and excluded gets its false call last.
     */
    fun updateManager(
        isAllSelect: Boolean,
        qidGroup: List<Int>,
        excludeGroup: List<Int>,
        selectInfo: List<UserInfo>,
        excludeInfo: List<UserInfo>
    ) {
        this.accountManager.isAllSelected = isAllSelect
        qidGroup.forEach {
            this.accountManager.levelAllSelect(it, true)
        }
        excludeGroup.forEach {
            this.accountManager.levelAllSelect(it, false)
        }
        this.accountManager.selectUser(selectInfo)
        this.accountManager.unSelectUser(excludeInfo)
    }


}
