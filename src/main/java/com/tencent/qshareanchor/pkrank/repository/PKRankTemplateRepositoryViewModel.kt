/*
 * Loads PK rank templates from the server page by page into an observable list, and deletes single
 * templates. loadTemplateList and nextPageTemplateList both go through page, which runs the
 * request on the IO dispatcher and passes either the list or a PageState error to the caller's
 * callbacks. The two share mCurrentPageIndex, so a refresh should come before any next-page call.
 * deleteTemplate removes an item locally only after the server confirms.
 */
package com.tencent.qshareanchor.pkrank.repository

import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.BaseUrlManager
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.utils.ext.dismissLoading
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

class PKRankTemplateRepositoryViewModel : BaseViewModel() {
    val templateList = ObservableAdapterList<PKRankTemplate>()
    /**
     * Overrides the anchor id for list requests only; when null, the logged-in anchor's id is
     * used, while deletion always uses the logged-in id.
     */
    var anchorId: String? = null

    private val PAGE_SIZE = 20
    /**
     * Last page that loaded successfully; it changes only on success, so a failed next-page call
     * retries the same page.
     */
    private var mCurrentPageIndex = 1

    fun loadTemplateList(showLoader: Boolean) {
        showLoading(showLoader)
        // The index reset and clear happen inside the success callback, so a failed refresh keeps
        // the old items shown.
        page(1, PAGE_SIZE, onSuccess = {
            mCurrentPageIndex = 1
            templateList.clear()
            if (it.isEmpty()) {
                showEmpty()
            } else {
                // A full page (20 of 20) means more may exist, while 19 marks the end; an exact
                // multiple of 20 costs one extra request that returns empty.
                refreshSuccess(it.size >= PAGE_SIZE)
                templateList.addAll(it)
            }
        }, onError = {
            refreshFail(it)
        })
    }

    fun nextPageTemplateList() {
        // Right after a refresh this asks for page 2.
        page(pageNum = mCurrentPageIndex + 1, pageSize = PAGE_SIZE, onSuccess = {
            loadMoreSuccess(it.size >= PAGE_SIZE)
            mCurrentPageIndex++
            templateList.addAll(it)
        }, onError = {
            loadMoreFail(it)
        })

    }

    fun deleteTemplate(template: PKRankTemplate) {
        // Network errors and the ApiException thrown below both land here, which hides the loader
        // and shows a warning.
        viewModelScope.safeLaunch(onError = {
            dismissLoading()
            TipsToast.showWarningTips("删除失败，请稍后再试")
        }) {
            showLoading()
            val response = withContext(Dispatchers.IO) {
                apiInterface.deletePKRankTemplate(
                    HttpParams.Builder()
                        .param("anchorId", LoginManager.loginData.anchorId)
                        .param("pkTemplateId", template.pkTemplateId)
                        .buildBody()
                )
            }
            dismissLoading()
            // Deletion counts only when the success flag is set and data is true.
            if (response.success && response.data as Boolean) {
                templateList.remove(template)
                // Deleting the last remaining item switches the page to its empty state.
                if (templateList.size == 0) {
                    showEmpty()
                }
            } else {
                throw ApiException(response.code, response.msg)
            }
        }
    }

    private fun page(
        pageNum: Int,
        pageSize: Int,
        onSuccess: (List<PKRankTemplate>) -> Unit,
        onError: (PageState.Error) -> Unit
    ) {
        // Any exception, including the ApiException below, is turned into a PageState by pageState
        // and sent to onError.
        viewModelScope.safeLaunch({ onError(it.pageState()) }) {
            val response = withContext(Dispatchers.IO) {
                apiInterface.fetchPKRankTemplateList(
                    HttpParams.Builder()
                        .param("pageNum", pageNum)
                        .param("pageSize", pageSize)
                        .param("anchorId", anchorId ?: LoginManager.loginData.anchorId)
                        .buildBody()
                )
            }
            if (response.success) {
                onSuccess((response.data as PKRankTemplateListResult).list)
            } else {
                // Test environments show the error as a toast as well
                if (BaseUrlManager.getEnvStatus() == 1
                    || BaseUrlManager.getEnvStatus() == 2) {
                    TipsToast.showTips("获取活动模板列表错误:${response.code} -- ${response.msg}")
                }
                LogUtil.e("获取活动模板列表错误:${response.code} -- ${response.msg}")
                // Throwing sends failed responses down the same error path as network failures.
                throw ApiException(response.code, response.msg)
            }
        }
    }
}
