/*
 * Fetches the logged-in anchor's messages page by page and flattens them into dataObserverable.
 * loadData reads from offset 0 and replaces the list; nextPage reads from mOffset and appends, so
 * it relies on an earlier successful loadData. Both report to the paging state helpers: loading,
 * refresh or load-more success with a has-more flag, failure, and empty. markAllReadMsg calls the
 * mark-all-read endpoint and shows the error message as a toast on failure.
 */
package com.tencent.qshareanchor.message.viewmodel

import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.message.model.MessageEntity
import com.tencent.qshareanchor.message.model.MessageListEntity
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.DateUtil
import com.tencent.qshareanchor.utils.TipsToast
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

/**
 * 消息中心：按日期分组的消息分页列表，全部已读
 */
class MessagesViewModel : BaseViewModel() {

    // 日期（String）与消息（MessageEntity）交错的列表，日期在其当天的消息之前
    val dataObserverable = ObservableAdapterList<Any>()

    /**
     * Requested per page; the has-more flag comes from totalCount, not from a short page.
     */
    private val PAGE_SIZE = 20

    // 已加载的消息条数，即下一页的 offset
    private var mOffset = 0

    private fun page(
        offset: Int,
        limit: Int,
        onSuccess: (MessageListEntity) -> Unit,
        onError: (PageState.Error) -> Unit
    ) {
        viewModelScope.safeLaunch({
            onError(it.pageState())
        }) {
            // The request runs on the IO dispatcher and the result is handled back in the
            // launching context.
            val response = withContext(Dispatchers.IO) {
                apiInterface.queryMessages(HttpParams.Builder()
                    .param("offset", offset)
                    .param("limit", limit)
                    .param("anchorId", LoginManager.loginData.anchorId)
                    .buildBody())
            }
            // An unsuccessful response is logged and thrown as an ApiException carrying its code
            // and message; onSuccess is not called.
            if (response.success) {
                onSuccess(response.data!!)
            } else {
                LogUtil.e("获取消息列表错误:${response.code} -- ${response.msg}")
                throw ApiException(response.code, response.msg)
            }
        }
    }

    fun loadData(isRefresh: Boolean, callback: () -> Unit) {
        showLoading(isRefresh)
        page(0, PAGE_SIZE, {
            // Example: with totalCount 45 and 20 items, mOffset becomes 20 and more can load; the
            // next pages move it to 40 and then 45, where 45 < 45 is false and loading stops.
            mOffset = it.list.size
            refreshSuccess(mOffset < it.totalCount)
            // Cleared only once the new page has arrived, so a failed refresh keeps the old items.
            dataObserverable.clear()
            listConvert(it.list)
            if (dataObserverable.isEmpty()) {
                showEmpty()
            }
            callback()
        }, {
            refreshFail(it)
        })
    }

    fun nextPage() {
        page(mOffset, PAGE_SIZE, {
            mOffset += it.list.size
            loadMoreSuccess(mOffset < it.totalCount)
            listConvert(it.list)
        }, {
            loadMoreFail(it)
        })
    }

    fun markAllReadMsg(callback: () -> Unit) {
        viewModelScope.safeLaunch({
            TipsToast.showTips(it.pageState().message ?: "")
        }) {
            val response = withContext(Dispatchers.IO) {
                apiInterface.markAllReadMsg(HttpParams.Builder()
                    .param("anchorId", LoginManager.loginData.anchorId)
                    .buildBody())
            }
            if (response.success) {
                callback()
            } else {
                throw ApiException(response.code, response.msg)
            }
        }
    }

    // 追加消息，日期变化时先插入日期
    private fun listConvert(list: List<MessageEntity>) {
        for (entity in list) {
            val date = DateUtil.getYearMonthDayAndPoint(entity.time)
            // 上一页最后一天的消息接着显示在同一日期下
            val lastDate = dataObserverable.lastOrNull { it is String }
            // A heading is added whenever the day differs from the latest heading in the list;
            // items dated A, A, B give A, item, item, B, item.
            if (lastDate != date) {
                dataObserverable.add(date)
            }
            dataObserverable.add(entity)
        }
    }
}
