/*
 * Loads group activities page by page into dataObserverable, filtered by search type and key,
 * activity type, plan ID and the logged-in anchor. loadData fetches page 1 and replaces the list,
 * while nextPage fetches the page after pageNo and appends to it. Both go through page, which
 * turns a 1-based page number into an offset and limit, then reports a list or a page error.
 * pageNo moves only after a successful fetch.
 */
package com.tencent.qshareanchor.act.group.viewmodel

import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.act.group.model.GroupActEntity
import com.tencent.qshareanchor.act.group.model.GroupActListEntity
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.getApiInterface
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

class GroupActViewModel : BaseViewModel() {

    private val PAGE_SIZE = 20
    /**
     * pageNo is the 1-based number of the last page loaded successfully.
     */
    private var pageNo: Int = 1

    /**
     * When searchType is "UID" or "TITLE", searchKey must be non-null, because page dereferences
     * it with !!.
     */
    var searchType: String? = null   //搜索类型：UID TITLE
    var searchKey: String? = null

    var type = 1    //活动类型
    var planId: Long = 0

    val dataObserverable = ObservableAdapterList<GroupActEntity>()

    private fun page(pageNum: Int,
                     pageSize: Int,
                     onSuccess: (list: List<GroupActEntity>) -> Unit,
                     onError: (pageError: PageState.Error) -> Unit) {
        viewModelScope.safeLaunch(onError = {
            onError.invoke(it.pageState())
        }) {
            val apiResult = withContext(Dispatchers.IO) {
                // The offset is (pageNum - 1) * pageSize; page 3 with size 20 gives 40. Only the
                // field matching searchType carries searchKey, and the other is sent as an empty
                // string. Any other searchType, null included, sends both empty.
                val params = HttpParams.Builder()
                        .param("offset", (pageNum - 1) * pageSize)
                        .param("limit", pageSize)
                        .param("activityId", if (searchType == "UID") searchKey!! else "")
                        .param("activityName", if (searchType == "TITLE") searchKey!! else "")
                        .param("activityType", type)
                        .param("planId", planId)
                        .param("anchorId", LoginManager.loginData.anchorId)
                        .buildBody()
                getApiInterface().queryGroupAct(params)
            }
            if (apiResult.success) {
                // data is cast to GroupActListEntity, so a successful response is expected to
                // carry that type.
                onSuccess.invoke((apiResult.data as GroupActListEntity).activityInfoList)
            } else {
                LogUtil.e("获取活动列表错误:" + apiResult.code + " -- " + apiResult.msg)
                throw  ApiException(apiResult.code, apiResult.msg)
            }
        }
    }

    fun loadData(isNeedLoadding: Boolean, onSuccess: (() -> Unit)? = null) {
        showLoading(isNeedLoadding)
        page(1, PAGE_SIZE, {
            pageNo = 1
            dataObserverable.setNewData(it)
            if (it.isEmpty()) {
                showEmpty()
            } else {
                // A full page hints that more may follow, while a short one marks the end. 20
                // items allow load-more; 13 do not. onSuccess runs only for a non-empty first
                // page.
                refreshSuccess(it.size >= PAGE_SIZE)
                onSuccess?.invoke()
            }
        }, {
            refreshFail(it)
        })
    }

    fun nextPage() {
        // pageNo rises only in the success callback. A failed load-more leaves it unchanged, so
        // the next call asks for the same page again.
        page(pageNo + 1, PAGE_SIZE, {
            loadMoreSuccess(it.size >= PAGE_SIZE)
            pageNo++
            dataObserverable.addAll(it)
        }, {
            loadMoreFail(it)
        })
    }
}
