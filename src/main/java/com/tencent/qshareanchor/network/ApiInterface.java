package com.tencent.qshareanchor.network;

import c.c.d_2;
import c.r;

import com.tencent.qshareanchor.act.command.model.CmdActEntity;
import com.tencent.qshareanchor.act.command.model.CmdActResultListEntity;
import com.tencent.qshareanchor.act.group.model.GroupActEntity;
import com.tencent.qshareanchor.act.group.model.GroupActListEntity;
import com.tencent.qshareanchor.act.group.model.GroupActRecordEntity;
import com.tencent.qshareanchor.act.group.model.GroupActStatsEntity;
import com.tencent.qshareanchor.act.record.model.ActBatchEntity;
import com.tencent.qshareanchor.act.record.model.ActInProgressEntity;
import com.tencent.qshareanchor.act.record.model.ActPlanListEntity;
import com.tencent.qshareanchor.act.record.model.ActRecordListEntity;
import com.tencent.qshareanchor.base.network.DataResponse;
import com.tencent.qshareanchor.bindlist.relationhistory.InviteHistoryEntity;
import com.tencent.qshareanchor.bindlist.relationinvite.InviteEntity;
import com.tencent.qshareanchor.bindlist.relationinvite.QshareJumpInfo;
import com.tencent.qshareanchor.bindlist.relationlist.RelationQShareListEntity;
import com.tencent.qshareanchor.establish.model.LiveGoodsList;
import com.tencent.qshareanchor.establish.model.LivePictrueCheck;
import com.tencent.qshareanchor.establish.model.LivePlanEntity;
import com.tencent.qshareanchor.establish.model.LiveQInfo;
import com.tencent.qshareanchor.face.FaceIdResultEntity;
import com.tencent.qshareanchor.face.SignEntity;
import com.tencent.qshareanchor.live.LiveGoodsListEntity;
import com.tencent.qshareanchor.live.coupon.FetchCouponResultEntity;
import com.tencent.qshareanchor.live.coupon.SendCouponHistoryEntity;
import com.tencent.qshareanchor.live.entity.LiveAnchorQidEntity;
import com.tencent.qshareanchor.live.entity.LiveOnlineDetailsEntity;
import com.tencent.qshareanchor.live.entity.LiveOnlineEntity;
import com.tencent.qshareanchor.live.entity.LiveRoomCommentEntity;
import com.tencent.qshareanchor.live.entity.LiveUserSignEntity;
import com.tencent.qshareanchor.live.entity.LiveWidgetListEntity;
import com.tencent.qshareanchor.liveend.LiveEndEntity;
import com.tencent.qshareanchor.login.model.BindWXModle;
import com.tencent.qshareanchor.login.model.LoginModel;
import com.tencent.qshareanchor.login.model.ProvidersInfo;
import com.tencent.qshareanchor.login.model.RegisterModel;
import com.tencent.qshareanchor.login.model.WXINfoModel;
import com.tencent.qshareanchor.manager.share.LiveShareQRCodeModel;
import com.tencent.qshareanchor.message.model.MessageListEntity;
import com.tencent.qshareanchor.model.AnchorInfo;
import com.tencent.qshareanchor.model.CosTicketModel;
import com.tencent.qshareanchor.model.CreateLiveEntity;
import com.tencent.qshareanchor.model.FindEntity;
import com.tencent.qshareanchor.model.LiveList;
import com.tencent.qshareanchor.model.MainPageEntity;
import com.tencent.qshareanchor.model.UserInfoList;
import com.tencent.qshareanchor.model.UserLevelList;
import com.tencent.qshareanchor.pkrank.edit.ActDetailEntity;
import com.tencent.qshareanchor.pkrank.edit.CreatePKActResultEntity;
import com.tencent.qshareanchor.pkrank.edit.CreatePKTemplateResultEntity;
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplateListResult;
import com.tencent.qshareanchor.pkrank.show.PKRankRealTimeEntity;
import com.tencent.qshareanchor.setting.ProtectStateEntity;
import com.tencent.qshareanchor.statistical.model.FinalRankDataEntity;
import com.tencent.qshareanchor.statistical.model.LiveDataStatisticalModel;
import com.tencent.qshareanchor.statistical.model.LiveDataSummaryModel;
import com.tencent.qshareanchor.statistical.model.QShareCodeData;
import com.tencent.qshareanchor.statistical.model.SingLivePlanDetailModel;
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList;

import e.b.a_2;
import e.b.f;
import e.b.o;
import e.b.t;

import java.util.List;

import okhttp3.aa;

/**
 * Each method names one server path in its annotation and declares the payload type it expects
 * inside DataResponse. That generic argument is the only thing telling the response parser what
 * shape to build, so changing it changes how every caller's result is read. Several paths are
 * bound by more than one method with different payload types. When the server changes such a path,
 * check every method that names it, not just the one found first.
 */
public interface ApiInterface {

    /**
     * Same path as findContentByShopId below, but annotated differently and sending a body instead
     * of query values. Its payload type carries no data, so callers can only learn whether the
     * call succeeded. The method name has no relation to the path.
     */
    @o(a = "find/index")
    Object hello(@a_2 aa body, d_2<? super DataResponse<r>> continuation);

    /**
     * The only method here that sends named query values instead of a body. Each value is sent
     * under the name in its annotation, so renaming the Java parameter alone changes nothing on
     * the wire.
     */
    @f(a = "find/index")
    Object findContentByShopId(@t(a = "shopId") String shopId, @t(a = "index") int index, @t(a = "pageSize") int pageSize, d_2<? super DataResponse<? extends List<FindEntity>>> continuation);

    /**
     * This path begins with a slash while most here do not. Copy the exact form of the path when
     * adding or moving endpoints beside it, since the two forms are written differently on purpose
     * or by accident and are not shown to be equivalent.
     */
    @o(a = "/api/v1/saas/qshare/anchor/app/checkPhoneBindWechat")
    Object checkPhoneBindWechat(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/getWxUserInfoByCode")
    Object getWXInfo(@a_2 aa body, d_2<? super DataResponse<WXINfoModel>> continuation);

    /**
     * Compare getCreateLiveCosParms below. Both end in the same credential path, but this one
     * carries an extra leading segment and no leading slash. They are therefore different request
     * paths, and each parses into its own model.
     */
    @o(a = "tx-material/api/v1/tx/material/cos/getTmpCredential")
    Object getCosTicket(@a_2 aa body, d_2<? super DataResponse<CosTicketModel>> continuation);

    /**
     * Shares its path tail with getCosTicket but reads the result as CreateLiveEntity. A change to
     * either credential response needs checking against both models.
     */
    @o(a = "/api/v1/tx/material/cos/getTmpCredential")
    Object getCreateLiveCosParms(@a_2 aa body, d_2<? super DataResponse<CreateLiveEntity>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/getPhoneCaptcha")
    Object getPhoneCaptcha(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/login")
    Object loginPhone(@a_2 aa body, d_2<? super DataResponse<LoginModel>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/register")
    Object register(@a_2 aa body, d_2<? super DataResponse<RegisterModel>> continuation);

    @o(a = "/api/v1/saas/qshare/anchor/app/bindWechat")
    Object bindWX(@a_2 aa body, d_2<? super DataResponse<BindWXModle>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/getFaceId")
    Object getFaceId(@a_2 aa body, d_2<? super DataResponse<FaceIdResultEntity>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/faceIdSign")
    Object getSign(@a_2 aa body, d_2<? super DataResponse<SignEntity>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/checkAnchorPhone")
    Object checkAnchorPhone(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    @o(a = "/api/v1/saas/qshare/anchor/app/updateNickname")
    Object updateName(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "/api/v1/saas/qshare/anchor/app/updateHead")
    Object uploadUserHeader(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "/api/v1/saas/qshare/anchor/app/updateBackground")
    Object uploadInviteBackground(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/getQshareJumpInfo")
    Object getQShareJumpInfo(@a_2 aa body, d_2<? super DataResponse<QshareJumpInfo>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/getInviteCodeList")
    Object fetchInviteCodeList(@a_2 aa body, d_2<? super DataResponse<InviteEntity>> continuation);

    /**
     * Same path as getQshareListByAnchor below. This one reads the payload as
     * RelationQShareListEntity, the other as UserInfoList. Both models must stay compatible with
     * the single server response.
     */
    @o(a = "api/v1/saas/qshare/anchor/app/getQshareListByAnchor")
    Object fetchQShareList(@a_2 aa body, d_2<? super DataResponse<RelationQShareListEntity>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/getInviteCodeLogList")
    Object getInviteCodeLogList(@a_2 aa body, d_2<? super DataResponse<InviteHistoryEntity>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/updateIdentifyId")
    Object updateIdentifyId(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/getAnchorMainPage")
    Object fetchAnchorInfo(@a_2 aa body, d_2<? super DataResponse<MainPageEntity>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/getHistoryDataSwitchInfo")
    Object getHistoryDataSwitchInfo(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/updateHistoryDataSwitch")
    Object updateHistoryDataSwitch(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/getAnchorInfo")
    Object queryAnchorInfo(@a_2 aa body, d_2<? super DataResponse<AnchorInfo>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/getAnchorLevelList")
    Object getAnchorLevelList(@a_2 aa body, d_2<? super DataResponse<UserLevelList>> continuation);

    /**
     * Same path as fetchQShareList above, parsed into a different model. Removing or renaming the
     * path here without updating that method splits the two calls apart.
     */
    @o(a = "api/v1/saas/qshare/anchor/app/getQshareListByAnchor")
    Object getQshareListByAnchor(@a_2 aa body, d_2<? super DataResponse<UserInfoList>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/liftQshareBind")
    Object unbindQShare(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    /**
     * Prefixed with a service segment, unlike the anchor app paths around it. Keep the prefix if
     * the path is edited.
     */
    @o(a = "providers-service/api/v1/saas/provider/findProvidersByExtCode")
    Object getProvidersName(@a_2 aa body, d_2<? super DataResponse<ProvidersInfo>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/queryWidget")
    Object queryLiveWidget(@a_2 aa body, d_2<? super DataResponse<LiveWidgetListEntity>> continuation);

    /**
     * Also bound by queryLiveGoods further down. The two differ only in payload type,
     * LiveGoodsListEntity here and LiveGoodsList there.
     */
    @o(a = "api/v1/saas/qshare/live/anchor/listPlanGoods")
    Object fetchLiveGoodsList(@a_2 aa body, d_2<? super DataResponse<LiveGoodsListEntity>> continuation);

    /**
     * Returns the same goods list model as fetchLiveGoodsList, so a caller can refresh its list
     * from this response.
     */
    @o(a = "api/v1/saas/qshare/live/anchor/planGoodsOperator")
    Object liveGoodsOperation(@a_2 aa body, d_2<? super DataResponse<LiveGoodsListEntity>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/addLiveGoods")
    Object addLiveGoods(@a_2 aa body, d_2<? super DataResponse<LiveGoodsListEntity>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/createWidget")
    Object createLiveWidget(@a_2 aa body, d_2<? super DataResponse<String>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/updateWidget")
    Object updateLiveWidget(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/deleteWidget")
    Object deleteLiveWidget(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/createLive")
    Object createLive(@a_2 aa body, d_2<? super DataResponse<LivePlanEntity>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/createLivePictrueCheck")
    Object createLivePictrueCheck(@a_2 aa body, d_2<? super DataResponse<LivePictrueCheck>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/editLive")
    Object editLive(@a_2 aa body, d_2<? super DataResponse<LivePlanEntity>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/listLive")
    Object listLive(@a_2 aa body, d_2<? super DataResponse<LiveList>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/deleteLive")
    Object deleteLiveHistory(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/describeLive")
    Object searchLiveOnlineDetails(@a_2 aa body, d_2<? super DataResponse<LiveOnlineDetailsEntity>> continuation);

    @o(a = "/api/v1/saas/qshare/live/anchor/getAnchorShareLiveInfo")
    Object getAnchorQidRoomId(@a_2 aa body, d_2<? super DataResponse<LiveAnchorQidEntity>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/streamOperator")
    Object fetchLiveOnlineData(@a_2 aa body, d_2<? super DataResponse<LiveOnlineEntity>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/liveFinishData")
    Object fetchLiveFinishData(@a_2 aa body, d_2<? super DataResponse<LiveEndEntity>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/canLiveBeFinished")
    Object checkLiveBefinished(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    /**
     * The payload is wrapped in ObservableAdapterList, not a plain List. The parsed result must be
     * constructible as that type for the call to succeed.
     */
    @o(a = "api/v1/saas/qshare/live/im/getComments")
    Object getLiveRoomComment(@a_2 aa body, d_2<? super DataResponse<ObservableAdapterList<LiveRoomCommentEntity>>> continuation);

    @o(a = "api/v1/saas/qshare/live/im/getGroupMutePerson")
    Object getLiveRoomMutePersonList(@a_2 aa body, d_2<? super DataResponse<ObservableAdapterList<LiveRoomCommentEntity>>> continuation);

    @o(a = "api/v1/saas/qshare/live/im/getUserSig")
    Object getLiveRoomUserSign(@a_2 aa body, d_2<? super DataResponse<LiveUserSignEntity>> continuation);

    @o(a = "api/v1/saas/qshare/live/im/delComment")
    Object deleteLiveRoomComment(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "api/v1/saas/qshare/live/im/mutePerson")
    Object mutePersonLiveRoom(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "api/v1/saas/qshare/live/im/unmutePerson")
    Object unmutePersonLiveRoom(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/checkLiveCreateComplete")
    Object checkLiveCreateComplete(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/common/anchor/queryInProgressActivities")
    Object queryInProgressActivity(@a_2 aa body, d_2<? super DataResponse<ActInProgressEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/command/a/startCommandActivity")
    Object startCommandActivity(@a_2 aa body, d_2<? super DataResponse<CmdActEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/command/a/cancelCommandActivity")
    Object cancelCommandActivity(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/command/a/queryWinLotteryUsers")
    Object queryCommandActivityResult(@a_2 aa body, d_2<? super DataResponse<CmdActResultListEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/group/anchor/queryLatestGroupList")
    Object queryLatestGroupList(@a_2 aa body, d_2<? super DataResponse<GroupActRecordEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/group/anchor/getGroupActivityList")
    Object queryGroupAct(@a_2 aa body, d_2<? super DataResponse<GroupActListEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/group/anchor/distributeGroupActivity")
    Object distributeGroupActivity(@a_2 aa body, d_2<? super DataResponse<? extends Object>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/group/anchor/queryGroupActivityStats")
    Object queryGroupActivityStats(@a_2 aa body, d_2<? super DataResponse<GroupActStatsEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/group/anchor/terminateGroupActivity")
    Object terminateGroupActivity(@a_2 aa body, d_2<? super DataResponse<GroupActEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/command/a/batchRedeem")
    Object batchAward(@a_2 aa body, d_2<? super DataResponse<ActBatchEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/prize/a/queryRewardPlans")
    Object queryRewardPlans(@a_2 aa body, d_2<? super DataResponse<ActPlanListEntity>> continuation);

    /**
     * Same path as sendCouponHistory. Prize records and coupon history come from one endpoint read
     * through two models.
     */
    @o(a = "api/v1/saas/qshare/lottery/prize/a/queryPlanRecords")
    Object queryPrizeRecordList(@a_2 aa body, d_2<? super DataResponse<ActRecordListEntity>> continuation);

    @o(a = "api/v1/saas/qshare/coupon/c/template/query4Anchor")
    Object fetchCouponList(@a_2 aa body, d_2<? super DataResponse<FetchCouponResultEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/coupon/app/startCouponActivity")
    Object sendCoupon(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    /**
     * Shares its path with queryPrizeRecordList. Only the payload model tells the two apart, so a
     * server change to this response affects both screens.
     */
    @o(a = "api/v1/saas/qshare/lottery/prize/a/queryPlanRecords")
    Object sendCouponHistory(@a_2 aa body, d_2<? super DataResponse<SendCouponHistoryEntity>> continuation);

    @o(a = "api/v1/saas/qshare/subscribe/qshare/getMsgList")
    Object queryMessages(@a_2 aa body, d_2<? super DataResponse<MessageListEntity>> continuation);

    @o(a = "api/v1/saas/qshare/subscribe/qshare/markReadMsg")
    Object markReadMsg(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    @o(a = "api/v1/saas/qshare/subscribe/qshare/markAllReadMsg")
    Object markAllReadMsg(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    @o(a = "api/v1/saas/qshare/subscribe/qshare/unreadMsgCount")
    Object getUnreadMsgCount(@a_2 aa body, d_2<? super DataResponse<Long>> continuation);

    /**
     * The statistics calls share this leading service segment. Keep it on any new statistics path
     * added beside them.
     */
    @o(a = "saas-stat-portal/api/v1/saas/qshare/stat/live/anchor/collectStat")
    Object liveDataSummary(@a_2 aa body, d_2<? super DataResponse<LiveDataSummaryModel>> continuation);

    @o(a = "saas-stat-portal/api/v1/saas/qshare/stat/live/anchor/livePlanStatList")
    Object livePlanStatList(@a_2 aa body, d_2<? super DataResponse<LiveDataStatisticalModel>> continuation);

    @o(a = "saas-stat-portal/api/v1/saas/qshare/stat/live/anchor/livePlanDetail")
    Object singLivePlanDetail(@a_2 aa body, d_2<? super DataResponse<SingLivePlanDetailModel>> continuation);

    @o(a = "saas-stat-portal/api/v1/saas/qshare/stat/live/anchor/livePlanQShareList")
    Object getQCodeList(@a_2 aa body, d_2<? super DataResponse<QShareCodeData>> continuation);

    @o(a = "api/v1/saas/qshare/live/anchor/listGoods")
    Object anchorAllGoods(@a_2 aa body, d_2<? super DataResponse<LiveGoodsList>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/checkQStoreAuditPassed")
    Object checkQStore(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    @o(a = "api/v1/saas/qshare/anchor/app/checkAnchorRegistPhone")
    Object checkPhoneRegister(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    /**
     * This method and the other PK create and update calls take a com.google.b.o body rather than
     * aa. Callers must build that type, and switching a method between the two body types changes
     * what callers pass in.
     */
    @o(a = "api/v1/saas/qshare/lottery/pkActivity/realTimeCreate")
    Object createPKRankRealTime(@a_2 com.google.b.o body, d_2<? super DataResponse<CreatePKActResultEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/pkTemplate/update")
    Object editPKRankTemplate(@a_2 com.google.b.o body, d_2<? super DataResponse<Boolean>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/pkTemplate/create")
    Object createPKRankTemplate(@a_2 com.google.b.o body, d_2<? super DataResponse<CreatePKTemplateResultEntity>> continuation);

    /**
     * Unlike create and update, the PK template delete, list and detail calls take an aa body.
     */
    @o(a = "api/v1/saas/qshare/lottery/pkTemplate/delete")
    Object deletePKRankTemplate(@a_2 aa body, d_2<? super DataResponse<Boolean>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/pkTemplate/validPkTemplateList")
    Object fetchPKRankTemplateList(@a_2 aa body, d_2<? super DataResponse<PKRankTemplateListResult>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/pkActivity/detailByPkId")
    Object getTemplateDetail(@a_2 aa body, d_2<? super DataResponse<ActDetailEntity>> continuation);

    /**
     * Returns the same result model as createPKRankRealTime even though the path differs.
     */
    @o(a = "api/v1/saas/qshare/lottery/pkActivity/create")
    Object createPKRankAct(@a_2 com.google.b.o body, d_2<? super DataResponse<CreatePKActResultEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/pkActivity/realTimeTop100ForAnchor")
    Object fetchPKRankRealTimeData(@a_2 aa body, d_2<? super DataResponse<PKRankRealTimeEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/pkActivity/finalRankingForAnchor")
    Object fetchFinalRankData(@a_2 aa body, d_2<? super DataResponse<FinalRankDataEntity>> continuation);

    @o(a = "api/v1/saas/qshare/lottery/pkActivity/protectState")
    Object rankProtectState(@a_2 aa body, d_2<? super DataResponse<ProtectStateEntity>> continuation);

    @o(a = "/api/v1/saas/qshare/live/shareLive")
    Object getShapePosters(@a_2 aa body, d_2<? super DataResponse<LiveShareQRCodeModel>> continuation);

    /**
     * Same path as fetchLiveGoodsList, read as LiveGoodsList. The shared server response must fit
     * both models.
     */
    @o(a = "api/v1/saas/qshare/live/anchor/listPlanGoods")
    Object queryLiveGoods(@a_2 aa body, d_2<? super DataResponse<LiveGoodsList>> continuation);

    /**
     * The training edit and create calls return LivePlanEntity, the same model as createLive and
     * editLive. Code that handles a live plan can therefore take either result.
     */
    @o(a = "api/v1/saas/qshare/live/training/edit")
    Object editTraining(@a_2 aa body, d_2<? super DataResponse<LivePlanEntity>> continuation);

    @o(a = "api/v1/saas/qshare/live/training/create")
    Object createTraining(@a_2 aa body, d_2<? super DataResponse<LivePlanEntity>> continuation);

    @o(a = "/api/v1/saas/qshare/live/anchor/getLiveQInfo")
    Object getLiveQInfo(@a_2 aa body, d_2<? super DataResponse<LiveQInfo>> continuation);
}
