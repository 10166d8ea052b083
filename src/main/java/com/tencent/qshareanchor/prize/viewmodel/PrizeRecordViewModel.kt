/*
 * Loads a paged list of prize records for the logged-in anchor into an observable list, filtered
 * by plan, activity type and search fields, and submits batch awards for chosen record ids. Both
 * loadData and nextPage go through page, which builds the request on the IO dispatcher. An
 * unsuccessful response is thrown as ApiException, so safeLaunch's handler turns it into a
 * PageState.Error. The filter fields are read when each request is built, so set them before
 * calling loadData.
 */
package com.tencent.qshareanchor.prize.viewmodel

import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.NoNetWorkException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.act.record.model.ActBatchEntity
import com.tencent.qshareanchor.prize.model.PrizeRecordEntity
import com.tencent.qshareanchor.utils.CodeUtil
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
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException

class PrizeRecordViewModel : BaseViewModel() {
  /**
   * A returned page with at least this many items is taken to mean more pages may follow.
   */
  private val PAGE_SIZE = 20
  /**
   * One-based index of the last page loaded successfully; it is reset to 1 by a successful refresh
   * and advanced only by a successful load-more.
   */
  private var mCurrentPageIndex = 1
  /**
   * Values of zero or below are sent as an empty string instead of a number; mActivityType follows
   * the same rule.
   */
  var mPlanId: Long = 0L
  var mSearchKey: String? = null
  var mSearchType: String? = null
  var mActivityType = 0

  val dataObserverable = ObservableAdapterList<PrizeRecordEntity>()

  private fun page(pageNum: Int, pageSize: Int, onSuccess: (List<PrizeRecordEntity>)->Unit,
    onError: (PageState.Error)->Unit) { viewModelScope.safeLaunch ({ t ->
    onError((t.pageState()))
  }) {
    val resp = withContext(Dispatchers.IO) {

      // The offset is zero-based and derived from the one-based page: page 3 with size 20 gives
      // offset 40.
      val body = HttpParams.Builder()
        .param("offset", (pageNum - 1) * pageSize)
        .param("limit", pageSize)
        .param("anchorId", LoginManager.getLoginData().anchorId)
        .param("activityId","")
        .param("activityType", if (mActivityType > 0) mActivityType else "")
        .param("planId", if (mPlanId > 0) mPlanId else "")
        .param("queryContent", mSearchKey ?: "")
        .param("queryType", mSearchType ?: "")
        .buildBody()

      getApiInterface().queryPrizeRecords(body)
    }

    if (resp.success) {
      onSuccess(resp.data!!.prizeRecordList)
    } else {
      LogUtil.e("获取主播绑定的Q享号列表错误:${resp.code} -- ${resp.msg}")
      throw ApiException(resp.code, resp.msg)
    }
  }}

  fun loadData(isLoading: Boolean, onSuccess: (() -> Unit)? = null) {
    showLoading(isLoading)

    // A successful refresh replaces the whole list. A failed refresh leaves the list and the page
    // index unchanged.
    page(1, PAGE_SIZE, { list->
      mCurrentPageIndex = 1
      dataObserverable.setNewData(list)
      // An empty first page shows the empty state, and the optional onSuccess callback is skipped.
      if (list.isEmpty()) {
        showEmpty()
      } else {
        refreshSuccess(list.size >= PAGE_SIZE)
        onSuccess?.invoke()
      }
    }, {
      refreshFail(it)
    })
  }

  fun nextPage() {
    // Requests the page after the last one loaded: after two pages, this asks for page 3 at offset
    // 40.
    page(mCurrentPageIndex + 1, PAGE_SIZE, { list->
      loadMoreSuccess(list.size >= PAGE_SIZE)
      mCurrentPageIndex++
      dataObserverable.addAll(list)
    }, {
      loadMoreFail(it)
    })
  }

  fun batchAward(ids: List<String>, onSuccess: ((ActBatchEntity) -> Unit)? = null,
                 onFail: ((String) -> Unit)? = null) {

    // No-network and timeout errors map to the generic network tip. Other errors use the
    // exception's message, or the submit-failure string when that message is null.
    viewModelScope.safeLaunch({ e ->
      dismissLoading()
      if (e is NoNetWorkException || e is SocketTimeoutException) {
        onFail?.invoke(CodeUtil.getStringFromResource(R.string.common_net_error_tip))
      } else {
        onFail?.invoke(e.message ?: CodeUtil.getStringFromResource(R.string.prize_commit_failure))
      }
    }) {
      showLoading()

      val resp = withContext(Dispatchers.IO) {
        val body = HttpParams.Builder()
          .param("recordIdList", ids)
          .buildBody()

        getApiInterface().batchAward(body)
      }

      if (resp.success) {
        showSuccess()
        onSuccess?.invoke(resp.data!!)
      } else {
        // This reaches the handler above, which dismisses loading and calls onFail.
        throw ApiException(resp.code, resp.msg)
      }
    }
  }
}
