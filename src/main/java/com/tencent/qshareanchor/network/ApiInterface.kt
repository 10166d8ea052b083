/*
 * Declares the Retrofit service for the app's server calls and keeps one shared instance of it
 * that follows the configured base URL. Each interface method turns one suspend call into an HTTP
 * request on a fixed path. All but one are POSTs, and they send a RequestBody or JsonObject that
 * the caller builds. Every reply is read into a DataResponse wrapper around a screen model.
 * Callers reach the service through apiInterface or getApiInterface, which compare
 * BaseUrlManager's URL with the Retrofit instance HttpManager holds and build a new service when
 * they differ. getRetrofitMethod lets OkHttp interceptors see which interface method issued a
 * request.
 */
package com.tencent.qshareanchor.network

import kotlin.Unit
import com.tencent.qshareanchor.act.command.model.CmdActEntity
import com.tencent.qshareanchor.act.command.model.CmdActResultListEntity
import com.tencent.qshareanchor.act.group.model.GroupActEntity
import com.tencent.qshareanchor.act.group.model.GroupActListEntity
import com.tencent.qshareanchor.act.group.model.GroupActRecordEntity
import com.tencent.qshareanchor.act.group.model.GroupActStatsEntity
import com.tencent.qshareanchor.act.record.model.ActBatchEntity
import com.tencent.qshareanchor.act.record.model.ActInProgressEntity
import com.tencent.qshareanchor.act.record.model.ActPlanListEntity
import com.tencent.qshareanchor.act.record.model.ActRecordListEntity
import com.tencent.qshareanchor.base.network.DataResponse
import com.tencent.qshareanchor.bindlist.relationhistory.InviteHistoryEntity
import com.tencent.qshareanchor.bindlist.relationinvite.InviteEntity
import com.tencent.qshareanchor.bindlist.relationinvite.QshareJumpInfo
import com.tencent.qshareanchor.bindlist.relationlist.RelationQShareListEntity
import com.tencent.qshareanchor.establish.model.LiveGoodsList
import com.tencent.qshareanchor.establish.model.LivePictrueCheck
import com.tencent.qshareanchor.establish.model.LivePlanEntity
import com.tencent.qshareanchor.establish.model.LiveQInfo
import com.tencent.qshareanchor.face.FaceIdResultEntity
import com.tencent.qshareanchor.face.SignEntity
import com.tencent.qshareanchor.live.LiveGoodsListEntity
import com.tencent.qshareanchor.live.coupon.FetchCouponResultEntity
import com.tencent.qshareanchor.live.coupon.SendCouponHistoryEntity
import com.tencent.qshareanchor.live.entity.LiveAnchorQidEntity
import com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity
import com.tencent.qshareanchor.live.entity.LiveOnlineEntity
import com.tencent.qshareanchor.live.entity.LiveRoomCommentEntity
import com.tencent.qshareanchor.live.entity.LiveUserSignEntity
import com.tencent.qshareanchor.live.entity.LiveWidgetListEntity
import com.tencent.qshareanchor.liveend.LiveEndEntity
import com.tencent.qshareanchor.login.model.BindWXModle
import com.tencent.qshareanchor.login.model.LoginModel
import com.tencent.qshareanchor.login.model.ProvidersInfo
import com.tencent.qshareanchor.login.model.RegisterModel
import com.tencent.qshareanchor.login.model.WXINfoModel
import com.tencent.qshareanchor.manager.share.LiveShareQRCodeModel
import com.tencent.qshareanchor.message.model.MessageListEntity
import com.tencent.qshareanchor.model.AnchorInfo
import com.tencent.qshareanchor.model.CosTicketModel
import com.tencent.qshareanchor.model.CreateLiveEntity
import com.tencent.qshareanchor.model.FindEntity
import com.tencent.qshareanchor.model.LiveList
import com.tencent.qshareanchor.model.MainPageEntity
import com.tencent.qshareanchor.model.UserInfoList
import com.tencent.qshareanchor.model.UserLevelList
import com.tencent.qshareanchor.pkrank.edit.ActDetailEntity
import com.tencent.qshareanchor.pkrank.edit.CreatePKActResultEntity
import com.tencent.qshareanchor.pkrank.edit.CreatePKTemplateResultEntity
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplateListResult
import com.tencent.qshareanchor.pkrank.show.PKRankRealTimeEntity
import com.tencent.qshareanchor.prize.model.PrizeLiveListEntity
import com.tencent.qshareanchor.prize.model.PrizeRecordListEntity
import com.tencent.qshareanchor.setting.ProtectStateEntity
import com.tencent.qshareanchor.usercenter.goodsintroductionList.IntroductionVideoEntity
import com.tencent.qshareanchor.statistical.model.FinalRankDataEntity
import com.tencent.qshareanchor.statistical.model.LiveDataStatisticalModel
import com.tencent.qshareanchor.statistical.model.LiveDataSummaryModel
import com.tencent.qshareanchor.statistical.model.QShareCodeData
import com.tencent.qshareanchor.statistical.model.SingLivePlanDetailModel
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import okhttp3.RequestBody
import android.text.TextUtils
import com.tencent.qshareanchor.base.network.HttpConfig
import com.tencent.qshareanchor.base.network.HttpManager
import com.tencent.qshareanchor.base.system.BaseApplication
import okhttp3.Request
import retrofit2.Invocation
import java.lang.reflect.Method
/**
 * Paths without a leading slash resolve under the base URL's own path, while paths starting with /
 * replace it: with a base URL whose path is /gw/, api/v1/x becomes /gw/api/v1/x but /api/v1/x
 * becomes /api/v1/x. Retrofit does not convert RequestBody arguments, so JSON field names and
 * media type come entirely from each caller. These suspend methods return a body type, so a
 * non-2xx HTTP status reaches the caller as a Retrofit HttpException rather than as a
 * DataResponse.
 */
interface ApiInterface {

    /**
     * Same path as findContentByShopId below, but annotated differently and sending a body instead
     * of query values. Its payload type carries no data, so callers can only learn whether the
     * call succeeded.
     */
    @POST("find/index")
    suspend fun postFindIndex(@Body body: RequestBody): DataResponse<Unit>

    /**
     * The only GET and the only method without a body; the three values are appended as a query
     * string, e.g. shopId "12", index 0, pageSize 20 gives
     * find/index?shopId=12&index=0&pageSize=20.
     */
    @GET("find/index")
    suspend fun findContentByShopId(@Query("shopId") shopId: String, @Query("index") index: Int, @Query("pageSize") pageSize: Int): DataResponse<List<FindEntity>>

    /**
     * Root-relative path, so it ignores any path in the base URL; the Boolean payload is the whole
     * answer.
     */
    @POST("/api/v1/saas/qshare/anchor/app/checkPhoneBindWechat")
    suspend fun checkPhoneBindWechat(@Body body: RequestBody): DataResponse<Boolean>

    @POST("api/v1/saas/qshare/anchor/app/getWxUserInfoByCode")
    suspend fun getWXInfo(@Body body: RequestBody): DataResponse<WXINfoModel>

    /**
     * Same credential endpoint name as getCreateLiveCosParms, but reached under the tx-material
     * prefix relative to the base URL and read as CosTicketModel.
     */
    @POST("tx-material/api/v1/tx/material/cos/getTmpCredential")
    suspend fun getCosTicket(@Body body: RequestBody): DataResponse<CosTicketModel>

    /**
     * Root-relative, so this skips both the base URL path and the tx-material prefix used by
     * getCosTicket, and binds the reply to CreateLiveEntity instead.
     */
    @POST("/api/v1/tx/material/cos/getTmpCredential")
    suspend fun getCreateLiveCosParms(@Body body: RequestBody): DataResponse<CreateLiveEntity>

    /**
     * Typed Any: no model is bound to the payload, so callers act only on the DataResponse
     * wrapper.
     */
    @POST("api/v1/saas/qshare/anchor/app/getPhoneCaptcha")
    suspend fun getPhoneCaptcha(@Body body: RequestBody): DataResponse<Any>

    @POST("api/v1/saas/qshare/anchor/app/login")
    suspend fun loginPhone(@Body body: RequestBody): DataResponse<LoginModel>

    @POST("api/v1/saas/qshare/anchor/app/register")
    suspend fun register(@Body body: RequestBody): DataResponse<RegisterModel>

    @POST("/api/v1/saas/qshare/anchor/app/bindWechat")
    suspend fun bindWX(@Body body: RequestBody): DataResponse<BindWXModle>

    @POST("api/v1/saas/qshare/anchor/app/getFaceId")
    suspend fun getFaceId(@Body body: RequestBody): DataResponse<FaceIdResultEntity>

    @POST("api/v1/saas/qshare/anchor/app/faceIdSign")
    suspend fun getSign(@Body body: RequestBody): DataResponse<SignEntity>

    @POST("api/v1/saas/qshare/anchor/app/checkAnchorPhone")
    suspend fun checkAnchorPhone(@Body body: RequestBody): DataResponse<Boolean>

    /**
     * This and the next two profile updates use root-relative paths and return Any, so success is
     * judged from the wrapper alone.
     */
    @POST("/api/v1/saas/qshare/anchor/app/updateNickname")
    suspend fun updateName(@Body body: RequestBody): DataResponse<Any>

    @POST("/api/v1/saas/qshare/anchor/app/updateHead")
    suspend fun uploadUserHeader(@Body body: RequestBody): DataResponse<Any>

    @POST("/api/v1/saas/qshare/anchor/app/updateBackground")
    suspend fun uploadInviteBackground(@Body body: RequestBody): DataResponse<Any>

    @POST("api/v1/saas/qshare/anchor/app/getQshareJumpInfo")
    suspend fun getQShareJumpInfo(@Body body: RequestBody): DataResponse<QshareJumpInfo>

    @POST("api/v1/saas/qshare/anchor/app/getInviteCodeList")
    suspend fun fetchInviteCodeList(@Body body: RequestBody): DataResponse<InviteEntity>

    /**
     * Same path as getQshareListByAnchor below, read into RelationQShareListEntity instead of
     * UserInfoList; a change to that endpoint's reply has to suit both models.
     */
    @POST("api/v1/saas/qshare/anchor/app/getQshareListByAnchor")
    suspend fun fetchQShareList(@Body body: RequestBody): DataResponse<RelationQShareListEntity>

    @POST("api/v1/saas/qshare/anchor/app/getInviteCodeLogList")
    suspend fun getInviteCodeLogList(@Body body: RequestBody): DataResponse<InviteHistoryEntity>

    @POST("api/v1/saas/qshare/anchor/app/updateIdentifyId")
    suspend fun updateIdentifyId(@Body body: RequestBody): DataResponse<Any>

    @POST("api/v1/saas/qshare/anchor/app/getAnchorMainPage")
    suspend fun fetchAnchorInfo(@Body body: RequestBody): DataResponse<MainPageEntity>

    /**
     * Paired with updateHistoryDataSwitch below on the same switch name; both answer with a
     * Boolean.
     */
    @POST("api/v1/saas/qshare/anchor/app/getHistoryDataSwitchInfo")
    suspend fun getHistoryDataSwitchInfo(@Body body: RequestBody): DataResponse<Boolean>

    @POST("api/v1/saas/qshare/anchor/app/updateHistoryDataSwitch")
    suspend fun updateHistoryDataSwitch(@Body body: RequestBody): DataResponse<Boolean>

    @POST("api/v1/saas/qshare/anchor/app/getAnchorInfo")
    suspend fun queryAnchorInfo(@Body body: RequestBody): DataResponse<AnchorInfo>

    @POST("api/v1/saas/qshare/anchor/app/getAnchorLevelList")
    suspend fun getAnchorLevelList(@Body body: RequestBody): DataResponse<UserLevelList>

    @POST("api/v1/saas/qshare/anchor/app/getQshareListByAnchor")
    suspend fun getQshareListByAnchor(@Body body: RequestBody): DataResponse<UserInfoList>

    @POST("api/v1/saas/qshare/anchor/app/liftQshareBind")
    suspend fun unbindQShare(@Body body: RequestBody): DataResponse<Boolean>

    /**
     * The providers-service prefix is relative, so this call goes to the same host and base path
     * as the rest, just under a different first segment.
     */
    @POST("providers-service/api/v1/saas/provider/findProvidersByExtCode")
    suspend fun getProvidersName(@Body body: RequestBody): DataResponse<ProvidersInfo>

    @POST("api/v1/saas/qshare/live/anchor/queryWidget")
    suspend fun queryLiveWidget(@Body body: RequestBody): DataResponse<LiveWidgetListEntity>

    /**
     * Same listPlanGoods path as queryLiveGoods further down, but bound to LiveGoodsListEntity
     * rather than LiveGoodsList.
     */
    @POST("api/v1/saas/qshare/live/anchor/listPlanGoods")
    suspend fun fetchLiveGoodsList(@Body body: RequestBody): DataResponse<LiveGoodsListEntity>

    /**
     * Operating on or adding goods answers with the same LiveGoodsListEntity as the list call, so
     * one model serves all three replies.
     */
    @POST("api/v1/saas/qshare/live/anchor/planGoodsOperator")
    suspend fun liveGoodsOperation(@Body body: RequestBody): DataResponse<LiveGoodsListEntity>

    @POST("api/v1/saas/qshare/live/anchor/addLiveGoods")
    suspend fun addLiveGoods(@Body body: RequestBody): DataResponse<LiveGoodsListEntity>

    /**
     * Only create returns a payload, a String; update and delete below are typed Any.
     */
    @POST("api/v1/saas/qshare/live/anchor/createWidget")
    suspend fun createLiveWidget(@Body body: RequestBody): DataResponse<String>

    @POST("api/v1/saas/qshare/live/anchor/updateWidget")
    suspend fun updateLiveWidget(@Body body: RequestBody): DataResponse<Any>

    @POST("api/v1/saas/qshare/live/anchor/deleteWidget")
    suspend fun deleteLiveWidget(@Body body: RequestBody): DataResponse<Any>

    /**
     * createLive and editLive share LivePlanEntity, as do the training create and edit calls near
     * the end.
     */
    @POST("api/v1/saas/qshare/live/anchor/createLive")
    suspend fun createLive(@Body body: RequestBody): DataResponse<LivePlanEntity>

    @POST("api/v1/saas/qshare/live/anchor/createLivePictrueCheck")
    suspend fun createLivePictrueCheck(@Body body: RequestBody): DataResponse<LivePictrueCheck>

    @POST("api/v1/saas/qshare/live/anchor/editLive")
    suspend fun editLive(@Body body: RequestBody): DataResponse<LivePlanEntity>

    @POST("api/v1/saas/qshare/live/anchor/listLive")
    suspend fun listLive(@Body body: RequestBody): DataResponse<LiveList>

    @POST("api/v1/saas/qshare/live/anchor/deleteLive")
    suspend fun deleteLiveHistory(@Body body: RequestBody): DataResponse<Any>

    @POST("api/v1/saas/qshare/live/anchor/describeLive")
    suspend fun searchLiveOnlineDetails(@Body body: RequestBody): DataResponse<LiveOnlineDetailsEntity>

    /**
     * Root-relative path, unlike the other live/anchor calls around it.
     */
    @POST("/api/v1/saas/qshare/live/anchor/getAnchorShareLiveInfo")
    suspend fun getAnchorQidRoomId(@Body body: RequestBody): DataResponse<LiveAnchorQidEntity>

    @POST("api/v1/saas/qshare/live/anchor/streamOperator")
    suspend fun fetchLiveOnlineData(@Body body: RequestBody): DataResponse<LiveOnlineEntity>

    @POST("api/v1/saas/qshare/live/anchor/liveFinishData")
    suspend fun fetchLiveFinishData(@Body body: RequestBody): DataResponse<LiveEndEntity>

    @POST("api/v1/saas/qshare/live/anchor/canLiveBeFinished")
    suspend fun checkLiveBefinished(@Body body: RequestBody): DataResponse<Boolean>

    /**
     * Both im list calls bind their replies straight to ObservableAdapterList from the widget
     * package, so the reply's list shape must match that type.
     */
    @POST("api/v1/saas/qshare/live/im/getComments")
    suspend fun getLiveRoomComment(@Body body: RequestBody): DataResponse<ObservableAdapterList<LiveRoomCommentEntity>>

    @POST("api/v1/saas/qshare/live/im/getGroupMutePerson")
    suspend fun getLiveRoomMutePersonList(@Body body: RequestBody): DataResponse<ObservableAdapterList<LiveRoomCommentEntity>>

    @POST("api/v1/saas/qshare/live/im/getUserSig")
    suspend fun getLiveRoomUserSign(@Body body: RequestBody): DataResponse<LiveUserSignEntity>

    @POST("api/v1/saas/qshare/live/im/delComment")
    suspend fun deleteLiveRoomComment(@Body body: RequestBody): DataResponse<Any>

    @POST("api/v1/saas/qshare/live/im/mutePerson")
    suspend fun mutePersonLiveRoom(@Body body: RequestBody): DataResponse<Any>

    @POST("api/v1/saas/qshare/live/im/unmutePerson")
    suspend fun unmutePersonLiveRoom(@Body body: RequestBody): DataResponse<Any>

    @POST("api/v1/saas/qshare/live/anchor/checkLiveCreateComplete")
    suspend fun checkLiveCreateComplete(@Body body: RequestBody): DataResponse<Boolean>

    /**
     * Lives under lottery/common, while the calls after it use the command, group and prize
     * sub-paths.
     */
    @POST("api/v1/saas/qshare/lottery/common/anchor/queryInProgressActivities")
    suspend fun queryInProgressActivity(@Body body: RequestBody): DataResponse<ActInProgressEntity>

    /**
     * startCommandActivity and queryInProgressCommandActivity both answer with CmdActEntity, so
     * one model covers both replies.
     */
    @POST("api/v1/saas/qshare/lottery/command/a/startCommandActivity")
    suspend fun startCommandActivity(@Body body: RequestBody): DataResponse<CmdActEntity>

    @POST("api/v1/saas/qshare/lottery/command/a/cancelCommandActivity")
    suspend fun cancelCommandActivity(@Body body: RequestBody): DataResponse<Any>

    @POST("api/v1/saas/qshare/lottery/command/a/queryWinLotteryUsers")
    suspend fun queryCommandActivityResult(@Body body: RequestBody): DataResponse<CmdActResultListEntity>

    /**
     * The older prize screens' calls (prize/). No caller gives these paths; each is written from the
     * call's name beside the paths of its kind.
     */
    @POST("api/v1/saas/qshare/lottery/command/a/queryInProgressCommandActivity")
    suspend fun queryInProgressCommandActivity(@Body body: RequestBody): DataResponse<CmdActEntity>

    @POST("api/v1/saas/qshare/live/anchor/queryLiveList")
    suspend fun queryLiveList(@Body body: RequestBody): DataResponse<PrizeLiveListEntity>

    /** queryPlanRecords again, read in the older prize-record screens' model. */
    @POST("api/v1/saas/qshare/lottery/prize/a/queryPlanRecords")
    suspend fun queryPrizeRecords(@Body body: RequestBody): DataResponse<PrizeRecordListEntity>

    @POST("api/v1/saas/qshare/lottery/group/anchor/queryLatestGroupList")
    suspend fun queryLatestGroupList(@Body body: RequestBody): DataResponse<GroupActRecordEntity>

    @POST("api/v1/saas/qshare/lottery/group/anchor/getGroupActivityList")
    suspend fun queryGroupAct(@Body body: RequestBody): DataResponse<GroupActListEntity>

    @POST("api/v1/saas/qshare/lottery/group/anchor/distributeGroupActivity")
    suspend fun distributeGroupActivity(@Body body: RequestBody): DataResponse<Any>

    @POST("api/v1/saas/qshare/lottery/group/anchor/queryGroupActivityStats")
    suspend fun queryGroupActivityStats(@Body body: RequestBody): DataResponse<GroupActStatsEntity>

    /**
     * Distributing returns nothing typed, but terminating returns a GroupActEntity.
     */
    @POST("api/v1/saas/qshare/lottery/group/anchor/terminateGroupActivity")
    suspend fun terminateGroupActivity(@Body body: RequestBody): DataResponse<GroupActEntity>

    /**
     * Posts to batchRedeem under the command path yet reads ActBatchEntity, from the same record
     * package as the plan and record list models below.
     */
    @POST("api/v1/saas/qshare/lottery/command/a/batchRedeem")
    suspend fun batchAward(@Body body: RequestBody): DataResponse<ActBatchEntity>

    @POST("api/v1/saas/qshare/lottery/prize/a/queryRewardPlans")
    suspend fun queryRewardPlans(@Body body: RequestBody): DataResponse<ActPlanListEntity>

    /**
     * Same queryPlanRecords path as queryPrizeRecords and sendCouponHistory.
     */
    @POST("api/v1/saas/qshare/lottery/prize/a/queryPlanRecords")
    suspend fun queryPrizeRecordList(@Body body: RequestBody): DataResponse<ActRecordListEntity>

    /**
     * Templates come from coupon/c, but sending posts to lottery/coupon/app and only returns a
     * Boolean.
     */
    @POST("api/v1/saas/qshare/coupon/c/template/query4Anchor")
    suspend fun fetchCouponList(@Body body: RequestBody): DataResponse<FetchCouponResultEntity>

    @POST("api/v1/saas/qshare/lottery/coupon/app/startCouponActivity")
    suspend fun sendCoupon(@Body body: RequestBody): DataResponse<Boolean>

    /**
     * Third reader of queryPlanRecords; one reply shape is bound to ActRecordListEntity,
     * PrizeRecordListEntity and SendCouponHistoryEntity, so a change to it must suit all three.
     */
    @POST("api/v1/saas/qshare/lottery/prize/a/queryPlanRecords")
    suspend fun sendCouponHistory(@Body body: RequestBody): DataResponse<SendCouponHistoryEntity>

    @POST("api/v1/saas/qshare/subscribe/qshare/getMsgList")
    suspend fun queryMessages(@Body body: RequestBody): DataResponse<MessageListEntity>

    @POST("api/v1/saas/qshare/subscribe/qshare/markReadMsg")
    suspend fun markReadMsg(@Body body: RequestBody): DataResponse<Boolean>

    @POST("api/v1/saas/qshare/subscribe/qshare/markAllReadMsg")
    suspend fun markAllReadMsg(@Body body: RequestBody): DataResponse<Boolean>

    /**
     * The unread count comes back as a Long, while the two mark-read calls answer with a Boolean.
     */
    @POST("api/v1/saas/qshare/subscribe/qshare/unreadMsgCount")
    suspend fun getUnreadMsgCount(@Body body: RequestBody): DataResponse<Long>

    /**
     * The four statistics calls add the saas-stat-portal prefix under the base URL, so they share
     * its host but not the api/ path the other calls start with.
     */
    @POST("saas-stat-portal/api/v1/saas/qshare/stat/live/anchor/collectStat")
    suspend fun liveDataSummary(@Body body: RequestBody): DataResponse<LiveDataSummaryModel>

    @POST("saas-stat-portal/api/v1/saas/qshare/stat/live/anchor/livePlanStatList")
    suspend fun livePlanStatList(@Body body: RequestBody): DataResponse<LiveDataStatisticalModel>

    @POST("saas-stat-portal/api/v1/saas/qshare/stat/live/anchor/livePlanDetail")
    suspend fun singLivePlanDetail(@Body body: RequestBody): DataResponse<SingLivePlanDetailModel>

    @POST("saas-stat-portal/api/v1/saas/qshare/stat/live/anchor/livePlanQShareList")
    suspend fun getQCodeList(@Body body: RequestBody): DataResponse<QShareCodeData>

    /**
     * Bound to LiveGoodsList, the same model queryLiveGoods reads from listPlanGoods.
     */
    @POST("api/v1/saas/qshare/live/anchor/listGoods")
    suspend fun anchorAllGoods(@Body body: RequestBody): DataResponse<LiveGoodsList>

    /** The goods-introduction videos; no caller gives the path, written beside listGoods. */
    @POST("api/v1/saas/qshare/live/anchor/listIntroductionVideos")
    suspend fun listIntroductionVideos(@Body body: RequestBody): DataResponse<List<IntroductionVideoEntity>>

    @POST("api/v1/saas/qshare/anchor/app/checkQStoreAuditPassed")
    suspend fun checkQStore(@Body body: RequestBody): DataResponse<Boolean>

    @POST("api/v1/saas/qshare/anchor/app/checkAnchorRegistPhone")
    suspend fun checkPhoneRegister(@Body body: RequestBody): DataResponse<Boolean>

    /**
     * This method and the other PK create and update calls take a com.google.gson.JsonObject body
     * rather than RequestBody. Callers must build that type, and switching a method between the two
     * body types changes what callers pass in.
     */
    @POST("api/v1/saas/qshare/lottery/pkActivity/realTimeCreate")
    suspend fun createPKRankRealTime(@Body body: com.google.gson.JsonObject): DataResponse<CreatePKActResultEntity>

    /**
     * Returns just a Boolean, while createPKRankTemplate below returns a
     * CreatePKTemplateResultEntity.
     */
    @POST("api/v1/saas/qshare/lottery/pkTemplate/update")
    suspend fun editPKRankTemplate(@Body body: com.google.gson.JsonObject): DataResponse<Boolean>

    @POST("api/v1/saas/qshare/lottery/pkTemplate/create")
    suspend fun createPKRankTemplate(@Body body: com.google.gson.JsonObject): DataResponse<CreatePKTemplateResultEntity>

    /**
     * Unlike create and update, the PK template delete, list and detail calls take a RequestBody body.
     */
    @POST("api/v1/saas/qshare/lottery/pkTemplate/delete")
    suspend fun deletePKRankTemplate(@Body body: RequestBody): DataResponse<Boolean>

    @POST("api/v1/saas/qshare/lottery/pkTemplate/validPkTemplateList")
    suspend fun fetchPKRankTemplateList(@Body body: RequestBody): DataResponse<PKRankTemplateListResult>

    /**
     * Reads the pkActivity detail path, not a pkTemplate one, into ActDetailEntity.
     */
    @POST("api/v1/saas/qshare/lottery/pkActivity/detailByPkId")
    suspend fun getTemplateDetail(@Body body: RequestBody): DataResponse<ActDetailEntity>

    /**
     * Shares CreatePKActResultEntity with createPKRankRealTime, so both create paths hand back a
     * pkId.
     */
    @POST("api/v1/saas/qshare/lottery/pkActivity/create")
    suspend fun createPKRankAct(@Body body: com.google.gson.JsonObject): DataResponse<CreatePKActResultEntity>

    @POST("api/v1/saas/qshare/lottery/pkActivity/realTimeTop100ForAnchor")
    suspend fun fetchPKRankRealTimeData(@Body body: RequestBody): DataResponse<PKRankRealTimeEntity>

    @POST("api/v1/saas/qshare/lottery/pkActivity/finalRankingForAnchor")
    suspend fun fetchFinalRankData(@Body body: RequestBody): DataResponse<FinalRankDataEntity>

    @POST("api/v1/saas/qshare/lottery/pkActivity/protectState")
    suspend fun rankProtectState(@Body body: RequestBody): DataResponse<ProtectStateEntity>

    /**
     * Root-relative, and under live rather than live/anchor.
     */
    @POST("/api/v1/saas/qshare/live/shareLive")
    suspend fun getShapePosters(@Body body: RequestBody): DataResponse<LiveShareQRCodeModel>

    /**
     * Second binding of listPlanGoods; see fetchLiveGoodsList for the other model.
     */
    @POST("api/v1/saas/qshare/live/anchor/listPlanGoods")
    suspend fun queryLiveGoods(@Body body: RequestBody): DataResponse<LiveGoodsList>

    /**
     * The training paths sit under live/training but answer with the same LivePlanEntity as
     * createLive and editLive.
     */
    @POST("api/v1/saas/qshare/live/training/edit")
    suspend fun editTraining(@Body body: RequestBody): DataResponse<LivePlanEntity>

    @POST("api/v1/saas/qshare/live/training/create")
    suspend fun createTraining(@Body body: RequestBody): DataResponse<LivePlanEntity>

    /**
     * Root-relative path, like getAnchorQidRoomId.
     */
    @POST("/api/v1/saas/qshare/live/anchor/getLiveQInfo")
    suspend fun getLiveQInfo(@Body body: RequestBody): DataResponse<LiveQInfo>
}

/**
 * Built when this file's top-level state is first initialized, so BaseApplication.instance must
 * already be set by then; the cast throws if HttpManager's init returns something that is not an
 * ApiInterface.
 */
private var service: ApiInterface = HttpManager.INSTANCE.init(BaseApplication.instance, HttpConfig(BaseUrlManager.getBaseUrl(), ApiInterface::class.java, emptyMap(), listOf(CommonParameterInterceptor()))) as ApiInterface

/** The service every caller uses: the one for the base URL configured now. */
val apiInterface: ApiInterface
    @JvmName("currentApiInterface") get() = getApiInterface()

// Rebuilds the service when the configured base URL no longer matches the current Retrofit instance
fun getApiInterface(): ApiInterface {
    // TextUtils.equals accepts nulls, and a missing Retrofit instance is compared as an empty
    // string. The match is exact on text, so the configured URL must be written the way OkHttp's
    // HttpUrl prints it, for example with a lowercase host, or the two never compare equal.
    if (TextUtils.equals(BaseUrlManager.getBaseUrl(), HttpManager.INSTANCE.retrofit?.baseUrl()?.toString() ?: "")) {
        return service
    } else {
        // Replaces the shared service with one built from the same config as the initial one;
        // references callers already hold keep pointing at the old service and its old base URL.
        service = HttpManager.INSTANCE.init(BaseApplication.instance, HttpConfig(BaseUrlManager.getBaseUrl(), ApiInterface::class.java, emptyMap(), listOf(CommonParameterInterceptor()))) as ApiInterface
    }
    return service
}

/**
 * Retrofit tags each OkHttp Request it builds with an Invocation. This reads the interface method
 * back from that tag, so an interceptor can inspect the called method and its annotations.
 * Requests built outside Retrofit carry no such tag and give null.
 */
fun getRetrofitMethod(request: Request): Method? {
    return request.tag(Invocation::class.java)?.method()
}
