/*
 * Holds the home screen's state and runs its server requests: user info, the list of live plans,
 * discovery content, storage tickets, avatar upload and live-state checks. Most methods follow one
 * of two patterns. Some launch a coroutine in viewModelScope and write the result into the shared
 * LiveData fields or the plan list. Others return a liveData builder that emits once the request
 * finishes. searchLiveOnlineDetails and uploadUserHeader call showLoading before the work and
 * showSuccess after it on both success and failure, so their loading indicator is dismissed either
 * way.
 */
package com.tencent.qshareanchor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.live.entity.LiveAnchorQidEntity
import com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity
import com.tencent.qshareanchor.manager.CosManager
import com.tencent.qshareanchor.model.AnchorInfo
import com.tencent.qshareanchor.model.CosTicketModel
import com.tencent.qshareanchor.model.FindEntity
import com.tencent.qshareanchor.model.LiveInfo
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.network.safeApiCallSimple
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 主页面的数据
 */
class MainViewModel : BaseViewModel() {

    val userInfoLiveData = MutableLiveData<AnchorInfo>()
    val userDescLiveData = MutableLiveData<String>()
    /**
     * Observable list backing the home plan list; cancelLivePlan removes entries from it in place.
     */
    val homeLivePlanList = ObservableAdapterList<LiveInfo>()
    val userQStoreCheckResult = MutableLiveData<Boolean>()
    /**
     * Written only by loadFindContent, on the main thread, after the request returns.
     */
    val findContentResponse = MutableLiveData<DataResponse<List<FindEntity>>>()

    fun queryUserInfo(
        onSuccess: (() -> Unit)? = null,
        onFail: (() -> Unit)? = null
    ) {
        viewModelScope.safeLaunch {
            queryUserInfoRequest(onFail, onSuccess)
        }
    }

    /**
     * Sex code 1 picks the male string, 2 the female string, and any other value an empty string.
     * The chosen text and detailAddress then fill the home_sex_address template. For example, sex
     * 2 puts the female text first and the address second.
     */
    internal fun parseDesc(info: AnchorInfo): String {
        val sex = when (info.sex) {
            1 -> CodeUtil.getStringFromResource(R.string.home_sex_male)
            2 -> CodeUtil.getStringFromResource(R.string.home_sex_female)
            else -> ""
        }
        return String.format(
            CodeUtil.getStringFromResource(R.string.home_sex_address),
            sex,
            info.detailAddress
        )
    }

    fun queryAnchorInfo(): LiveData<AnchorInfo> = liveData {
        queryAnchorInfo()
    }

    fun cancelLivePlan(position: Int) {
        // The planId is read before launching, so the request targets the plan the user picked
        // even if the list shifts while it is in flight.
        val planId = homeLivePlanList[position].planId
        viewModelScope.safeLaunch {
            // op 5：撤销直播计划
            val params = HttpParams.Builder()
                .param("op", 5)
                .param("planId", planId)
                .buildBody()
            val result = safeApiCallSimple({
                // On any error, shows a network toast and logs the code and message.
                onEachError = {
                    TipsToast.showTips(R.string.live_online_network_request_error_message)
                    LogUtil.e("删除直播计划错误:${it.code} -- ${it.message}")
                    true
                }
            }) {
                apiInterface.fetchLiveOnlineData(params)
            }
            // A null result means the call failed, so the list is left unchanged.
            if (result != null) {
                // The row is looked up again by planId rather than by the old position, because
                // entries may have moved. An index of -1 (already gone) removes nothing.
                val index = homeLivePlanList.indexOfFirst { it.planId == planId }
                if (index >= 0) {
                    homeLivePlanList.removeAt(index)
                }
            }
        }
    }

    fun findContent(): LiveData<List<FindEntity>> = liveData<List<FindEntity>> {
        findContent()
    }

    fun loadFindContent() {
        // Any exception from the call lands in this handler, which logs its message.
        viewModelScope.launch(LoadFindContentExceptionHandler(CoroutineExceptionHandler)) {
            // The request runs on the IO dispatcher. The assignment below runs back on
            // viewModelScope's main dispatcher, which LiveData.value requires.
            val data = withContext(Dispatchers.IO) {
                loadFindContentData()
            }
            findContentResponse.value = data
        }
    }

    fun getCosTicket(): LiveData<CosTicketModel> {
        // Called synchronously, so the indicator appears before the returned LiveData is even
        // observed.
        showLoading()
        return liveData<CosTicketModel> {
            loadCosTicket(this@MainViewModel, this)
        }
    }

    fun uploadUserHeader(
        path: String,
        model: CosTicketModel,
        resultCall: ((Boolean, String) -> Unit)
    ) {
        showLoading()
        CosManager.uploadUserHeader(
            path,
            model,
            object : CosXmlResultListener {
                override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                    // resultCall fires only with a non-null result, but showSuccess still runs so
                    // the indicator closes.
                    if (result != null) {
                        LogUtil.i("头像上传成功头像路径--------------" + result.accessUrl)
                        resultCall(true, result.accessUrl)
                    }
                    showSuccess()
                }

                override fun onFail(
                    request: CosXmlRequest?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    // Callers receive an empty URL on failure and must check the boolean first.
                    resultCall(false, "")
                    showSuccess()
                }
            },
            UploadUserHeaderProgressListener,
            UploadUserHeaderStateListener
        ).uploadId
    }

    fun checkLiveState(planId: String, onSuccess: () -> Unit) {
        viewModelScope.safeLaunch(CheckLiveStateErrorHandler) {
            // onSuccess runs only when the server reports the plan's creation complete.
            com.tencent.qshareanchor.checkLiveState(planId, onSuccess)
        }
    }

    fun checkLiving(
        todayLivingList: List<LiveInfo>,
        currentProcessedPlanId: Long
    ): Boolean {
        // Keeps only plans that report isLiving and lack the assistant flag.
        val ownLivingPlans = todayLivingList.filter { it.isLiving() && it.hasAssistantFlag().not() }
        // No own live plan means nothing conflicts, so the check passes.
        if (ownLivingPlans.isEmpty()) {
            return true
        }
        val currentProcessed = ownLivingPlans.filter { it.planId == currentProcessedPlanId }
        // Passes when the current plan is itself the one live. For example, own live plan 7 with
        // currentProcessedPlanId 7 returns true; with 9 it returns false.
        if (currentProcessed.isNotEmpty()) {
            return true
        }
        return false
    }

    fun getLiveAnchorQid(planId: Long, anchorId: Long): LiveData<LiveAnchorQidEntity> {
        showLoading(false)
        return liveData<LiveAnchorQidEntity> {
            liveAnchorQid(this@MainViewModel, planId, anchorId)
        }
    }

    fun searchLiveOnlineDetails(planId: Long): LiveData<LiveOnlineDetailsEntity> {
        showLoading()
        return liveData<LiveOnlineDetailsEntity> {
            val result = safeApiCall(SearchLiveOnlineDetailsErrorCallback()) {
                searchLiveOnlineDetailsRequest(planId.toString())
            }
            // Dismisses the indicator whether or not the call succeeded.
            showSuccess()
            // Emits only non-null data, so on failure observers receive nothing.
            result?.data?.let { emit(it) }
        }
    }

    fun checkLiveBefinished(planId: Long, onSuccess: (Boolean) -> Unit) {
        // On failure, only a generic network-error toast is shown and onSuccess is not called.
        viewModelScope.safeLaunch({
            TipsToast.showTips(R.string.network_error)
        }) {
            // The callback receives the inverse of the server's data flag.
            com.tencent.qshareanchor.checkLiveBefinished(planId, onSuccess)
        }
    }
}
