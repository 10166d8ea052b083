/*
 * Loads the figures of one ended plan by its planId and publishes them both through dataLive and a
 * one-off callback. The request runs on the IO dispatcher and the result is handled back in
 * viewModelScope. A response marked unsuccessful is thrown as an ApiException, so it ends in the
 * same error block as a network failure.
 */
package com.tencent.qshareanchor.describelive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.liveend.LiveEndEntity
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showError
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 直播详情的viewModel: the figures of one ended plan (the same data as the live end screen), shown
 * by LiveDetailActivity's layout through dataLive.
 */
class LiveDetailViewModel : BaseViewModel() {

    //直播详情数据
    val dataLive = MutableLiveData<LiveEndEntity>()

    fun loadData(planId: Long, onSuccess: (LiveEndEntity) -> Unit) {
        showLoading(false)
        viewModelScope.safeLaunch({
            showError(it.pageState())
        }) {
            val response = withContext(Dispatchers.IO) {
                apiInterface.fetchLiveFinishData(
                    HttpParams.Builder()
                        .param("planId", planId)
                        .buildBody()
                )
            }
            // A reply with success false is turned into a failure here, and it carries the
            // server's code and msg.
            if (!response.success) {
                throw ApiException(response.code, response.msg)
            }
            showSuccess()
            // dataLive is set before onSuccess runs, so the callback already sees the bound data.
            // This runs on the main thread again once withContext has returned.
            dataLive.value = response.data
            onSuccess(response.data!!)
        }
    }
}
