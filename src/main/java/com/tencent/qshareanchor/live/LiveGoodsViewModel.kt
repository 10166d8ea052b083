/*
 * Holds the state behind a live-room screen: the goods attached to a plan, plus room actions such
 * as comments, mutes, widgets, PK rank creation and online data. Goods requests either replace
 * allGoodsList or merge into it. showOnShelf or showOffShelf then filter it into showGoodsList
 * according to showType, so the same tab stays shown after each reload. planId is stored by
 * refreshData and reused by addGoods and operateGoods, so refreshData is expected to run first.
 * Every request runs in viewModelScope through safeLaunch, and results land in MutableLiveData or
 * ObservableAdapterList fields while showLoading, showSuccess, showError and pageState drive the
 * page state.
 */
package com.tencent.qshareanchor.live

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import com.tencent.qshareanchor.live.entity.LiveAnchorQidEntity
import com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity
import com.tencent.qshareanchor.live.entity.LiveOnlineEntity
import com.tencent.qshareanchor.live.entity.LiveRoomCommentEntity
import com.tencent.qshareanchor.live.entity.LiveUserSignEntity
import com.tencent.qshareanchor.live.entity.LiveWidgetListEntity
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.safeApiCallSimple
import com.tencent.qshareanchor.pkrank.edit.PKRankActEntity
import com.tencent.qshareanchor.system.MainApplication
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showError
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import com.tencent.ttpic.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveGoodsViewModel : BaseViewModel() {

    /**
     * Filtered view of allGoodsList bound to the adapter; showOnShelf and showOffShelf rebuild it
     * from scratch rather than editing it in place.
     */
    val showGoodsList = ObservableAdapterList<Goods>()
    /**
     * Filled only by addGoods, and only when the response carries a non-empty unavailable list;
     * the old content is replaced then and kept otherwise.
     */
    val unAvailableGoodsList = ObservableAdapterList<Goods>()
    /**
     * Set to true by addGoods when unavailable goods arrive; nothing in this class sets it back to
     * false.
     */
    val hasUnAvailableGoods = MutableLiveData<Boolean>()

    /** 所有商品列表 */
    val allGoodsList = arrayListOf<Goods>()

    /** 当前展示列表 1-已上架商品 2-已下架商品 */
    private var showType = 1

    /**
     * Written by refreshData and read by addGoods and operateGoods; it stays 0 until refreshData
     * runs.
     */
    var planId: Long = 0 //指导卡id

    /** 加品 */
    fun addGoods(list: List<LiveGoodsEntity>) {
        // Errors, including the ApiException thrown below, go to AddGoodsErrorHandler rather than
        // to the page error state that refreshData uses.
        viewModelScope.safeLaunch(AddGoodsErrorHandler) {
            showLoading(false)
            val body = HttpParams.Builder().param("saasId", LoginManager.loginData.saasId).param("planId", planId).param("goodsInfos", list).buildBody()
            val result = withContext(Dispatchers.IO) {
                addGoodsRequest(body)
            }
            // Loading is cleared before the success check so the spinner stops on both outcomes; a
            // failed result then throws into the handler.
            showSuccess()
            if (!result.success) {
                throw ApiException(result.code, result.msg)
            }
            // The response holds the plan's full goods list, so the local copy is replaced rather
            // than merged, then re-filtered for the current tab.
            allGoodsList.clear()
            allGoodsList.addAll(result.data!!.goodsList)
            if (showType == 1) {
                showOnShelf()
            } else if (showType == 2) {
                showOffShelf()
            }
            result.data!!.unAvailableGoodsList?.apply {
                if (this.isNotEmpty()) {
                    unAvailableGoodsList.clear()
                    unAvailableGoodsList.addAll(this)
                    hasUnAvailableGoods.value = true
                }
            }
        }
    }

    /** 刷新指导卡数据 */
    fun refreshData(planId: Long) {
        // Stored before the request, so operateGoods and addGoods target this plan even if the
        // fetch fails.
        this.planId = planId
        // Thrown exceptions become a page error state, while a response with success false is
        // reported through showError with the server's code and message.
        viewModelScope.safeLaunch({ e -> showError(e.pageState()) }) {
            showLoading(false)
            val body = HttpParams.Builder().param("planId", planId).buildBody()
            val result = withContext(Dispatchers.IO) {
                fetchLiveGoodsListCall(body)
            }
            if (result.success) {
                showSuccess()
                allGoodsList.clear()
                allGoodsList.addAll(result.data!!.goodsList)
                // An empty plan shows the no-goods empty state and skips filtering; the filter
                // methods would return early on an empty list anyway.
                if (allGoodsList.isEmpty()) {
                    pageState.postValue(PageState.Empty(CodeUtil.getStringFromResource(R.string.live_room_goods_empty_no_goods)))
                } else {
                    if (showType == 1) {
                        showOnShelf()
                    } else if (showType == 2) {
                        showOffShelf()
                    }
                }
            } else {
                showError(result.code, result.msg)
            }
        }
    }

    /** 已上架 */
    fun showOnShelf() {
        // With an empty master list this returns without touching showGoodsList, showType or the
        // page state.
        if (allGoodsList.isEmpty()) {
            return
        }
        showGoodsList.clear()
        // Status 1 and 2 both count as on shelf; for example, statuses [0, 1, 2] keep the last two
        // items.
        showGoodsList.addAll(allGoodsList.filter { it.status == 2 || it.status == 1 })
        // Remembered so that refreshData, addGoods and convertGoodsList re-apply this tab after
        // reloading.
        showType = 1
        if (showGoodsList.isEmpty()) {
            // postValue delivers the empty state later on the main thread, while the list contents
            // have already changed synchronously.
            pageState.postValue(PageState.Empty(CodeUtil.getStringFromResource(R.string.live_room_goods_empty_none_on_shelf)))
        }
    }

    /** 已下架 */
    fun showOffShelf() {
        if (allGoodsList.isEmpty()) {
            return
        }
        showGoodsList.clear()
        // Only status 0 counts as off shelf.
        showGoodsList.addAll(allGoodsList.filter { it.status == 0 })
        showType = 2
        if (showGoodsList.size == 0) {
            pageState.postValue(PageState.Empty(CodeUtil.getStringFromResource(R.string.live_room_goods_empty_all_on_shelf)))
        }
        // offShelfCount changes only when this tab is built from a non-empty master list; setting
        // value directly relies on running on the main thread.
        offShelfCount.value = showGoodsList.size
    }

    val offShelfCount = MutableLiveData<Int>()

    /** 全部上架 */
    fun onShelfAll() = operateGoods(Goods(), 1)

    /** 上架 */
    fun onShelf(goods: Goods) = operateGoods(goods, 2)

    /** 置顶 */
    fun sendTop(goods: Goods) = operateGoods(goods, 4)

    /** 取消置顶 */
    fun cancelTop(goods: Goods) = operateGoods(goods, 5)

    /**
     * Shared by the shelf and pin actions: it posts planId, the goods and the operate code, then
     * merges the returned goods into allGoodsList through convertGoodsList instead of replacing
     * the whole list.
     */
    private fun operateGoods(goods: Goods, operate: Int) {
        viewModelScope.safeLaunch({ e -> showError(e.pageState()) }) {
            showLoading(false)
            val params = HttpParams.Builder()
                    .param("planId", planId)
                    .param("goods", goods)
                    .param("type", operate)
                    .buildBody()
            val result = withContext(Dispatchers.IO) {
                liveGoodsOperation(params)
            }
            if (result.success) {
                showSuccess()
                // 根据返回商品列表刷新数据
                convertGoodsList(result.data!!.goodsList)
            } else {
                showError(result.code, result.msg)
            }
        }
    }

    /** 对于返回商品列表，有些数据是缺省的，修正好再展示 */
    private fun convertGoodsList(responseList: List<Goods>) {
        // Each returned item takes its display fields from the local entry with the same spuId,
        // and that local entry is removed so the returned item takes its place. Example: local [A,
        // B, C] and response [B'] end as [A, C, B'], with B' carrying B's price and title. A
        // returned item with no local match is appended unchanged.
        responseList.forEach { responseGoods ->
            val serverGoods = allGoodsList.firstOrNull { it.spuId == responseGoods.spuId }
            serverGoods?.let {
                responseGoods.price = it.price
                // Null strings on the local copy become empty strings on the returned item.
                responseGoods.primaryImage = it.primaryImage ?: ""
                responseGoods.recordDuration = it.recordDuration
                responseGoods.recordStatus = it.recordStatus
                responseGoods.recordUrl = it.recordUrl ?: ""
                responseGoods.saasId = it.saasId
                responseGoods.storeId = it.storeId
                responseGoods.storeName = it.storeName ?: ""
                responseGoods.title = it.title ?: ""
                responseGoods.isMutiSku = it.isMutiSku
                responseGoods.spuQuantity = it.spuQuantity
            }
            // Only the first local entry with that spuId is removed; contains is true here because
            // serverGoods was found in the same list.
            serverGoods?.let { if (allGoodsList.contains(it)) allGoodsList.remove(it) }
        }
        allGoodsList.addAll(responseList)
        if (showType == 1) {
            showOnShelf()
        } else if (showType == 2) {
            showOffShelf()
        }
    }

    /**
     * Builds the body from the entity's Gson JSON instead of HttpParams, so every serialized field
     * of the entity is sent, with planId added.
     */
    fun createPkRank(entity: PKRankActEntity, planId: Long, anchorId: Long? = null) {
        viewModelScope.safeLaunch(CreatePkRankErrorHandler) {
            showLoading(false)
            val params = JsonParser.parseString(GsonUtils.obj2Json(entity)).asJsonObject.apply {
                addProperty("planId", planId)
                // A non-null anchorId overrides any value serialized from the entity; with null,
                // the entity's own field is sent as it is.
                if (anchorId != null) {
                    remove("anchorId")
                    addProperty("anchorId", anchorId)
                }
            }
            val result = withContext(Dispatchers.IO) {
                createPkRankRequest(params)
            }
            // Same order as addGoods: loading stops first, then a failed result throws into
            // CreatePkRankErrorHandler.
            showSuccess()
            if (!result.success) {
                throw ApiException(result.code, result.msg)
            }
            // Uses the application instance as the context because the view model holds no
            // activity; the toast is reached only after a successful response.
            Toast.makeText(MainApplication.instance, "活动发布成功", Toast.LENGTH_LONG).show()
        }
    }

    val liveOnlineData = MutableLiveData<LiveOnlineEntity>()

    fun fetchLiveOnlineData(planId: Long, op: Int, resolution: Int) {
        viewModelScope.safeLaunch {
            // 7 -> 1080, 1 -> 360, otherwise 720
            val resolutionFinal = if (resolution == 7) 1080 else if (resolution == 1) 360 else 720
            val params = HttpParams.Builder()
                    .param("planId", planId)
                    .param("op", op)
                    .param("resolution", resolutionFinal)
                    .buildBody()
            // safeApiCallSimple routes failures to the given handler. When it returns null the
            // LiveData is left unchanged, so observers get no update; the methods below follow the
            // same pattern.
            val result = safeApiCallSimple({ onEachError = FetchLiveOnlineDataErrorHandler }) {
                fetchLiveOnlineDataRequest(params)
            }
            result?.let {
                liveOnlineData.value = it.data
            }
        }
    }

    val liveOnlineDetails = MutableLiveData<LiveOnlineDetailsEntity>()

    fun searchLiveOnlineDetails(planId: Long, anchorId: Long) {
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                    .param("planId", planId)
                    .param("anchorId", anchorId)
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = searchLiveOnlineDetailsErrorHandler }) {
                searchLiveOnlineDetailsCall(params)
            }
            result?.let {
                liveOnlineDetails.value = it.data
            }
        }
    }

    val liveDeleteComment = MutableLiveData<Boolean>()

    /**
     * Observers receive the server's success flag, which can be false; nothing is posted when the
     * result is null.
     */
    fun deleteLiveRoomComment(groupId: String, message: String, saasId: String) {
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                    .param("groupId", groupId)
                    .param("message", message)
                    .param("saasId", saasId)
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = DeleteLiveRoomCommentErrorHandler }) {
                deleteLiveRoomCommentRequest(params)
            }
            result?.let {
                liveDeleteComment.value = it.success
            }
        }
    }

    val liveMuteComment = MutableLiveData<Boolean>()

    fun mutePersonLiveRoom(accountId: String, groupId: String, muteComment: String, muteSeconds: Long) {
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                    .param("accountId", accountId)
                    .param("groupId", groupId)
                    .param("muteComment", muteComment)
                    .param("muteSeconds", muteSeconds)
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = mutePersonErrorHandler }) {
                // Calls the package-level request function of the same name, not this member.
                com.tencent.qshareanchor.live.mutePersonLiveRoom(params)
            }
            result?.let {
                liveMuteComment.value = it.success
            }
        }
    }

    val liveUnMuteComment = MutableLiveData<Boolean>()

    fun unMutePersonLiveRoom(accountId: String, groupId: String, muteComment: String) {
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                    .param("accountId", accountId)
                    .param("groupId", groupId)
                    .param("muteComment", muteComment)
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = unMutePersonLiveRoomErrorHandler }) {
                unMutePersonLiveRoomCall(params)
            }
            result?.let {
                liveUnMuteComment.value = it.success
            }
        }
    }

    val liveRoomCommentList = ObservableAdapterList<LiveRoomCommentEntity>()

    fun getLiveRoomComment(groupId: String) {
        viewModelScope.safeLaunch {
            // The saasId sent here is a fixed literal, not a value from the caller or from
            // LoginManager.
            val params = HttpParams.Builder()
                    .param("groupId", groupId)
                    .param("saasId", "70000001")
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = commentErrorHandler }) {
                fetchLiveRoomComment(params)
            }
            result?.let {
                // setNewData replaces the whole comment list; a null data field throws at the
                // non-null assertion.
                liveRoomCommentList.setNewData(it.data!!)
            }
        }
    }

    val liveNoSpeakManagerList = ObservableAdapterList<LiveRoomCommentEntity>()

    fun getLiveRoomMutePersonList(groupId: String) {
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                    .param("groupId", groupId)
                    .param("saasId", "70000001")
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = mutePersonListErrorHandler }) {
                fetchLiveRoomMutePersonList(params)
            }
            result?.let {
                // Replaces the muted-user list wholesale, with the same non-null assertion on data
                // as the comment list.
                liveNoSpeakManagerList.setNewData(it.data!!)
            }
        }
    }

    val liveUserSig = MutableLiveData<LiveUserSignEntity>()

    fun getLiveRoomUserSig(userId: String) {
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                    .param("userId", userId)
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = userSigErrorHandler }) {
                fetchLiveRoomUserSign(params)
            }
            result?.let {
                liveUserSig.value = it.data
            }
        }
    }

    val liveAnchorQid = MutableLiveData<LiveAnchorQidEntity>()

    fun getLiveAnchorQid(planId: Long, anchorId: Long) {
        // Loading starts before the coroutine is launched, and showSuccess runs after the call
        // whether or not a result came back, so the spinner is cleared on both paths.
        showLoading(false)
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                    .param("planId", planId)
                    .param("anchorId", anchorId)
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = anchorQidErrorHandler }) {
                fetchAnchorQidRoomId(params)
            }
            showSuccess()
            result?.let {
                liveAnchorQid.value = it.data
            }
        }
    }

    val liveWidgetId = MutableLiveData<String>()

    /**
     * Sends the same fixed saasId literal as the comment queries, together with the caller's plan,
     * anchor, position and text.
     */
    fun createLiveWidget(planId: Long, anchorId: Long, pos: Int, title: String, content: String) {
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                    .param("planId", planId)
                    .param("anchorId", anchorId)
                    .param("saasId", "70000001")
                    .param("pos", pos)
                    .param("title", title)
                    .param("content", content)
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = CreateLiveWidgetErrorHandler }) {
                createLiveWidgetRequest(params)
            }
            result?.let {
                liveWidgetId.value = it.data
            }
        }
    }

    val liveWidgetUpdate = MutableLiveData<Boolean>()

    /**
     * Unlike createLiveWidget, this sends no anchorId or saasId; the widget is addressed by
     * widgetId within the plan.
     */
    fun updateLiveWidget(planId: Long, widgetId: Long, pos: Int, title: String, content: String) {
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                    .param("planId", planId)
                    .param("widgetId", widgetId)
                    .param("pos", pos)
                    .param("title", title)
                    .param("content", content)
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = updateLiveWidgetErrorHandler }) {
                updateLiveWidgetCall(params)
            }
            result?.let {
                // Only the success flag is exposed; the widget list is not refreshed here, so
                // observers must re-query if they need updated content.
                liveWidgetUpdate.value = it.success
            }
        }
    }

    val liveWidgetDelete = MutableLiveData<Boolean>()

    fun deleteLiveWidget(planId: Long, widgetIds: List<Long>) {
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                    .param("planId", planId)
                    .param("widgetIds", widgetIds)
                    .param("isIllegal", false)
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = DeleteLiveWidgetErrorHandler }) {
                deleteLiveWidgetRequest(params)
            }
            result?.let {
                // Like the other delete calls, this posts the server's success flag and leaves it
                // to observers to update any shown list.
                liveWidgetDelete.value = it.success
            }
        }
    }

    val liveWidgetEntity = MutableLiveData<LiveWidgetListEntity>()

    /**
     * planId is a list and is sent as planIds. pageNum 1 with pageSize 1 asks for just the first
     * page holding at most one entry.
     */
    fun queryLiveWidget(planId: List<Long>) {
        viewModelScope.safeLaunch {
            val params = HttpParams.Builder()
                    .param("planIds", planId)
                    .param("pageNum", 1)
                    .param("pageSize", 1)
                    .buildBody()
            val result = safeApiCallSimple({ onEachError = queryLiveWidgetErrorHandler }) {
                queryLiveWidgetCall(params)
            }
            result?.let {
                // The whole page entity is posted, so observers read the widget from inside its
                // list structure.
                liveWidgetEntity.value = it.data
            }
        }
    }
}
