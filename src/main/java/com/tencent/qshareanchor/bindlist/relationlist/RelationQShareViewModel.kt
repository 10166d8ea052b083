/*
 * Backs the screen listing the QShare accounts bound to the logged-in anchor: paged loading,
 * unbinding, the push-history switch and the jump to the invite mini program. Each request is
 * built with HttpParams carrying the anchor id and runs on Dispatchers.IO. An unsuccessful
 * envelope is turned into an ApiException, which reaches the first lambda given to safeLaunch.
 * Refresh and next-page share mCurrentPageIndex and mCurrentStatus, so loadBindQShareList must
 * succeed once before nextPageBindQShareList has a valid page and filter. The jump info is fetched
 * once and then reused from qShareJumpInfo.
 */
package com.tencent.qshareanchor.bindlist.relationlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.bindlist.relationinvite.QshareJumpInfo
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.manager.WXManager
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCallSimple
import com.tencent.qshareanchor.system.MainApplication
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.utils.ext.loadMoreFail
import com.tencent.qshareanchor.utils.ext.loadMoreSuccess
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.refreshFail
import com.tencent.qshareanchor.utils.ext.refreshSuccess
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList

import android.widget.Toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RelationQShareViewModel : BaseViewModel() {

    /**
     * Rows for the adapter: cleared and refilled on refresh, appended on next page, and shrunk by
     * one on a successful unbind.
     */
    val qShareList = ObservableAdapterList<RelationQShareEntity>()

    private val PAGE_SIZE = 20
    /**
     * One-based number of the last page loaded. It changes only inside success callbacks, so a
     * failed request leaves it as it was.
     */
    private var mCurrentPageIndex = 1

    /**
     * Status filter of the last successful refresh, reused by later pages so they match the first
     * page. Null means no filter.
     */
    private var mCurrentStatus: Int? = null

    val qShareListType = MutableLiveData<Int>()

    // 解绑失败时需要弹窗展示的提示
    val showUnBindFailedTips = MutableLiveData<String>()


    /**
     * Current state of the push-history switch. It is set from the server on load and after each
     * update attempt.
     */
    val isPushHistory = MutableLiveData<Boolean>()

    /**
     * 获取是否推历史数据状态
     */
    fun getPushHistoryState() {
        showLoading(false)
        viewModelScope.safeLaunch({
            showSuccess()
            // The first lambda handles failures: its message, if any, is shown as a warning toast.
            val pageState = it.pageState()
            pageState.message?.let { it1 -> TipsToast.showWarningTips(it1) }
        }, {
            val paramsData = HttpParams.Builder()
                .param("anchorId", LoginManager.loginData.anchorId)
                .buildBody()
            val listEntity = withContext(Dispatchers.IO) {
                apiInterface.getHistoryDataSwitchInfo(paramsData)
            }
            showSuccess()
            if (listEntity.success) {
                isPushHistory.value = listEntity.data
            } else {
                // Throwing here sends the server's code and message into the failure lambda above.
                throw ApiException(listEntity.code, listEntity.msg)
            }
        })
    }

    /**
     * 开启或关闭推送历史数据
     */
    fun updatePushHistory(isPush: Boolean) {
        showLoading(false)
        viewModelScope.safeLaunch({
            showSuccess()
            // On failure the value is set back to the opposite of the requested state, so a switch
            // bound to it returns to where it was.
            isPushHistory.value = !isPush
            val pageState = it.pageState()
            pageState.message?.let { it1 -> TipsToast.showWarningTips(it1) }
        }, {
            val paramsData = HttpParams.Builder()
                .param("anchorId", LoginManager.loginData.anchorId)
                .param("isOpen", if (isPush)1 else 0)
                .buildBody()

            val listEntity = withContext(Dispatchers.IO) {
                apiInterface.updateHistoryDataSwitch(paramsData)
            }
            showSuccess()
            if (listEntity.success) {
                isPushHistory.value = isPush
            } else {
                throw ApiException(listEntity.code, listEntity.msg)
            }
        })
    }


    // 跳转Q享号的小程序的信息
    var qShareJumpInfo: QshareJumpInfo? = null

    /**
     * When the info is cached this jumps at once. Otherwise it loads the info, and the loader
     * calls back into this method to make the jump.
     */
    fun jumpToMiniProgramForInvite() {
        // 直接获取已缓存的信息
        qShareJumpInfo?.let {
            // The page path is built as jumpPage, then "?", then jumpParams.
            WXManager.gotoMiniProgram(it.jumpUsername, "${it.jumpPage}?${it.jumpParams}", it.wxMiniProgramType)
            return
        }

        loadQShareJumpInfo()
    }

    /**
     * 获取用于绑定Q享号的小程序信息。缓存起来，避免重复调用接口
     */
    private fun loadQShareJumpInfo() {
        showLoading(false)
        viewModelScope.safeLaunch({
            showSuccess()
            val pageState = it.pageState()
            pageState.message?.let { it1 -> TipsToast.showWarningTips(it1) }
        }, {
            val paramsData = HttpParams.Builder()
                .param("anchorId", LoginManager.loginData.anchorId)
                .param("jumpType", 1)
                .buildBody()

            val listEntity = withContext(Dispatchers.IO) {
                apiInterface.getQShareJumpInfo(paramsData)
            }
            showSuccess()
            if (listEntity.success) {
                qShareJumpInfo = listEntity.data
                // This second call finds the newly cached info, so it jumps instead of loading
                // again.
                jumpToMiniProgramForInvite()
            } else {
                throw ApiException(listEntity.code, listEntity.msg)
            }
        })
    }

    /**
     * 主播绑定的Q享号列表
     */
    private fun page(
        pageNum: Int,
        pageSize: Int,
        status: Int?,
        onSuccess: (List<RelationQShareEntity>) -> Unit,
        onError: (PageState.Error) -> Unit
    ) {
        viewModelScope.safeLaunch({
            onError(it.pageState())
        }, {
            val paramsData = HttpParams.Builder()
                .param("pageNum", pageNum)
                .param("pageSize", pageSize)
                .param("anchorId", LoginManager.loginData.anchorId)
                .param("status", status ?: "null" )
                .buildBody()

            val listEntity = withContext(Dispatchers.IO) {
                apiInterface.fetchQShareList(paramsData)
            }
            if (listEntity.success) {
                onSuccess(listEntity.data!!.list)
            } else {
                // The error is logged here, and the exception thrown next is passed on to the
                // caller's onError as a PageState.Error.
                LogUtil.e("获取主播绑定的直享号列表错误:${listEntity.code} -- ${listEntity.msg}")
                throw ApiException(listEntity.code, listEntity.msg)
            }
        })
    }

    fun loadBindQShareList(isLoading: Boolean, status: Int? = null) {
        showLoading(isLoading)
        // The refresh always asks for page 1. The page index and filter are stored only on
        // success. refreshSuccess gets true when a full page came back: 20 rows gives true,
        // meaning more may exist, while 13 rows gives false.
        page(
            1,
            PAGE_SIZE,
            status,
            onSuccess = {
                mCurrentPageIndex = 1
                mCurrentStatus = status

                refreshSuccess(it.size >= PAGE_SIZE)

                qShareList.clear()

                qShareList.addAll(it)
            },

            onError =  {
                refreshFail(it)
            }
        )
    }

    fun nextPageBindQShareList() {
        // Asks for the page after the current one with the remembered filter. The index goes up
        // only on success, so a failed load-more tries the same page again. For example, after a
        // refresh the request is for page 2, and the index becomes 2 only once that page arrives.
        page(
            mCurrentPageIndex + 1,
            PAGE_SIZE,
            mCurrentStatus,
            onSuccess = {
                loadMoreSuccess(it.size >= PAGE_SIZE)
                mCurrentPageIndex++

                qShareList.addAll(it)
            },
            onError =  {
                loadMoreFail(it)
            }
        )
    }

    /**
     * 解绑Q享号
     */
    fun unbindQShare(position: Int, type:Int) {
        viewModelScope.safeLaunch {
            // The entity is taken before the request so that it can be found later with indexOf,
            // even if rows shift while the call is in flight.
            val qShareEntity = qShareList[position]

            val paramsData = HttpParams.Builder()
                .param("anchorId", LoginManager.loginData.anchorId)
                .param("qid", qShareEntity.qid)
                .param("type", type)
                .buildBody()

            // Error code "5000" sets showUnBindFailedTips, which is shown in a dialog; any other
            // error shows a toast. The null check below skips further work when no response is
            // returned.
            val response = safeApiCallSimple({
                onEachError = {
                    if (it.code == "5000") {
                        showUnBindFailedTips.value = "该Q享号有正在推送中直播内容，\n请直播结束后再试。"
                    } else {
                        TipsToast.showWarningTips("解绑失败，请稍后再试")
                    }
                    LogUtil.e("解除绑定错误:${it.code} -- ${it.message}")
                    true
                }
            }) {
                apiInterface.unbindQShare(paramsData)
            }

            if (response != null) {
                // Only a successful response with data true removes the unbound entry's row;
                // data false shows a toast instead.
                if (response.data!!) {
                    val index = qShareList.indexOf(qShareEntity)
                    // A refresh during the call may have dropped the entity; then indexOf gives -1
                    // and nothing is removed.
                    if (index >= 0) qShareList.removeAt(index)
                } else {
                    Toast.makeText(MainApplication.getInstance(), "解除绑定失败", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

}
