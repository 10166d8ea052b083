/*
 * Loads a plan's Q-share codes page by page from the network and exposes them through an
 * observable list, tagging the entries whose qid matches a chosen value. loadQCodeList fetches
 * page 1 and replaces the list, putting an "all" entry first. nextQCodeList appends the next page,
 * and setQid re-tags the current contents. All three pass batches through findQid, which shares
 * the qid and isSelector state. Once any batch yields a match, later batches are appended without
 * their tags being changed.
 */
package com.tencent.qshareanchor.statistical.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.statistical.model.QShareCodeData
import com.tencent.qshareanchor.statistical.model.QShareCodeDataModel
import com.tencent.qshareanchor.utils.CodeUtil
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

class QCodeListViewModel : BaseViewModel() {

    val obserList = ObservableAdapterList<QShareCodeDataModel>()

    private var qid = ""
    /**
     * Set to true once a scanned batch contains a match. It must be reset before a fresh scan, or
     * findQid only appends.
     */
    private var isSelector = false

    private fun getQCodeList(pageNumber: Int, planId: String, onSuccess: (ArrayList<QShareCodeDataModel>) -> Unit,
                             onError: (PageState.Error) -> Unit) {
        // Failures, including the ApiException thrown below, are turned into a PageState via
        // pageState() and handed to onError.
        viewModelScope.safeLaunch({
            onError(it.pageState())
        }) {
            val result: DataResponse<QShareCodeData> = withContext(Dispatchers.IO) {
                HttpParams
                        .Builder()
                        .param("pageNum", pageNumber)
                        .param("pageSize", PAGE_SIZE)
                        .param("planId", planId)
                        .buildBody()
                        .run {
                            getApiInterface().getQCodeList(this)
                        }
            }
            // An unsuccessful response is thrown so that it reaches the same error callback as
            // network failures.
            if (result.success) {
                onSuccess(result.data!!.qshareList)
            } else {
                throw ApiException(result.code, result.msg)
            }
        }
    }

    fun loadQCodeList(isShowLoading: Boolean, planId: String) {
        showLoading(isShowLoading)
        getQCodeList(1, planId, {
            mCurrentPageIndex = 1
            // A full page means more may follow: 20 items gives true and 13 gives false. The size
            // is checked before the "all" entry is inserted.
            refreshSuccess(it.size >= PAGE_SIZE)

            if (it.isEmpty()) {
                obserList.clear()
                showEmpty()
            } else {
                it.add(0, QShareCodeDataModel(
                        CodeUtil.getStringFromResource(R.string.statistical_all_q),
                        "",
                        "",
                        ""))
                obserList.clear()
                // Reset so that the fresh first page is scanned for the current qid.
                isSelector = false
                findQid(it)
            }
        }, {
            refreshFail(it)
        })
    }

    fun nextQCodeList(planId: String) {
        // The page index only advances on success, so a failed load-more retries the same page.
        getQCodeList(mCurrentPageIndex + 1, planId, {
            mCurrentPageIndex += 1
            loadMoreSuccess(it.size >= PAGE_SIZE)
            findQid(it)
        }, {
            loadMoreFail(it)
        })
    }

    /**
     * Copies the current items, clears the list and re-adds them through findQid, so the tags
     * follow the new qid.
     */
    fun setQid(mQid: String) {
        qid = mQid
        val list = ArrayList<QShareCodeDataModel>()
        list.addAll(obserList)
        obserList.clear()
        isSelector = false
        findQid(list)
    }

    // Shows the tag on the item matching the current qid until one has been selected
    private fun findQid(list: ArrayList<QShareCodeDataModel>?) {
        if (list == null) {
            return
        }
        if (isSelector) {
            obserList.addAll(list)
            return
        }

        val size = list.size
        for (i in 0 until size) {
            // The loop does not stop at a match. Every matching item in this batch gets the tag,
            // and all the others are set GONE.
            if (TextUtils.equals(list[i].qid, qid)) {
                list[i].tagVisibility = View.VISIBLE
                isSelector = true
            } else {
                list[i].tagVisibility = View.GONE
            }
        }
        obserList.addAll(list)
    }

    /**
     * Sent as pageSize with each request, and also the threshold for whether more pages exist.
     */
    private val PAGE_SIZE = 20

    private var mCurrentPageIndex = 1
}
