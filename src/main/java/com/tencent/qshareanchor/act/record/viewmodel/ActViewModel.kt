/*
 * Tracks a live plan's command activity and group activity: it loads whichever are in progress,
 * queries winners, stats and group lists, and cancels either kind. Each method starts a coroutine
 * in viewModelScope through safeLaunch and sends the request on Dispatchers.IO. Results are then
 * written on the caller's thread to MutableLiveData or ObservableAdapterList fields that the UI
 * observes. The planId that queryInProgressActivity stores is read by the later queries and
 * cancels, so it is 0 until that call. A Handler timer clears the command activity one minute
 * after its lotteryTime.
 */
package com.tencent.qshareanchor.act.record.viewmodel

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.command.model.CmdActEntity
import com.tencent.qshareanchor.act.command.model.CmdActResultListEntity
import com.tencent.qshareanchor.act.command.model.CmdActUserEntity
import com.tencent.qshareanchor.act.group.model.GroupActEntity
import com.tencent.qshareanchor.act.group.model.GroupActRecordEntity
import com.tencent.qshareanchor.act.group.model.GroupActStatsEntity
import com.tencent.qshareanchor.act.group.model.GroupEntity
import com.tencent.qshareanchor.act.record.model.ActInProgressEntity
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.BaseResponse
import com.tencent.qshareanchor.base.network.NoNetWorkException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCallSimple
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.refreshFail
import com.tencent.qshareanchor.utils.ext.refreshSuccess
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showEmpty
import com.tencent.qshareanchor.utils.ext.showError
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActViewModel : BaseViewModel() {

	private val MSG_TIMER = 1000
	var planId: Long = 0
	val commandActLiveData = MutableLiveData<CmdActEntity>()
	val groupActLiveData = MutableLiveData<GroupActEntity>()
	val cmdActUserList = ObservableAdapterList<CmdActUserEntity>()
	val statsLiveData = MutableLiveData<GroupActStatsEntity>()
	val dataObserverable = ObservableAdapterList<GroupEntity>()

	/**
	 * Built lazily, so it binds to the Looper of the thread that first uses it. Returning false
	 * lets the Handler go on to its default handleMessage as well.
	 */
	private val handler: Handler by lazy {
		Handler(Handler.Callback { msg ->
			if (msg.what == MSG_TIMER) {
				commandActLiveData.value = null
			}
			false
		})
	}

	/**
	 * Remembers planId for the other calls before the request is made. On a failed request it
	 * shows a toast and logs the error.
	 */
	fun queryInProgressActivity(planId: Long) {
		this.planId = planId
		viewModelScope.safeLaunch {
			val params = HttpParams.Builder().param("planId", planId).buildBody()
			val result = safeApiCallSimple({
				onEachError = {
					TipsToast.showTips(R.string.live_online_network_request_error_message)
					LogUtil.e("查询正在进行中的活动错误:${it.code} -- ${it.message}")
					true
				}
			}) {
				apiInterface.queryInProgressActivity(params)
			}
			// When the call yields null, neither LiveData changes. The response data is cast to
			// ActInProgressEntity for both fields.
			result?.apply {
				setCommandActLiveDataAndTimer((data as ActInProgressEntity).commandActivity)
				groupActLiveData.value = (data as ActInProgressEntity).groupActivity
			}
		}
	}

	/**
	 * Posts the entry and schedules it to be cleared once lotteryTime plus 60 s has passed. For
	 * example, with lotteryTime = 1,000,000 and now = 1,030,000, the delay is 30,000 ms. If now is
	 * already past 1,060,000, no timer is set. A null entity also sets no timer.
	 */
	fun setCommandActLiveDataAndTimer(commandActEntity: CmdActEntity?) {
		commandActLiveData.value = commandActEntity
		// Drops the previous entry's pending clear, so that timer cannot blank the entry posted
		// here.
		handler.removeMessages(MSG_TIMER)
		commandActLiveData.value?.apply {
			//超过1分钟,就置空这个，表示不再显示这个条目了
			if (lotteryTime + 60 * 1000L > System.currentTimeMillis()) {
				handler.sendEmptyMessageDelayed(MSG_TIMER, lotteryTime + 60 * 1000L - System.currentTimeMillis())
			}
		}
	}

	fun cancelCommandActivity(activityId: String, onSuccess: (() -> Unit)? = null, onFail: ((String) -> Unit)? = null) {
		// Network and timeout errors map to a generic tip. Any other error passes its message, or
		// a stock failure text, to onFail.
		viewModelScope.safeLaunch(
			onError = {
				dismissLoading()
				when (it) {
					is NoNetWorkException, is SocketTimeoutException ->
						onFail?.invoke(CodeUtil.getStringFromResource(R.string.common_net_error_tip))
					else -> {
						onFail?.invoke(it.message ?: CodeUtil.getStringFromResource(R.string.prize_commit_failure))
					}
				}
			}
		) {
			showLoading()

			val response = withContext(Dispatchers.IO) {
				val params = HttpParams.Builder()
						.param("planId", planId)
						.param("activityId", activityId)
						.param("anchorId", LoginManager.loginData.anchorId).buildBody()
				apiInterface.cancelCommandActivity(params)
			}
			// Loading is hidden before the success check. A failed response then reaches onError,
			// which dismisses it again and calls onFail.
			dismissLoading()
			if (response.success) {
				commandActLiveData.value = null
				onSuccess?.invoke()
			} else {
				throw ApiException(
					response.code,
					response.msg
				)
			}
		}
	}

	fun queryCommandActivityResult(activityId: String) {
		// Clears the list before loading, so winners from an earlier activity are not shown
		// meanwhile.
		cmdActUserList.clear()
		viewModelScope.safeLaunch(onError = {
			refreshFail(it.pageState())
		}) {
			val data = withContext(Dispatchers.IO) {
				val params = HttpParams.Builder()
						.param("anchorId", LoginManager.loginData.anchorId)
						.param("activityId", activityId).buildBody()
				apiInterface.queryCommandActivityResult(params)
			}
			if (data.success) {
				val result = data.data as CmdActResultListEntity
				cmdActUserList.addAll(result.winLotteryUserList)
				// An empty winner list shows the empty page instead of the list.
				if (cmdActUserList.isEmpty()) {
					showEmpty()
				} else {
					refreshSuccess(false)
				}
			} else {
				throw ApiException(data.code, data.msg)
			}
		}
	}

	fun queryGroupActivityStats(activityId: String, onSuccess: (() -> Unit)? = null) {
		viewModelScope.safeLaunch(onError = {
			showError(it.pageState())
		}) {
			withContext(Dispatchers.IO) {
				val params = HttpParams.Builder()
					.param("planId", planId)
					.param("activityId", activityId).buildBody()
				apiInterface.queryGroupActivityStats(params)
			}.apply {
				// Runs before showSuccess, so a response marked failed goes to showError and
				// leaves statsLiveData unchanged.
				check()
				showSuccess()
				statsLiveData.value = this.data
				onSuccess?.invoke()
			}
		}
	}

	fun queryLatestGroupList(activityId: String, onSuccess: (() -> Unit)? = null) {
		// The list is emptied on every call, so on failure it stays empty rather than stale.
		dataObserverable.clear()
		viewModelScope.safeLaunch(onError = {
			showError(it.pageState())
		}) {
			withContext(Dispatchers.IO) {
				val params = HttpParams.Builder()
					.param("planId", planId)
					.param("activityId", activityId).buildBody()
				apiInterface.queryLatestGroupList(params)
			}.apply {
				check()
				dataObserverable.addAll((data as GroupActRecordEntity).groupInfoList)
				onSuccess?.invoke()
			}
		}
	}

	/**
	 * Error handling matches cancelCommandActivity, but with a stop-failure fallback text.
	 */
	fun cancelGroupActivity(activityId: String, onSuccess: (() -> Unit)? = null, onFail: ((String) -> Unit)? = null) {
		viewModelScope.safeLaunch(
			onError = {
				dismissLoading()
				when (it) {
					is NoNetWorkException, is SocketTimeoutException ->
						onFail?.invoke(CodeUtil.getStringFromResource(R.string.common_net_error_tip))
					else -> {
						onFail?.invoke(it.message ?: CodeUtil.getStringFromResource(R.string.groupact_detail_stop_failure))
					}
				}
			}
		) {
			showLoading()

			withContext(Dispatchers.IO) {
				val params = HttpParams.Builder()
					.param("activityId", activityId)
					.param("planId", planId).buildBody()

				apiInterface.terminateGroupActivity(params)
			}.apply {
				// Hides loading before check() can throw. On success, the group activity is
				// cleared so observers stop showing it.
				dismissLoading()
				check()
				groupActLiveData.value = null
				onSuccess?.invoke()
			}
		}
	}
}

/**
 * A response the server marked as failed becomes an ApiException with its code and msg, so it
 * reaches the launch's onError like any other failure.
 */
private fun BaseResponse.check() {
	if (!success) throw ApiException(code, msg)
}
