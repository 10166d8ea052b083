/*
 * Backs a live-stream coupon screen: it loads paged coupon templates and paged coupon-send history
 * from the API on the IO dispatcher, feeds them into observable adapter lists, and sends the
 * coupon the user has selected. Each list keeps a 1-based page index. The load methods request
 * page 1 and replace the list, while the next methods request index + 1 and append. The coupon
 * list ends with a spacer item, so appended pages go in before it. Each history refresh can insert
 * one divider before the first record from another plan, and addDivider tracks whether that has
 * happened.
 */
package com.tencent.qshareanchor.live.coupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.pkrank.show.RankEntity
import com.tencent.qshareanchor.utils.TipsToast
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
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import com.tencent.ttpic.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveCouponViewModel : BaseViewModel() {

    /**
     * When null, every request falls back to the logged-in user's anchorId.
     */
    var anchorId: Long? = null
    val canSendCoupon = MutableLiveData<Boolean>() // 是否可发放优惠券

    val couponList = ObservableAdapterList<TemplateInfo>()
    val selectCoupon = MutableLiveData<TemplateInfo>()

    val historyList = ObservableAdapterList<RewardDetailDTO>()
    /**
     * Selects the couponType in sendCoupon: 1 sends 103 and any other value sends 104. It starts
     * as 1.
     */
    val sendCouponScene = MutableLiveData<Int>()
    /**
     * When set, its qid is added to the sendCoupon request.
     */
    val sendCouponRankEntity = MutableLiveData<RankEntity>()
    /**
     * Sent with every request. sendCoupon does nothing while it is still 0.
     */
    var planId: Long = 0
    /**
     * Set by historyPage once a divider is inserted and reset only by loadHistoryList, so later
     * pages of the same refresh add no second divider.
     */
    var addDivider: Boolean = false //历史优惠卷是否追加分割线

    private val PAGE_SIZE = 20

    /**
     * Both indexes advance only after a successful next-page load, so a failed load retries the
     * same page.
     */
    private var selectCurrentPageIndex = 1
    private var historyCurrentPageIndex = 1

    init {
        canSendCoupon.value = false
        sendCouponScene.value = 1
    }

    /**
     * Fetches one page of send history for planId, with queryAllPlans and activityType 103, and
     * passes the records to onSuccess. Errors go to onError as a PageState.Error.
     */
    fun historyPage(
        pageNum: Int, pageSize: Int,
        onSuccess: (List<RewardDetailDTO>?) -> Unit, onError: (PageState.Error) -> Unit
    ) {
        viewModelScope.safeLaunch({
            LogUtil.e("result.code ======== $it")
            onError(it.pageState())
        }) {
            val result = withContext(Dispatchers.IO) {
                HttpParams.Builder().apply {
                    param("pageNum", pageNum).param("pageSize", pageSize)
                    param("anchorId", anchorId ?: LoginManager.getLoginData().anchorId)
                        .param("planId", planId)
                        .param("queryAllPlans", true)
                        .param("activityType", "103")
                }.buildBody().run {
                    getApiInterface().sendCouponHistory(this)
                }
            }

            // Throwing here sends a non-success response through the same onError path as a
            // network failure.
            if (!result.success) {
                throw ApiException(result.code, result.msg)
            }

            val records = result.data!!.rewardDetailDTOList

            if (records == null) {
                onSuccess(records)
            } else {
                // Copies the records, then inserts a divider at the index of the first record
                // whose planId differs from planId. For example, with planId 5 and record planIds
                // [5, 5, 7], the divider lands at index 2, giving [5, 5, divider, 7]. The insert
                // is made before any other change to the copy, so the index still matches the
                // original records. return@apply stops after that first insert. If every record
                // matches, addDivider stays false and the next page is checked again.
                if (!addDivider) {
                    val list = ArrayList<RewardDetailDTO>().apply {
                        addAll(records)
                        records.forEachIndexed { index, item ->
                            if (item.planId != planId) {
                                // 插入分割线
                                add(index, generateDividerHistoryBean())
                                addDivider = true
                                return@apply
                            }
                        }
                    }

                    onSuccess(list)
                } else {
                    onSuccess(records)
                }
            }
        }
    }

    /**
     * Builds a placeholder record with zero or empty fields. Only isDivider = true sets it apart
     * from a real history entry.
     */
    private fun generateDividerHistoryBean(): RewardDetailDTO {
        return RewardDetailDTO(
            acquireNum = 0,
            phone = "",
            planId = 0L,
            prizeName = "",
            recordId = "",
            rewardTarget = 0,
            rewardUid = 0L,
            sendNum = 0,
            sendTime = 0L,
            status = 0,
            isDivider = true
        )
    }

    /**
     * Refreshes history from page 1 and clears addDivider so the divider can be placed again. More
     * pages are reported when the returned list reaches PAGE_SIZE: 20 items means more, and 13
     * means none.
     */
    fun loadHistoryList(loading: Boolean) {
        showLoading(loading)
        addDivider = false
        historyPage(1, PAGE_SIZE, {
            historyCurrentPageIndex = 1
            refreshSuccess((it?.size ?: 0) >= PAGE_SIZE)
            // A null or empty first page clears any old rows and switches to the empty state.
            if (it == null || it.isEmpty()) {
                historyList.clear()
                showEmpty()
            } else {
                historyList.setNewData(it)
            }

        }, {
            refreshFail(it)
        })
    }

    /**
     * Appends the next history page. The page index is only bumped inside the success callback.
     */
    fun nextHistoryList() {
        historyPage(historyCurrentPageIndex + 1, PAGE_SIZE, {
            loadMoreSuccess((it?.size ?: 0) >= PAGE_SIZE)
            historyCurrentPageIndex++
            if (it != null) {
                historyList.addAll(it)
            }
        }, {
            loadMoreFail(it)
        })
    }


    /**
     * Fetches one page of coupon templates with statusList [6] for the anchor, saasId and planId.
     * Any template whose id matches the current selection is marked isSelect, so the selection
     * stays visible after a reload or a search.
     */
    fun page(
        pageNum: Int, pageSize: Int, keyword: String? = null,
        onSuccess: (List<TemplateInfo>) -> Unit, onError: (PageState.Error) -> Unit
    ) {
        viewModelScope.safeLaunch({
            onError(it.pageState())
        }) {

            val result = withContext(Dispatchers.IO) {
                HttpParams.Builder().apply {
                    param("pageNum", pageNum).param("pageSize", pageSize)
                    param("anchorId", anchorId ?: LoginManager.getLoginData().anchorId)
                        .param("statusList", mutableListOf(6))
                        .param("saasId", LoginManager.getLoginData().saasId)
                        .param("planId", planId)
                    // With a null keyword the parameter is left out entirely.
                    if (keyword != null) {

                        param("keyword", keyword)
                    }
                }.buildBody().run {
                    getApiInterface().fetchCouponList(this)
                }
            }
            if (!result.success) {
                throw ApiException(result.code, result.msg)
            }
            // find returns only the first match, so at most one template per page is marked
            // selected.
            result.data!!.templateInfoList.let { list ->
                // 检测是否有匹配的优惠券，如果有，设置为选中状态
                list.find { it.templateId == selectCoupon.value?.templateId }?.let {
                    it.isSelect = true
                }

                onSuccess(list)
            }
        }
    }

    /**
     * Refreshes the coupon list from page 1, replacing its contents. A non-empty result gets the
     * spacer from generateEmptyItem appended at the end.
     */
    fun loadCouponList(loading: Boolean, keyword: String? = null) {
        showLoading(loading)
        page(1, PAGE_SIZE, keyword, {
            selectCurrentPageIndex = 1
            refreshSuccess(it.size >= PAGE_SIZE)
            couponList.setNewData(it)
            if (couponList.isEmpty()) {
                showEmpty()
            } else {
                couponList.add(generateEmptyItem())
            }
        }, {
            refreshFail(it)
        })
    }

    /**
     * Inserts the new page at size - 1, just before the trailing spacer. For example, with 20
     * coupons plus the spacer, the size is 21 and the new items go in at index 20.
     */
    fun nextCouponList(keyword: String? = null) {
        page(selectCurrentPageIndex + 1, PAGE_SIZE, keyword, {
            loadMoreSuccess(it.size >= PAGE_SIZE)
            selectCurrentPageIndex++
            if (it.isNotEmpty()) {
                couponList.addAll(couponList.size - 1, it)
            }
        }, {
            loadMoreFail(it)
        })
    }


    /**
     * Sends count copies of the selected coupon template. It returns quietly when no coupon is
     * selected or planId is 0. On success it shows a toast, clears selectCoupon and calls success.
     * Every failure, including a thrown ApiException, reaches the error handler, which hides the
     * loading indicator and shows the error message or a default text.
     */
    fun sendCoupon(count: Int, success: () -> Unit) {
        viewModelScope.safeLaunch({
            dismissLoading()
            TipsToast.showWarningTips(it.message ?: "发放优惠券失败")
        }) {
            // These checks run before showLoading, so an early return leaves no loading indicator
            // showing.
            if (selectCoupon.value == null) {
                return@safeLaunch
            }
            if (planId == 0L) {
                return@safeLaunch
            }
            showLoading()
            val result = withContext(Dispatchers.IO) {
                HttpParams.Builder().apply {
                    param("couponSellNum", count)
                    param("anchorId", anchorId ?: LoginManager.getLoginData().anchorId)
                        .param("templateId", selectCoupon.value!!.templateId)
                        .param(
                            "couponType",
                            if (sendCouponScene.value == 1) 103 else 104
                        )
                        .param("planId", planId)
                        .param("saasId", LoginManager.getLoginData().saasId)
                    if (sendCouponRankEntity.value != null) {
                        param("qid", sendCouponRankEntity.value!!.qid)
                    }
                }.buildBody().run {
                    getApiInterface().sendCoupon(this)
                }
            }

            dismissLoading()

            // The send counts as done only when the flag is success and data is exactly true. A
            // false or null data is treated as a failure.
            if (result.success && result.data == true) {
                TipsToast.showSuccessTips("发放成功")
                selectCoupon.value = null
                success()
            } else {
                // A null msg is replaced with the default failure text, so the toast always has
                // something to show.
                throw ApiException(result.code, result.msg ?: "发放优惠券失败")
            }
        }
    }

    /**
     * Parses a zero-filled JSON template into a TemplateInfo and sets isSpace = true. That flag is
     * what separates the trailing item from a real coupon.
     */
    private fun generateEmptyItem(): TemplateInfo {
        return GsonUtils.json2Obj(
            """{
        "acquireExpire": {
          "acquireExpireEnd": 0,
          "acquireExpireStart": 0,
          "publishTime": 0
        },
        "anchorId": "",
        "couponType": 0,
        "createTime": 0,
        "inventory": {
          "inventoryItems": [
            {
              "stock": 0,
              "stockId": "",
              "total": 0
            }
          ],
          "stock": 0,
          "total": 0
        },
        "liveId": "",
        "name": "",
        "nameEnglish": "",
        "planId": "",
        "promotion": {
          "condition": {
            "type": 0,
            "value": 0
          },
          "discount": {
            "maxValue": 0,
            "value": 0
          }
        },
        "qId": "",
        "receiveLimit": {
          "dailyLimitCount": 0,
          "personDailyLimitCount": 0,
          "personLimitCount": 0
        },
        "rule": {
          "adaptAnchorType": 0,
          "adaptProductType": 0,
          "adaptStoreType": 0,
          "excludeAnchor": {
            "anchorIds": [
              ""
            ]
          },
          "excludeProduct": {
            "productIds": [
              0
            ]
          },
          "excludeStore": {
            "cityCode": "",
            "districtCode": "",
            "provinceCode": "",
            "storeIds": [
              0
            ]
          },
          "includeAnchor": {
            "anchorIds": [
              ""
            ]
          },
          "includeProduct": {
            "productIds": [
              0
            ]
          },
          "includeStore": {
            "cityCode": "",
            "districtCode": "",
            "provinceCode": "",
            "storeIds": [
              0
            ]
          }
        },
        "ruleId": 0,
        "sendChannel": [
          0
        ],
        "sourceType": 0,
        "status": 0,
        "storeId": 0,
        "style": {
          "backgroundColor": "",
          "logoUrl": "",
          "merchantName": "",
          "notice": "",
          "remark": "",
          "sceneList": [
            {
              "isOpen": false,
              "sceneClue": "",
              "sceneId": 0,
              "sceneName": "",
              "sceneUrl": ""
            }
          ],
          "styleType": 0
        },
        "templateId": "",
        "updateTime": 0,
        "useExpire": {
          "useExpireEnd": 0,
          "useExpireStart": 0,
          "useExpireType": 0
        },
        "version": 0,
        "objectInfo": {
          "String": [
            {
              "id": 0,
              "name": "",
              "url": ""
            }
          ]
        },
        "operateList": [
          0
        ],
        "receiveStatus": 0
      }""", TemplateInfo::class.java
        ).also { it.isSpace = true }
    }
}
