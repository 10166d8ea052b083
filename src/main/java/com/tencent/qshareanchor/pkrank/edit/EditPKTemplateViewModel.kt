/*
 * Holds the editable state of a PK rank template form: a name, a description, and three boards
 * (popularity, new followers, interaction), each with an on/off flag and a list of prize rules.
 * getDetail or showEntity fill these LiveData values and lists from an existing template, and the
 * UI then edits them. generateEntity, saveTemplate and updateTemplate all run checkFilledBlank
 * first and then serialize the form through buildParams. The network calls run on Dispatchers.IO,
 * and the LiveData updates happen back in viewModelScope. A successful save or update publishes
 * the template id through templateId.
 */
package com.tencent.qshareanchor.pkrank.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplate
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showError
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import com.tencent.ttpic.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditPKTemplateViewModel : BaseViewModel() {

    val templateNameLiveData = MutableLiveData<String>()
    val actDesLiveData = MutableLiveData<String>()
    val showHoursLiveData = MutableLiveData<Boolean>()

    /**
     * When this flag is true, popularRuleList is sent and category 1 is added to rankCategory; the
     * new-fans and interactive pairs below work the same way with codes 2 and 3.
     */
    val popularLiveData = MutableLiveData<Boolean>()
    val popularRuleList = ObservableAdapterList<EditPKTemplateRuleEntity>()

    val newFansLiveData = MutableLiveData<Boolean>()
    val newFansRuleList = ObservableAdapterList<EditPKTemplateRuleEntity>()

    val interactiveLiveData = MutableLiveData<Boolean>()
    val interactiveRuleList = ObservableAdapterList<EditPKTemplateRuleEntity>()

    /**
     * Set only after a successful save or update, so a new value here can be treated as completion
     * of that request.
     */
    val templateId = MutableLiveData<Long>()

    /**
     * Returns null when validation fails, and a warning toast has already been shown in that case.
     * Otherwise the payload JSON is parsed back into a PKRankTemplate, so the result carries
     * exactly what would be sent to the server.
     */
    fun generateEntity(): PKRankTemplate? {
        if (!checkFilledBlank()) return null
        return GsonUtils.json2Obj(buildParams().toString(), PKRankTemplate::class.java)
    }

    /**
     * Each flag is membership in rankCategory; for example [1, 3] sets popular true, new fans
     * false and interactive true.
     */
    fun showEntity(entity: PKRankTemplate) {
        templateNameLiveData.value = entity.activityName
        actDesLiveData.value = entity.activityDesc
        popularLiveData.value = entity.rankCategory.contains(1)
        newFansLiveData.value = entity.rankCategory.contains(2)
        interactiveLiveData.value = entity.rankCategory.contains(3)
        // rule
        if (entity.rankCategory.contains(1)) {
            // A list is cleared and refilled only when its board is enabled, so a disabled board
            // keeps its previous rows; buildParams ignores them while the flag is false.
            popularRuleList.clear()
            // The loop variable shadows the parameter, so inside the loop entity is the prize
            // item, not the template.
            for (entity in entity.popularityPrize) {
                // minRanking becomes start, maxRanking becomes end and prizeName becomes content;
                // buildParams maps them back the other way.
                popularRuleList.add(EditPKTemplateRuleEntity(entity.minRanking, entity.maxRanking, entity.prizeName))
            }
        }
        if(entity.rankCategory.contains(2)) {
            newFansRuleList.clear()
            for (entity in entity.newFollowerPrize) {
                newFansRuleList.add(EditPKTemplateRuleEntity(entity.minRanking, entity.maxRanking, entity.prizeName))
            }
        }
        if(entity.rankCategory.contains(3)) {
            interactiveRuleList.clear()
            for (entity in entity.interactionPrize) {
                interactiveRuleList.add(EditPKTemplateRuleEntity(entity.minRanking, entity.maxRanking, entity.prizeName))
            }
        }
    }

    /**
     * anchorId comes from the logged-in account, and a null name or description is sent as an
     * empty string.
     */
    private fun buildParams(): JsonObject {
        val json = JsonObject()
        json.addProperty(
            "anchorId",
            LoginManager.loginData.anchorId
        )
        json.addProperty("activityDesc", actDesLiveData.value ?: "")
        json.addProperty("activityName", templateNameLiveData.value ?: "")
        // enabled boards: 1 popularity, 2 new followers, 3 interaction
        val arr = JsonArray()
        // popularRule
        val ruleArr = JsonArray()
        // Each prize array is added to the JSON even when its board is off, in which case it is
        // empty. With only interactive on and two rules, the result is popularityPrize [],
        // newFollowerPrize [], two interactionPrize objects and rankCategory [3].
        if (popularLiveData.value == true) {
            for (item in popularRuleList) {
                val prize = JsonObject()
                prize.addProperty("maxRanking", item.end)
                prize.addProperty("minRanking", item.start)
                // No rule field feeds prizeDesc, so it is always an empty string.
                prize.addProperty("prizeDesc", "")
                prize.addProperty("prizeName", item.content)
                ruleArr.add(prize)
            }
            arr.add(1)
        }
        json.add("popularityPrize", ruleArr)
        // newFansRule
        val newFollowArr = JsonArray()
        if (newFansLiveData.value == true) {
            for (item in newFansRuleList) {
                val prize = JsonObject()
                prize.addProperty("maxRanking", item.end)
                prize.addProperty("minRanking", item.start)
                prize.addProperty("prizeDesc", "")
                prize.addProperty("prizeName", item.content)
                newFollowArr.add(prize)
            }
            arr.add(2)
        }
        json.add("newFollowerPrize", newFollowArr)
        // interactiveRule
        val interactionArr = JsonArray()
        if (interactiveLiveData.value == true) {
            for (item in interactiveRuleList) {
                val prize = JsonObject()
                prize.addProperty("maxRanking", item.end)
                prize.addProperty("minRanking", item.start)
                prize.addProperty("prizeDesc", "")
                prize.addProperty("prizeName", item.content)
                interactionArr.add(prize)
            }
            arr.add(3)
        }
        json.add("interactionPrize", interactionArr)
        // The board blocks run in a fixed order, so the codes in rankCategory are always
        // ascending.
        json.add("rankCategory", arr)
        return json
    }

    /**
     * The checks stop at the first failure and show a warning toast. The result is true only if
     * the name is non-empty, at least one board is on, and every enabled board has at least one
     * rule. A name of only spaces passes because isNullOrEmpty does not trim.
     */
    private fun checkFilledBlank(): Boolean {
        // A null or empty name is rejected.
        if (templateNameLiveData.value.isNullOrEmpty()) {
            TipsToast.showWarningTips("名称不能为空")
            return false
        }
        if (popularLiveData.value != true && newFansLiveData.value != true && interactiveLiveData.value != true) {
            TipsToast.showWarningTips("至少需要开启一个榜单")
            return false
        }
        // && binds tighter than ||, so each line is read as "board enabled and its list empty".
        if (popularLiveData.value == true && popularRuleList.size == 0 ||
            newFansLiveData.value == true && newFansRuleList.size == 0 ||
            interactiveLiveData.value == true && interactiveRuleList.size == 0
        ) {
            TipsToast.showWarningTips("至少需要添加一条规则")
            return false
        }
        return true
    }

    /**
     * The error lambda maps the thrown value through pageState into showError. Validation runs
     * before showLoading, so a rejected form never shows a loading state.
     */
    fun updateTemplate(pkTemplateId: Long) {
        viewModelScope.safeLaunch(
            {
                showError(it.pageState())
            }) {
            if (!checkFilledBlank()) {
                return@safeLaunch
            }
            showLoading()
            // The payload is the same as for creation, with pkTemplateId added so the edit targets
            // an existing template.
            val result = withContext(Dispatchers.IO) {
                val params = buildParams()
                params.addProperty("pkTemplateId", pkTemplateId)
                getApiInterface().editPKRankTemplate(params)
            }
            if (result.success) {
                showSuccess()
                // On failure, the loading state is dismissed instead, and templateId keeps its old
                // value.
                templateId.value = pkTemplateId
            } else {
                TipsToast.showWarningTips("更新模板失败：${result.code} -- ${result.msg}")
                dismissLoading()
            }
        }
    }

    fun saveTemplate() {
        viewModelScope.safeLaunch({
            showError(it.pageState())
        }) {
            if (!checkFilledBlank()) {
                return@safeLaunch
            }
            showLoading()
            val result = withContext(Dispatchers.IO) {
                getApiInterface().createPKRankTemplate(buildParams())
            }
            if (result.success) {
                showSuccess()
                // The new id comes from the response body; the !! assumes data is present whenever
                // success is true.
                templateId.value = result.data!!.pkTemplateId
            } else {
                TipsToast.showWarningTips("保存模板失败：${result.code} -- ${result.msg}")
                dismissLoading()
            }
        }
    }

    /**
     * Sends planId 0 together with pkId set to the requested id.
     */
    fun getDetail(id: Long) {
        viewModelScope.safeLaunch({
            showError(it.pageState())
        }) {
            showLoading()
            val result = withContext(Dispatchers.IO) {
                getApiInterface().getTemplateDetail(HttpParams.Builder()
                    .param("planId",0)
                    .param("pkId",id)
                    .buildBody())
            }
            if (result.success) {
                showSuccess()
                // This fills the form with the same mapping as showEntity, including keeping the
                // old rows for disabled boards.
                val data = result.data!!
                templateNameLiveData.value = data.activityName
                actDesLiveData.value = data.activityDesc
                popularLiveData.value = data.rankCategory.contains(1)
                newFansLiveData.value = data.rankCategory.contains(2)
                interactiveLiveData.value = data.rankCategory.contains(3)
                if (data.rankCategory.contains(1)) {
                    popularRuleList.clear()
                    for (entity in data.popularityPrize) {
                        popularRuleList.add(EditPKTemplateRuleEntity(entity.minRanking, entity.maxRanking, entity.prizeName))
                    }
                }
                if(data.rankCategory.contains(2)) {
                    newFansRuleList.clear()
                    for (entity in data.newFollowerPrize) {
                        newFansRuleList.add(EditPKTemplateRuleEntity(entity.minRanking, entity.maxRanking, entity.prizeName))
                    }
                }
                if(data.rankCategory.contains(3)) {
                    interactiveRuleList.clear()
                    for (entity in data.interactionPrize) {
                        interactiveRuleList.add(EditPKTemplateRuleEntity(entity.minRanking, entity.maxRanking, entity.prizeName))
                    }
                }
            } else {
                // Unlike save and update, a failed load goes to showError with the server code and
                // message rather than a toast.
                showError(result.code, result.msg)
            }
        }
    }
}
