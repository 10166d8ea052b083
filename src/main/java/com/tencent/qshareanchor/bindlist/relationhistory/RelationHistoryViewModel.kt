/*
 * Loads the paged invite-code history for the logged-in anchor and the code given to setCode, and
 * flattens it into codeList with year header rows. loadInviteCodeList fetches page 1, then
 * replaces the list and resets the page counter. nextPageInviteCodeList fetches the next page and
 * appends it. Both go through page, which sends the request on the IO dispatcher and passes either
 * the list or a PageState.Error to callbacks. Call setCode before loading, because inviteCode is
 * read each time a request is built.
 */
package com.tencent.qshareanchor.bindlist.relationhistory

import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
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

class RelationHistoryViewModel : BaseViewModel() {
    val codeList = ObservableAdapterList<RelationItemInfo>()
    /**
     * Also the more-data threshold: a page that returns at least 200 items is taken to have
     * another page after it, while 150 items ends paging.
     */
    private val PAGE_SIZE = 200
    private var mCurrentPageIndex = 1
    private var inviteCode = ""

    fun setCode(code:String) {
        inviteCode = code
    }

    private fun page(
        pageNum: Int,
        pageSize: Int,
        onSuccess: (list: List<InviteInfo>) -> Unit,
        onError: (PageState.Error) -> Unit
    ) {
        // Failures, including the ApiException thrown below for an unsuccessful response, are
        // turned into a PageState and passed to onError.
        viewModelScope.safeLaunch({
            onError(it.pageState())
        }) {
            run {
                val response = withContext(Dispatchers.IO) {
                    apiInterface.getInviteCodeLogList(HttpParams.Builder()
                            .param("pageNum", pageNum)
                            .param("pageSize", pageSize).param("anchorId", LoginManager.loginData.anchorId).param("code",inviteCode)
                            .buildBody())
                }
                if (response.success) {
                    onSuccess((response.data as InviteHistoryEntity).list)
                } else {
                    throw ApiException(response.code, response.msg)
                }
            }
        }
    }

    fun loadInviteCodeList(isHeadRefresh: Boolean) {
        showLoading(isHeadRefresh)
        page(1, PAGE_SIZE, { list ->
            when {
                // A head refresh reports success even for an empty list; otherwise an empty result
                // shows the empty state instead.
                isHeadRefresh -> refreshSuccess(list.size >= PAGE_SIZE)
                list.isEmpty() -> showEmpty()
                else -> {
                    refreshSuccess(list.size >= PAGE_SIZE)
                }
            }
            // The reset and clear run only on success, so a failed refresh keeps the rows already
            // shown.
            mCurrentPageIndex = 1
            codeList.clear()
            listConvert(list)
        }, {
            refreshFail(it)
        })
    }

    fun nextPageInviteCodeList() {
        page(mCurrentPageIndex + 1, PAGE_SIZE, { list ->
            loadMoreSuccess(list.size >= PAGE_SIZE)
            // The counter moves only after a page arrives, so a failed load-more asks for the same
            // page number again.
            mCurrentPageIndex++
            listConvert(list)
        }, { loadMoreFail(it) })
    }

    // Appends the items, inserting a year header whenever the year changes
    private fun listConvert(list: List<InviteInfo>){
        // Seeding a header first means codeList.last() below never runs on an empty list.
        if(codeList.size == 0 && list.isNotEmpty()){
            codeList.add(RelationItemInfo(null,true,list[0].updateTime.take(4)))
        }

        for(index in list.indices){
            // The year is the first four characters of updateTime; items from 2021, 2021 and 2020
            // give a 2021 header, two items, a 2020 header, then one item.
            val year = list[index].updateTime.take(4)
            if (codeList.last().year != year) {
                codeList.add(RelationItemInfo(null,true,year))
            }
            codeList.add(RelationItemInfo(list[index],false,year))
        }
    }
}
