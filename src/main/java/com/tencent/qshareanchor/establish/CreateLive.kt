/*
 * Creates either a live broadcast plan or a training session from the caller's form values and the
 * view model's cover and PK settings. For a live broadcast with PK info set and selectAdvance
 * true, it first creates a PK ranking activity and carries the returned id into the main request.
 * It then builds the request body and posts it to createLive or createTraining. On success it
 * marks the model successful and passes the returned plan to onSuccess; any server failure throws
 * ApiException.
 */
package com.tencent.qshareanchor.establish

import com.google.gson.JsonParser
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.establish.model.LivePlanEntity
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.ttpic.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createLive(
    model: CreateLiveViewModel,
    isTrain: Boolean,
    streamMode: Int,
    subAnchorPhone: String?,
    closeShare: Int,
    anchorId: String,
    closeComment: Int,
    closeReplay: Int,
    isAllSelector: Boolean?,
    excludeQxIds: List<*>,
    qidGroups: List<*>,
    excludeQidGroups: List<*>,
    desc: String,
    goodsIds: List<*>,
    qxIds: List<*>,
    saasId: String,
    startTime: String,
    title: String,
    onSuccess: ((LivePlanEntity) -> Unit)? = null
): Unit {
    //模板相关
    var pkActId: Long? = null
    // The PK activity step is skipped for training sessions, and a null selectAdvance counts as
    // off.
    if (!isTrain //直播
        && model.pkActInfoLiveData.value != null
        && model.selectAdvance.value == true) {
        //启用了pk模式
        val body = GsonUtils.obj2Json(model.pkActInfoLiveData.value)
        val response = withContext(Dispatchers.IO) {
            apiInterface.createPKRankAct(JsonParser.parseString(body).asJsonObject)
        }
        if (response.success) {
            // This id is later sent as pkActivityId, so the live plan is linked to the new PK
            // activity.
            pkActId = response.data!!.pkId //设置id
        } else {
            TipsToast.showWarningTips("保存模板失败：${response.code} -- ${response.msg}")
            // Throwing here stops the live plan from being created without its PK activity.
            throw ApiException(response.code, response.msg)
        }
    }
    val body = withContext(Dispatchers.IO) {
        HttpParams.Builder().param("streamMode", streamMode)
            .also { body ->
                pkActId?.let {
                    body.param("pkActivityId", it)
                }
                subAnchorPhone?.let {
                    body.param("subAnchorPhone", it)
                }
                // closeShare is sent only for training, so a live plan ignores the closeShare
                // argument.
                if (isTrain) {
                    body.param("closeShare", closeShare)
                }
            }
            .param("anchorId", anchorId).param("closeComment", closeComment)
            .param("closeReplay", closeReplay).param("allQids", if (isAllSelector == true) 1 else 0)
            .param("excludeQids", excludeQxIds).param("qidGroups", qidGroups)
            .param("excludeQidGroups", excludeQidGroups)
            .param("cover", model.coverInfo[model.KEY_1_1]?.cover ?: "")
            .param("cover34", model.coverInfo[model.TYPE_3_4]?.cover ?: "").param("desc", desc)
            .param("goodsInfos", goodsIds)
            .param("qids", qxIds)
            .param("saasId", saasId)
            .param("startTime", startTime).param("title", title).buildBody()
    }
    val response = withContext(Dispatchers.IO) {
        // The same body goes to a different endpoint, chosen by isTrain.
        if (!isTrain) apiInterface.createLive(body)
        else apiInterface.createTraining(body)
    }
    if (response.success) {
        model.showSuccess()
        // onSuccess runs only after the model has shown success.
        onSuccess?.invoke(response.data!!)
        return
    } else throw ApiException(response.code, response.msg)
}
