/*
 * Loads the logged-in anchor's goods-introduction videos into videoList, which list adapters can
 * show directly. refreshData makes the request on the IO dispatcher inside viewModelScope, so the
 * work is cancelled when the view model is cleared. A response that is not successful is thrown as
 * an ApiException with its code and message, and videoList stays unchanged. A null data field
 * replaces the list with an empty one.
 */
package com.tencent.qshareanchor.usercenter.goodsintroductionList

import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The anchor's goods-introduction videos, as the list screen shows them. */
class GoodsIntroductionListViewModel : BaseViewModel() {

    val videoList = ObservableAdapterList<IntroductionVideoEntity>()

    fun refreshData() {
        viewModelScope.safeLaunch {
            val result = withContext(Dispatchers.IO) {
                apiInterface.listIntroductionVideos(HttpParams.Builder()
                    .param("anchorId", LoginManager.loginData.anchorId)
                    .buildBody())
            }
            if (!result.success) throw ApiException(result.code, result.msg)
            videoList.setNewData(result.data ?: emptyList())
        }
    }
}
