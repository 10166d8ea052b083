/*
 * Loads the logged-in anchor's invite codes in one request and shares a chosen code with a WeChat
 * friend as a mini-program card. fetchInviteCodeList stores the response in inviteEntity and
 * codeList, and it drives the loading, empty, error and success view states. share reads both of
 * these, so it does nothing until a fetch has returned data. Its position argument is an index
 * into codeList.
 */
package com.tencent.qshareanchor.bindlist.relationinvite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.manager.WXManager
import com.tencent.qshareanchor.network.ApiErrorCallbackConfig
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.network.safeApiCallSimple
import com.tencent.qshareanchor.share.ShareContentEntity
import com.tencent.qshareanchor.share.ShareContentType
import com.tencent.qshareanchor.share.ShareSceneType
import com.tencent.qshareanchor.utils.ext.refreshSuccess
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showEmpty
import com.tencent.qshareanchor.utils.ext.showError
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList

class QShareRelationInviteViewModel : BaseViewModel() {
    var inviteEntity: InviteEntity? = null
    val codeList = ObservableAdapterList<CodeInfo>()
    // 可用邀请码数量
    val validCodeCount = MutableLiveData<Int>()

    fun fetchInviteCodeList(isHeadRefresh: Boolean) {
        viewModelScope.safeLaunch {
            showLoading(isHeadRefresh)
            // Only the first page is requested, with up to 500 entries, so codes beyond that are
            // not loaded.
            val postBody = HttpParams.Builder()
                    .param("pageNum", 1)
                    .param("pageSize", 500)
                    .param("anchorId", LoginManager.getLoginData().anchorId)
                    .buildBody()
            val errorCall: ApiErrorCallbackConfig.() -> Unit = {
                onEachError = callback@{
                    showError(it.code, it.message)
                    LogUtil.e("获取主播邀请码列表错误:${it.code} -- ${it.message}")
                    return@callback true
                }
            }
            val data = safeApiCallSimple(errorCall) {
                getApiInterface().fetchInviteCodeList(postBody)
            }?.data
            // When no data arrives, inviteEntity, codeList and the view state stay as they were.
            data?.run {
                inviteEntity = this
                codeList.clear()
                codeList.addAll(this.pageList.list)
                // Counts codes with status 0 and enableNum above zero; for example, statuses 0, 0,
                // 1 with enableNum 2, 0, 3 give 1.
                validCodeCount.value = codeList.filter { it.status == 0 && it.enableNum > 0 }.size
                if (codeList.isEmpty()) {
                    showEmpty()
                } else {
                    refreshSuccess()
                }
            }
        }
    }

    fun share(position: Int) {
        inviteEntity?.run {
            // position must be a valid index into codeList, which the last successful fetch
            // filled.
            val codeInfo = codeList[position]
            val jumpInfo = qshareJumpInfo
            val title = jumpInfo.shareTitle
            val userName = jumpInfo.jumpUsername
            // For jumpPage "pages/a", jumpParams "x=1" and code "AB12", the path is
            // "pages/a?x=1&inviteCode=AB12".
            val url = "${jumpInfo.jumpPage}?${jumpInfo.jumpParams}&inviteCode=${codeInfo.code}"
            val imageUrl = jumpInfo.sharePic
            // The mini-program type comes from the login data's jump info, not from
            // inviteEntity's.
            val content = ShareContentEntity(
                title = title,
                webPageUrl = "http://www.qq.com",
                path = url,
                userName = userName,
                miniProgramType = LoginManager.getLoginData().qshareJumpInfo.wxMiniProgramType,
                thumbImg = imageUrl
            )
            WXManager.share(
                ShareSceneType.SHARE_TO_WEIXIN_FRIEND,
                ShareContentType.TYPE_CONTENT_MINI_PROGRAM,
                content
            )
        }
    }
}
