/*
 * Resolves this module's inflated layouts to their binding classes, and keeps the reverse and name
 * lookups that the data binding library asks a mapper for. A static SparseIntArray turns an
 * R.layout id into a small local number. getDataBinder switches on that number, checks the root
 * view's tag string, and only then constructs the matching binding. getLayoutId works the other
 * way, from a tag string back to an R.layout id, while convertBrIdToString reads a separate
 * id-to-name table and collectDependencies returns two further mappers. All three tables are
 * static, filled once during class initialisation and only read afterwards.
 */
package com.tencent.qshareanchor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.databinding.ActPlansActivityBindingImpl;
import com.tencent.qshareanchor.databinding.ActPlansListItemBindingImpl;
import com.tencent.qshareanchor.databinding.ActPlansSearchActivityBindingImpl;
import com.tencent.qshareanchor.databinding.ActRecordActivityBindingImpl;
import com.tencent.qshareanchor.databinding.ActRecordListItemBindingImpl;
import com.tencent.qshareanchor.databinding.ActRecordSearchActivityBindingImpl;
import com.tencent.qshareanchor.databinding.ActivityAuthenticationBindingImpl;
import com.tencent.qshareanchor.databinding.ActivityEditNickNameBindingImpl;
import com.tencent.qshareanchor.databinding.ActivityEditUserInfoBindingImpl;
import com.tencent.qshareanchor.databinding.ActivityLiveDataStatisticalBindingImpl;
import com.tencent.qshareanchor.databinding.ActivityMainBindingImpl;
import com.tencent.qshareanchor.databinding.ActivityMainStyleWhiteBindingImpl;
import com.tencent.qshareanchor.databinding.ActivitySettingBindingImpl;
import com.tencent.qshareanchor.databinding.ActivityShowLivePushAccountBindingImpl;
import com.tencent.qshareanchor.databinding.ActivitySingleStatisticalBindingImpl;
import com.tencent.qshareanchor.databinding.AddGoodsActivityBindingImpl;
import com.tencent.qshareanchor.databinding.BindingadapterHolderBindingImpl;
import com.tencent.qshareanchor.databinding.CmdactResultFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.CmdactResultUserItemBindingImpl;
import com.tencent.qshareanchor.databinding.CreateLiveActivityBindingImpl;
import com.tencent.qshareanchor.databinding.CreateLiveIntroduceActivityBindingImpl;
import com.tencent.qshareanchor.databinding.CreateLiveTitleActivityBindingImpl;
import com.tencent.qshareanchor.databinding.DialogLivePostersShareBindingImpl;
import com.tencent.qshareanchor.databinding.DialogQShareCodeSelectorBindingImpl;
import com.tencent.qshareanchor.databinding.EditLiveActivityBindingImpl;
import com.tencent.qshareanchor.databinding.EditPkTemplateActivityBindingImpl;
import com.tencent.qshareanchor.databinding.EditPkTemplateItemBindingImpl;
import com.tencent.qshareanchor.databinding.EstablishAddGoodsListItemBindingImpl;
import com.tencent.qshareanchor.databinding.GoodsIntroductionListActivityBindingImpl;
import com.tencent.qshareanchor.databinding.GoodsIntroductionListItemBindingImpl;
import com.tencent.qshareanchor.databinding.GoodsListActivityBindingImpl;
import com.tencent.qshareanchor.databinding.GoodsListItemBindingImpl;
import com.tencent.qshareanchor.databinding.GroupactActivityBindingImpl;
import com.tencent.qshareanchor.databinding.GroupactDetailFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.GroupactDetailGroupItemBindingImpl;
import com.tencent.qshareanchor.databinding.GroupactListItemBindingImpl;
import com.tencent.qshareanchor.databinding.GroupactSearchActivityBindingImpl;
import com.tencent.qshareanchor.databinding.HomeLivePlanItemBindingImpl;
import com.tencent.qshareanchor.databinding.ItemLiveAssociatedAccountBindingImpl;
import com.tencent.qshareanchor.databinding.ItemLiveBindingImpl;
import com.tencent.qshareanchor.databinding.ItemLiveDataStatisticalBindingImpl;
import com.tencent.qshareanchor.databinding.ItemLiveSingleStaBindingImpl;
import com.tencent.qshareanchor.databinding.ItemQCodeBindingImpl;
import com.tencent.qshareanchor.databinding.LiveCouponContainerFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.LiveCouponHistoryFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.LiveCouponHistoryItemBindingImpl;
import com.tencent.qshareanchor.databinding.LiveCouponSearchFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.LiveCouponSelectFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.LiveCouponSelectItemBindingImpl;
import com.tencent.qshareanchor.databinding.LiveCouponSendFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.LiveDetailActivityBindingImpl;
import com.tencent.qshareanchor.databinding.LiveEndActivityBindingImpl;
import com.tencent.qshareanchor.databinding.LiveEndReplayGoodsItemBindingImpl;
import com.tencent.qshareanchor.databinding.LiveEndReplayGoodsListFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.LiveGoodsManagerAllOnShelfItemBindingImpl;
import com.tencent.qshareanchor.databinding.LiveGoodsManagerItemBindingImpl;
import com.tencent.qshareanchor.databinding.LiveHistoryActivityBindingImpl;
import com.tencent.qshareanchor.databinding.LiveHistoryListItemBindingImpl;
import com.tencent.qshareanchor.databinding.LiveManageListActivityBindingImpl;
import com.tencent.qshareanchor.databinding.LiveManageListItemBindingImpl;
import com.tencent.qshareanchor.databinding.LivePreviewActivityBindingImpl;
import com.tencent.qshareanchor.databinding.LivePusherAssistantActivityBindingImpl;
import com.tencent.qshareanchor.databinding.LoginAnchorSubmitMessageActivityBindingImpl;
import com.tencent.qshareanchor.databinding.LoginChooseLoginTypeActivityBindingImpl;
import com.tencent.qshareanchor.databinding.LoginPhoneLoginActivityBindingImpl;
import com.tencent.qshareanchor.databinding.LoginPhoneRegisterActivityBindingImpl;
import com.tencent.qshareanchor.databinding.MessageListDateItemBindingImpl;
import com.tencent.qshareanchor.databinding.MessageListItemBindingImpl;
import com.tencent.qshareanchor.databinding.MessagesActivityBindingImpl;
import com.tencent.qshareanchor.databinding.PkRankContainerFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.PkRankRuleFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.PkRankShowFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.PkRankShowItemBindingImpl;
import com.tencent.qshareanchor.databinding.PkRankTemplateRepositoryActivityBindingImpl;
import com.tencent.qshareanchor.databinding.PkRankTemplateRepositoryItemBindingImpl;
import com.tencent.qshareanchor.databinding.PkRankUpdateExplainFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.PkRankViewActivityBindingImpl;
import com.tencent.qshareanchor.databinding.PrizeLiveSelectorFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.PrizeRecordActivityBindingImpl;
import com.tencent.qshareanchor.databinding.PrizeRecordListItemBindingImpl;
import com.tencent.qshareanchor.databinding.PrizeResultFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.PrizeSearchActivityBindingImpl;
import com.tencent.qshareanchor.databinding.QShareRelationInviteActivityBindingImpl;
import com.tencent.qshareanchor.databinding.QShareRelationInviteItemBindingImpl;
import com.tencent.qshareanchor.databinding.RelatedAccountActivityBindingImpl;
import com.tencent.qshareanchor.databinding.RelatedAccountContentFragmentBindingImpl;
import com.tencent.qshareanchor.databinding.RelatedAccountListItemBindingImpl;
import com.tencent.qshareanchor.databinding.RelationHistoryActivityBindingImpl;
import com.tencent.qshareanchor.databinding.RelationHistoryInfoItemBindingImpl;
import com.tencent.qshareanchor.databinding.RelationHistoryYearItemBindingImpl;
import com.tencent.qshareanchor.databinding.RelationQShareActivityBindingImpl;
import com.tencent.qshareanchor.databinding.RelationQShareItemBindingImpl;
import com.tencent.qshareanchor.databinding.UnavailableGoodsListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every instance answers identically. All lookups go through
 * the static tables, and the nested holder classes build the name table and the tag table only
 * when convertBrIdToString or getLayoutId first touches them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 93 with no gaps or repeats. 0 is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module". Each value is also a switch case label, so two equal values would not compile.
   */
  private static final int LAYOUT_ACTPLANSACTIVITY = 1;

  /**
   * The numbers follow the order of the put calls in the static block, so the n-th put carries
   * local number n. The one exception is the extra put at the end of that block, which reuses 19
   * instead of taking 94.
   */
  private static final int LAYOUT_ACTPLANSLISTITEM = 2;

  /**
   * A view whose R.layout id resolves to 3 must carry the tag layout/act_plans_search_activity_0.
   * If the id is right but the tag differs, getDataBinder throws IllegalArgumentException and does
   * not try any other case.
   */
  private static final int LAYOUT_ACTPLANSSEARCHACTIVITY = 3;

  /**
   * Values 4 to 6 mirror values 1 to 3 for the act_record screens. Each value still needs its own
   * case label, its own put and its own tag literal, so none of them shares a binding class with
   * the act_plans group.
   */
  private static final int LAYOUT_ACTRECORDACTIVITY = 4;

  private static final int LAYOUT_ACTRECORDLISTITEM = 5;

  private static final int LAYOUT_ACTRECORDSEARCHACTIVITY = 6;

  /**
   * Renaming a constant is harmless because both the put and the case label use the name. Changing
   * its value to one already in use stops the switch from compiling, and changing it to 0 or a
   * negative number sends that layout to the null return.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 7;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 8;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 9;

  private static final int LAYOUT_ACTIVITYLIVEDATASTATISTICAL = 10;

  /**
   * Worked trace: R.layout.activity_main resolves to 11, case 11 compares the tag with
   * layout/activity_main_0, and on a match an ActivityMainBindingImpl is built from that view.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 11;

  /**
   * activity_main_style_white has its own number, 12, and its own tag. A root tagged
   * layout/activity_main_0 but passed with the style_white resource id therefore fails case 12's
   * check and throws, even though the two layouts share a name prefix.
   */
  private static final int LAYOUT_ACTIVITYMAINSTYLEWHITE = 12;

  private static final int LAYOUT_ACTIVITYSETTING = 13;

  private static final int LAYOUT_ACTIVITYSHOWLIVEPUSHACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYSINGLESTATISTICAL = 15;

  private static final int LAYOUT_ADDGOODSACTIVITY = 16;

  /**
   * Number 17 selects BindingadapterHolderBindingImpl. That layout is handled exactly like a
   * screen layout: the lookup, then the tag comparison, then construction.
   */
  private static final int LAYOUT_BINDINGADAPTERHOLDER = 17;

  private static final int LAYOUT_CMDACTRESULTFRAGMENT = 18;

  /**
   * Two resource ids resolve to 19: cmdact_result_user_item and the alias put at the end of the
   * static block. Both reach the same case, so the same tag check and the same binding class apply
   * to either id.
   */
  private static final int LAYOUT_CMDACTRESULTUSERITEM = 19;

  private static final int LAYOUT_CREATELIVEACTIVITY = 20;

  private static final int LAYOUT_CREATELIVEINTRODUCEACTIVITY = 21;

  private static final int LAYOUT_CREATELIVETITLEACTIVITY = 22;

  private static final int LAYOUT_DIALOGLIVEPOSTERSSHARE = 23;

  /**
   * The q_share_code_selector dialog gets a plain number like any activity or item layout. The
   * mapper makes no distinction between dialogs, fragments, activities and list rows.
   */
  private static final int LAYOUT_DIALOGQSHARECODESELECTOR = 24;

  private static final int LAYOUT_EDITLIVEACTIVITY = 25;

  private static final int LAYOUT_EDITPKTEMPLATEACTIVITY = 26;

  private static final int LAYOUT_EDITPKTEMPLATEITEM = 27;

  private static final int LAYOUT_ESTABLISHADDGOODSLISTITEM = 28;

  private static final int LAYOUT_GOODSINTRODUCTIONLISTACTIVITY = 29;

  private static final int LAYOUT_GOODSINTRODUCTIONLISTITEM = 30;

  private static final int LAYOUT_GOODSLISTACTIVITY = 31;

  private static final int LAYOUT_GOODSLISTITEM = 32;

  /**
   * Values 33 to 37 cover the five groupact layouts. Each keeps a distinct tag literal, so a
   * groupact list row root cannot be bound through the groupact activity's id.
   */
  private static final int LAYOUT_GROUPACTACTIVITY = 33;

  private static final int LAYOUT_GROUPACTDETAILFRAGMENT = 34;

  private static final int LAYOUT_GROUPACTDETAILGROUPITEM = 35;

  private static final int LAYOUT_GROUPACTLISTITEM = 36;

  private static final int LAYOUT_GROUPACTSEARCHACTIVITY = 37;

  private static final int LAYOUT_HOMELIVEPLANITEM = 38;

  private static final int LAYOUT_ITEMLIVEASSOCIATEDACCOUNT = 39;

  private static final int LAYOUT_ITEMLIVEDATASTATISTICAL = 40;

  private static final int LAYOUT_ITEMLIVESINGLESTA = 41;

  /**
   * 42 selects ItemQCodeBindingImpl. Its tag literal reads layout/item_q_code_0, with the resource
   * name spelled the same way in the put, the case message and the tag map.
   */
  private static final int LAYOUT_ITEMQCODE = 42;

  private static final int LAYOUT_LIVECOUPONCONTAINERFRAGMENT = 43;

  private static final int LAYOUT_LIVECOUPONHISTORYFRAGMENT = 44;

  private static final int LAYOUT_LIVECOUPONHISTORYITEM = 45;

  private static final int LAYOUT_LIVECOUPONSEARCHFRAGMENT = 46;

  private static final int LAYOUT_LIVECOUPONSELECTFRAGMENT = 47;

  private static final int LAYOUT_LIVECOUPONSELECTITEM = 48;

  private static final int LAYOUT_LIVECOUPONSENDFRAGMENT = 49;

  private static final int LAYOUT_LIVEDETAILACTIVITY = 50;

  private static final int LAYOUT_LIVEENDACTIVITY = 51;

  private static final int LAYOUT_LIVEENDREPLAYGOODSITEM = 52;

  private static final int LAYOUT_LIVEENDREPLAYGOODSLISTFRAGMENT = 53;

  private static final int LAYOUT_LIVEGOODSMANAGERALLONSHELFITEM = 54;

  private static final int LAYOUT_LIVEGOODSMANAGERITEM = 55;

  private static final int LAYOUT_LIVEHISTORYACTIVITY = 56;

  private static final int LAYOUT_LIVEHISTORYLISTITEM = 57;

  private static final int LAYOUT_LIVEMANAGELISTACTIVITY = 58;

  private static final int LAYOUT_LIVEMANAGELISTITEM = 59;

  private static final int LAYOUT_LIVEPREVIEWACTIVITY = 60;

  private static final int LAYOUT_LIVEPUSHERASSISTANTACTIVITY = 61;

  private static final int LAYOUT_LOGINANCHORSUBMITMESSAGEACTIVITY = 62;

  private static final int LAYOUT_LOGINCHOOSELOGINTYPEACTIVITY = 63;

  private static final int LAYOUT_LOGINPHONELOGINACTIVITY = 64;

  private static final int LAYOUT_LOGINPHONEREGISTERACTIVITY = 65;

  private static final int LAYOUT_MESSAGELISTDATEITEM = 66;

  /**
   * Numbers 66 and 67 are two different row layouts of the message list. A list adapter that
   * inflates both gets ids that resolve separately, and each root must carry its own tag.
   */
  private static final int LAYOUT_MESSAGELISTITEM = 67;

  private static final int LAYOUT_MESSAGESACTIVITY = 68;

  private static final int LAYOUT_PKRANKCONTAINERFRAGMENT = 69;

  private static final int LAYOUT_PKRANKRULEFRAGMENT = 70;

  private static final int LAYOUT_PKRANKSHOWFRAGMENT = 71;

  private static final int LAYOUT_PKRANKSHOWITEM = 72;

  private static final int LAYOUT_PKRANKTEMPLATEREPOSITORYACTIVITY = 73;

  private static final int LAYOUT_PKRANKTEMPLATEREPOSITORYITEM = 74;

  private static final int LAYOUT_PKRANKUPDATEEXPLAINFRAGMENT = 75;

  /**
   * 76 is the last of the eight pk_rank numbers, 69 to 76. The order inside that run matches the
   * order of their puts, not any order of use on screen.
   */
  private static final int LAYOUT_PKRANKVIEWACTIVITY = 76;

  private static final int LAYOUT_QSHARERELATIONINVITEACTIVITY = 77;

  private static final int LAYOUT_QSHARERELATIONINVITEITEM = 78;

  private static final int LAYOUT_RELATEDACCOUNTACTIVITY = 79;

  private static final int LAYOUT_RELATEDACCOUNTCONTENTFRAGMENT = 80;

  private static final int LAYOUT_RELATEDACCOUNTLISTITEM = 81;

  private static final int LAYOUT_RELATIONHISTORYACTIVITY = 82;

  private static final int LAYOUT_RELATIONHISTORYINFOITEM = 83;

  private static final int LAYOUT_RELATIONHISTORYYEARITEM = 84;

  private static final int LAYOUT_RELATIONQSHAREACTIVITY = 85;

  private static final int LAYOUT_RELATIONQSHAREITEM = 86;

  /**
   * 87 is the last number in the alphabetical run. Values 88 to 93 come after it out of
   * alphabetical order, which changes nothing because lookups depend only on each value being
   * unique and positive.
   */
  private static final int LAYOUT_UNAVAILABLEGOODSLISTITEM = 87;

  /**
   * item_live takes 88 although its name would sort among the item_ layouts at 39 to 42. Only
   * uniqueness and the rule that 0 means absent matter, so the position of a constant in the list
   * has no effect on any lookup.
   */
  private static final int LAYOUT_ITEMLIVE = 88;

  private static final int LAYOUT_PRIZELIVESELECTORFRAGMENT = 89;

  private static final int LAYOUT_PRIZERECORDACTIVITY = 90;

  private static final int LAYOUT_PRIZERECORDLISTITEM = 91;

  private static final int LAYOUT_PRIZERESULTFRAGMENT = 92;

  /**
   * 93 is the highest number. A new layout would take 94, a new put, a new case label and a new
   * tag entry. All four must agree, or the new layout either resolves to null or throws on its tag
   * check.
   */
  private static final int LAYOUT_PRIZESEARCHACTIVITY = 93;

  /**
   * The initial capacity of 94 matches the number of entries put below, so the array never has to
   * grow. The keys are R.layout resource ids and the values are the local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(94);

  static {
    // Each put is keyed by the resource id R assigns at build time. SparseIntArray keeps its keys
    // sorted and searches them by binary search, so the order of these calls does not affect
    // lookups. A second put with an existing key would silently replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.act_plans_activity, LAYOUT_ACTPLANSACTIVITY);
    // Worked example: if R.layout.act_plans_list_item were the largest id so far, put appends it
    // at the end. Otherwise put shifts the later keys up one slot to keep the array sorted, and
    // both paths give the same final table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.act_plans_list_item, LAYOUT_ACTPLANSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.act_plans_search_activity, LAYOUT_ACTPLANSSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.act_record_activity, LAYOUT_ACTRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.act_record_list_item, LAYOUT_ACTRECORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.act_record_search_activity, LAYOUT_ACTRECORDSEARCHACTIVITY);
    // Each key here is an R.layout value, which is positive. The lookup also never needs to store
    // 0 as a value, because all values are the positive constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.activity_edit_nick_name, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.activity_live_data_statistical, LAYOUT_ACTIVITYLIVEDATASTATISTICAL);
    // After this put, INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_main) returns 11. That is
    // the number the switch in the single-view getDataBinder uses to pick ActivityMainBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.activity_main_style_white, LAYOUT_ACTIVITYMAINSTYLEWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.activity_show_live_push_account, LAYOUT_ACTIVITYSHOWLIVEPUSHACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.activity_single_statistical, LAYOUT_ACTIVITYSINGLESTATISTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.add_goods_activity, LAYOUT_ADDGOODSACTIVITY);
    // bindingadapter_holder is registered on the same terms as every other layout. Leaving out
    // this put would make get return 0 for its id and send its views to the null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.bindingadapter_holder, LAYOUT_BINDINGADAPTERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.cmdact_result_fragment, LAYOUT_CMDACTRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.cmdact_result_user_item, LAYOUT_CMDACTRESULTUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.create_live_activity, LAYOUT_CREATELIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.create_live_introduce_activity, LAYOUT_CREATELIVEINTRODUCEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.create_live_title_activity, LAYOUT_CREATELIVETITLEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.dialog_live_posters_share, LAYOUT_DIALOGLIVEPOSTERSSHARE);
    // The dialog layout's id maps to 24. A dialog that inflates it through data binding reaches
    // case 24 and its tag check like any activity root.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.dialog_q_share_code_selector, LAYOUT_DIALOGQSHARECODESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.edit_live_activity, LAYOUT_EDITLIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.edit_pk_template_activity, LAYOUT_EDITPKTEMPLATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.edit_pk_template_item, LAYOUT_EDITPKTEMPLATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.establish_add_goods_list_item, LAYOUT_ESTABLISHADDGOODSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.goods_introduction_list_activity, LAYOUT_GOODSINTRODUCTIONLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.goods_introduction_list_item, LAYOUT_GOODSINTRODUCTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.goods_list_activity, LAYOUT_GOODSLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.goods_list_item, LAYOUT_GOODSLISTITEM);
    // These five groupact puts keep the same order as their constants, 33 to 37. Reordering them
    // would not change any result, because SparseIntArray sorts by key regardless of insertion
    // order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.groupact_activity, LAYOUT_GROUPACTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.groupact_detail_fragment, LAYOUT_GROUPACTDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.groupact_detail_group_item, LAYOUT_GROUPACTDETAILGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.groupact_list_item, LAYOUT_GROUPACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.groupact_search_activity, LAYOUT_GROUPACTSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.home_live_plan_item, LAYOUT_HOMELIVEPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.item_live_associated_account, LAYOUT_ITEMLIVEASSOCIATEDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.item_live_data_statistical, LAYOUT_ITEMLIVEDATASTATISTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.item_live_single_sta, LAYOUT_ITEMLIVESINGLESTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.item_q_code, LAYOUT_ITEMQCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_coupon_container_fragment, LAYOUT_LIVECOUPONCONTAINERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_coupon_history_fragment, LAYOUT_LIVECOUPONHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_coupon_history_item, LAYOUT_LIVECOUPONHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_coupon_search_fragment, LAYOUT_LIVECOUPONSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_coupon_select_fragment, LAYOUT_LIVECOUPONSELECTFRAGMENT);
    // live_coupon_select_item maps to 48, next to its fragment at 47. A list row and the screen
    // that hosts it resolve separately, and each has its own binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_coupon_select_item, LAYOUT_LIVECOUPONSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_coupon_send_fragment, LAYOUT_LIVECOUPONSENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_detail_activity, LAYOUT_LIVEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_end_activity, LAYOUT_LIVEENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_end_replay_goods_item, LAYOUT_LIVEENDREPLAYGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_end_replay_goods_list_fragment, LAYOUT_LIVEENDREPLAYGOODSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_goods_manager_all_on_shelf_item, LAYOUT_LIVEGOODSMANAGERALLONSHELFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_goods_manager_item, LAYOUT_LIVEGOODSMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_history_activity, LAYOUT_LIVEHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_history_list_item, LAYOUT_LIVEHISTORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_manage_list_activity, LAYOUT_LIVEMANAGELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_manage_list_item, LAYOUT_LIVEMANAGELISTITEM);
    // The live_preview_activity id resolves to 60. If this put were removed while case 60 stayed,
    // the case could never be reached, because get would return 0 for that id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_preview_activity, LAYOUT_LIVEPREVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.live_pusher_assistant_activity, LAYOUT_LIVEPUSHERASSISTANTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.login_anchor_submit_message_activity, LAYOUT_LOGINANCHORSUBMITMESSAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.login_choose_login_type_activity, LAYOUT_LOGINCHOOSELOGINTYPEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.login_phone_login_activity, LAYOUT_LOGINPHONELOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.login_phone_register_activity, LAYOUT_LOGINPHONEREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.message_list_date_item, LAYOUT_MESSAGELISTDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.message_list_item, LAYOUT_MESSAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.messages_activity, LAYOUT_MESSAGESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.pk_rank_container_fragment, LAYOUT_PKRANKCONTAINERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.pk_rank_rule_fragment, LAYOUT_PKRANKRULEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.pk_rank_show_fragment, LAYOUT_PKRANKSHOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.pk_rank_show_item, LAYOUT_PKRANKSHOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.pk_rank_template_repository_activity, LAYOUT_PKRANKTEMPLATEREPOSITORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.pk_rank_template_repository_item, LAYOUT_PKRANKTEMPLATEREPOSITORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.pk_rank_update_explain_fragment, LAYOUT_PKRANKUPDATEEXPLAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.pk_rank_view_activity, LAYOUT_PKRANKVIEWACTIVITY);
    // The q_share_relation_invite pair, 77 and 78, sits between the pk_rank and related_account
    // groups in both the constants and the puts. The numbering follows resource-name order up to
    // 87.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.q_share_relation_invite_activity, LAYOUT_QSHARERELATIONINVITEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.q_share_relation_invite_item, LAYOUT_QSHARERELATIONINVITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.related_account_activity, LAYOUT_RELATEDACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.related_account_content_fragment, LAYOUT_RELATEDACCOUNTCONTENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.related_account_list_item, LAYOUT_RELATEDACCOUNTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.relation_history_activity, LAYOUT_RELATIONHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.relation_history_info_item, LAYOUT_RELATIONHISTORYINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.relation_history_year_item, LAYOUT_RELATIONHISTORYYEARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.relation_q_share_activity, LAYOUT_RELATIONQSHAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.relation_q_share_item, LAYOUT_RELATIONQSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.unavailable_goods_list_item, LAYOUT_UNAVAILABLEGOODSLISTITEM);
    // item_live is put after unavailable_goods_list_item. This matches its out-of-order number 88,
    // and sorted storage makes the placement irrelevant to get.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.item_live, LAYOUT_ITEMLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.prize_live_selector_fragment, LAYOUT_PRIZELIVESELECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.prize_record_activity, LAYOUT_PRIZERECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.prize_record_list_item, LAYOUT_PRIZERECORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.prize_result_fragment, LAYOUT_PRIZERESULTFRAGMENT);
    // This is the 93rd put, and the alias put that follows brings the table to 94 entries. The
    // alias maps a second resource id onto the existing number 19, so it needs no new constant and
    // no new case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.prize_search_activity, LAYOUT_PRIZESEARCHACTIVITY);
    // the older prize screens' winner rows: an alias of cmdact_result_user_item (values/layouts.xml)
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tencent.qshareanchor.R.layout.prize_result_user_item, LAYOUT_CMDACTRESULTUSERITEM);
  }

  /**
   * The single-root path first resolves the id through INTERNAL_LAYOUT_ID_LOOKUP and only then
   * reads the view's tag. The tag must equal the case's literal exactly before any binding is
   * constructed. Every outcome ends in one of four ways: a new binding, RuntimeException for a
   * missing tag, IllegalArgumentException for a wrong tag, or null for a layout this table does
   * not hold.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it lacks, so an id from a layout not registered here
    // yields 0. Example: an id belonging to another module's layout gives 0 and skips straight to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies from 1 to 93, so testing for greater than 0 is the same as testing
    // that the id was found. A non-positive stored value would silently make its layout
    // unreachable.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. Views inflated from other
      // layouts therefore never go through the tag checks and need not carry a tag.
      final Object tag = view.getTag();
      // This check runs before the switch because a null tag would otherwise reach a case where
      // the literal's equals(null) is false. That case would then throw IllegalArgumentException
      // reading "Received: null"; checking first gives a missing tag its own RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is one case for each number from 1 to 93, and no default. A number outside that
      // range would leave the switch and return null, but the table only holds values inside it.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTPLANSACTIVITY: {
          // The literal is the receiver of equals, so a tag of any type is compared without a
          // cast. A tag that is not a String never matches and falls through to the throw below.
          if ("layout/act_plans_activity_0".equals(tag)) {
            // The view passed in is the layout's root, and the new binding receives it together
            // with bindingComponent, passed through unchanged. The method returns at once, so no
            // later case runs.
            return new ActPlansActivityBindingImpl(bindingComponent, view);
          }
          // The message joins the layout name with the tag's string form. Example: a root tagged
          // layout/act_plans_list_item_0 but passed with act_plans_activity's id produces "The tag
          // for act_plans_activity is invalid. Received: layout/act_plans_list_item_0".
          throw new IllegalArgumentException("The tag for act_plans_activity is invalid. Received: " + tag);
        }
        // Case 2 expects the list-row tag. A row whose root carries some other layout's tag throws
        // here, which surfaces a layout passed with the wrong R.layout id.
        case  LAYOUT_ACTPLANSLISTITEM: {
          if ("layout/act_plans_list_item_0".equals(tag)) {
            return new ActPlansListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_plans_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPLANSSEARCHACTIVITY: {
          if ("layout/act_plans_search_activity_0".equals(tag)) {
            return new ActPlansSearchActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_plans_search_activity is invalid. Received: " + tag);
        }
        // From here on each case repeats one pattern: compare the fixed literal, construct on a
        // match, otherwise throw with the layout name. Adding a layout means copying that pattern
        // with its own number, literal, class and message.
        case  LAYOUT_ACTRECORDACTIVITY: {
          if ("layout/act_record_activity_0".equals(tag)) {
            return new ActRecordActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRECORDLISTITEM: {
          if ("layout/act_record_list_item_0".equals(tag)) {
            return new ActRecordListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_record_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTRECORDSEARCHACTIVITY: {
          if ("layout/act_record_search_activity_0".equals(tag)) {
            return new ActRecordSearchActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_record_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          if ("layout/activity_authentication_0".equals(tag)) {
            return new ActivityAuthenticationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.activity_edit_nick_name resolves to 8, and a tag of
        // layout/activity_edit_nick_name_0 yields ActivityEditNickNameBindingImpl. A tag of
        // layout/activity_edit_user_info_0 instead throws here, even though that tag does resolve
        // under case 9.
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if ("layout/activity_edit_nick_name_0".equals(tag)) {
            return new ActivityEditNickNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEDATASTATISTICAL: {
          if ("layout/activity_live_data_statistical_0".equals(tag)) {
            return new ActivityLiveDataStatisticalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_data_statistical is invalid. Received: " + tag);
        }
        // Number 11 comes from R.layout.activity_main. The tag must read layout/activity_main_0,
        // and the same string is the key under which getLayoutId maps back to that resource id, so
        // the two lookups round-trip.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_main_style_white has a separate literal. Sharing a prefix with activity_main
        // does not matter, because equals compares the whole string.
        case  LAYOUT_ACTIVITYMAINSTYLEWHITE: {
          if ("layout/activity_main_style_white_0".equals(tag)) {
            return new ActivityMainStyleWhiteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_style_white is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWLIVEPUSHACCOUNT: {
          if ("layout/activity_show_live_push_account_0".equals(tag)) {
            return new ActivityShowLivePushAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_live_push_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLESTATISTICAL: {
          if ("layout/activity_single_statistical_0".equals(tag)) {
            return new ActivitySingleStatisticalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_statistical is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDGOODSACTIVITY: {
          if ("layout/add_goods_activity_0".equals(tag)) {
            return new AddGoodsActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for add_goods_activity is invalid. Received: " + tag);
        }
        // bindingadapter_holder is handled like any other case. A root whose tag is missing has
        // already been rejected before the switch, so only a present but different tag can fail
        // here.
        case  LAYOUT_BINDINGADAPTERHOLDER: {
          if ("layout/bindingadapter_holder_0".equals(tag)) {
            return new BindingadapterHolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bindingadapter_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_CMDACTRESULTFRAGMENT: {
          if ("layout/cmdact_result_fragment_0".equals(tag)) {
            return new CmdactResultFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cmdact_result_fragment is invalid. Received: " + tag);
        }
        // Both cmdact_result_user_item's id and the prize_result_user_item alias id arrive at 19.
        // In either case the root must carry the tag layout/cmdact_result_user_item_0, and the
        // result is a CmdactResultUserItemBindingImpl.
        case  LAYOUT_CMDACTRESULTUSERITEM: {
          if ("layout/cmdact_result_user_item_0".equals(tag)) {
            return new CmdactResultUserItemBindingImpl(bindingComponent, view);
          }
          // For the alias id this message still names cmdact_result_user_item, because the case
          // only knows the local number, not which of the two resource ids led to it.
          throw new IllegalArgumentException("The tag for cmdact_result_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATELIVEACTIVITY: {
          if ("layout/create_live_activity_0".equals(tag)) {
            return new CreateLiveActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_live_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATELIVEINTRODUCEACTIVITY: {
          if ("layout/create_live_introduce_activity_0".equals(tag)) {
            return new CreateLiveIntroduceActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_live_introduce_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATELIVETITLEACTIVITY: {
          if ("layout/create_live_title_activity_0".equals(tag)) {
            return new CreateLiveTitleActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_live_title_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEPOSTERSSHARE: {
          if ("layout/dialog_live_posters_share_0".equals(tag)) {
            return new DialogLivePostersShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_posters_share is invalid. Received: " + tag);
        }
        // The dialog case works like an activity case. The tag literal spells the resource name
        // with separated letters, dialog_q_share_code_selector, exactly as in the put and in the
        // tag table.
        case  LAYOUT_DIALOGQSHARECODESELECTOR: {
          if ("layout/dialog_q_share_code_selector_0".equals(tag)) {
            return new DialogQShareCodeSelectorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_q_share_code_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITLIVEACTIVITY: {
          if ("layout/edit_live_activity_0".equals(tag)) {
            return new EditLiveActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_live_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPKTEMPLATEACTIVITY: {
          if ("layout/edit_pk_template_activity_0".equals(tag)) {
            return new EditPkTemplateActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_pk_template_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPKTEMPLATEITEM: {
          if ("layout/edit_pk_template_item_0".equals(tag)) {
            return new EditPkTemplateItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_pk_template_item is invalid. Received: " + tag);
        }
        // This case builds EstablishAddGoodsListItemBindingImpl. Its literal must match the tag on
        // the inflated root character for character, including the trailing _0.
        case  LAYOUT_ESTABLISHADDGOODSLISTITEM: {
          if ("layout/establish_add_goods_list_item_0".equals(tag)) {
            return new EstablishAddGoodsListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for establish_add_goods_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSINTRODUCTIONLISTACTIVITY: {
          if ("layout/goods_introduction_list_activity_0".equals(tag)) {
            return new GoodsIntroductionListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for goods_introduction_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSINTRODUCTIONLISTITEM: {
          if ("layout/goods_introduction_list_item_0".equals(tag)) {
            return new GoodsIntroductionListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for goods_introduction_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSLISTACTIVITY: {
          if ("layout/goods_list_activity_0".equals(tag)) {
            return new GoodsListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for goods_list_activity is invalid. Received: " + tag);
        }
        // goods_list_item at 32 and goods_list_activity at 31 are separate cases. A row root bound
        // with the activity's id fails case 31's check, which keeps a screen binding from ever
        // wrapping a list row.
        case  LAYOUT_GOODSLISTITEM: {
          if ("layout/goods_list_item_0".equals(tag)) {
            return new GoodsListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for goods_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPACTACTIVITY: {
          if ("layout/groupact_activity_0".equals(tag)) {
            return new GroupactActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for groupact_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPACTDETAILFRAGMENT: {
          if ("layout/groupact_detail_fragment_0".equals(tag)) {
            return new GroupactDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for groupact_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPACTDETAILGROUPITEM: {
          if ("layout/groupact_detail_group_item_0".equals(tag)) {
            return new GroupactDetailGroupItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for groupact_detail_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPACTLISTITEM: {
          if ("layout/groupact_list_item_0".equals(tag)) {
            return new GroupactListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for groupact_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPACTSEARCHACTIVITY: {
          if ("layout/groupact_search_activity_0".equals(tag)) {
            return new GroupactSearchActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for groupact_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVEPLANITEM: {
          if ("layout/home_live_plan_item_0".equals(tag)) {
            return new HomeLivePlanItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_live_plan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEASSOCIATEDACCOUNT: {
          if ("layout/item_live_associated_account_0".equals(tag)) {
            return new ItemLiveAssociatedAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_associated_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEDATASTATISTICAL: {
          if ("layout/item_live_data_statistical_0".equals(tag)) {
            return new ItemLiveDataStatisticalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_data_statistical is invalid. Received: " + tag);
        }
        // item_live_single_sta keeps its short name unchanged in the literal and the message. A
        // tag spelled differently would never match.
        case  LAYOUT_ITEMLIVESINGLESTA: {
          if ("layout/item_live_single_sta_0".equals(tag)) {
            return new ItemLiveSingleStaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live_single_sta is invalid. Received: " + tag);
        }
        // ItemQCodeBindingImpl is chosen only for the literal layout/item_q_code_0. Any other
        // value, including the same text with different letter case, throws.
        case  LAYOUT_ITEMQCODE: {
          if ("layout/item_q_code_0".equals(tag)) {
            return new ItemQCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_q_code is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECOUPONCONTAINERFRAGMENT: {
          if ("layout/live_coupon_container_fragment_0".equals(tag)) {
            return new LiveCouponContainerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_coupon_container_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECOUPONHISTORYFRAGMENT: {
          if ("layout/live_coupon_history_fragment_0".equals(tag)) {
            return new LiveCouponHistoryFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_coupon_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECOUPONHISTORYITEM: {
          if ("layout/live_coupon_history_item_0".equals(tag)) {
            return new LiveCouponHistoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_coupon_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECOUPONSEARCHFRAGMENT: {
          if ("layout/live_coupon_search_fragment_0".equals(tag)) {
            return new LiveCouponSearchFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_coupon_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECOUPONSELECTFRAGMENT: {
          if ("layout/live_coupon_select_fragment_0".equals(tag)) {
            return new LiveCouponSelectFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_coupon_select_fragment is invalid. Received: " + tag);
        }
        // The coupon-select row case. Its R.layout id maps here through the put for
        // live_coupon_select_item, and the tag must equal that item's own literal.
        case  LAYOUT_LIVECOUPONSELECTITEM: {
          if ("layout/live_coupon_select_item_0".equals(tag)) {
            return new LiveCouponSelectItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_coupon_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECOUPONSENDFRAGMENT: {
          if ("layout/live_coupon_send_fragment_0".equals(tag)) {
            return new LiveCouponSendFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_coupon_send_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEDETAILACTIVITY: {
          if ("layout/live_detail_activity_0".equals(tag)) {
            return new LiveDetailActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEENDACTIVITY: {
          if ("layout/live_end_activity_0".equals(tag)) {
            return new LiveEndActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_end_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEENDREPLAYGOODSITEM: {
          if ("layout/live_end_replay_goods_item_0".equals(tag)) {
            return new LiveEndReplayGoodsItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_end_replay_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEENDREPLAYGOODSLISTFRAGMENT: {
          if ("layout/live_end_replay_goods_list_fragment_0".equals(tag)) {
            return new LiveEndReplayGoodsListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_end_replay_goods_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEGOODSMANAGERALLONSHELFITEM: {
          if ("layout/live_goods_manager_all_on_shelf_item_0".equals(tag)) {
            return new LiveGoodsManagerAllOnShelfItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_goods_manager_all_on_shelf_item is invalid. Received: " + tag);
        }
        // live_goods_manager_item and live_goods_manager_all_on_shelf_item are separate layouts
        // under 55 and 54. Each checks only its own tag, so they cannot stand in for one another.
        case  LAYOUT_LIVEGOODSMANAGERITEM: {
          if ("layout/live_goods_manager_item_0".equals(tag)) {
            return new LiveGoodsManagerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_goods_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEHISTORYACTIVITY: {
          if ("layout/live_history_activity_0".equals(tag)) {
            return new LiveHistoryActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_history_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEHISTORYLISTITEM: {
          if ("layout/live_history_list_item_0".equals(tag)) {
            return new LiveHistoryListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_history_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEMANAGELISTACTIVITY: {
          if ("layout/live_manage_list_activity_0".equals(tag)) {
            return new LiveManageListActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_manage_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEMANAGELISTITEM: {
          if ("layout/live_manage_list_item_0".equals(tag)) {
            return new LiveManageListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_manage_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPREVIEWACTIVITY: {
          if ("layout/live_preview_activity_0".equals(tag)) {
            return new LivePreviewActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_preview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPUSHERASSISTANTACTIVITY: {
          if ("layout/live_pusher_assistant_activity_0".equals(tag)) {
            return new LivePusherAssistantActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_pusher_assistant_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINANCHORSUBMITMESSAGEACTIVITY: {
          if ("layout/login_anchor_submit_message_activity_0".equals(tag)) {
            return new LoginAnchorSubmitMessageActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_anchor_submit_message_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINCHOOSELOGINTYPEACTIVITY: {
          if ("layout/login_choose_login_type_activity_0".equals(tag)) {
            return new LoginChooseLoginTypeActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_choose_login_type_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPHONELOGINACTIVITY: {
          if ("layout/login_phone_login_activity_0".equals(tag)) {
            return new LoginPhoneLoginActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_phone_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPHONEREGISTERACTIVITY: {
          if ("layout/login_phone_register_activity_0".equals(tag)) {
            return new LoginPhoneRegisterActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_phone_register_activity is invalid. Received: " + tag);
        }
        // The date row and the message row of the message list, 66 and 67, are checked
        // independently. A mixed list adapter must pass each row's own resource id.
        case  LAYOUT_MESSAGELISTDATEITEM: {
          if ("layout/message_list_date_item_0".equals(tag)) {
            return new MessageListDateItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_list_date_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTITEM: {
          if ("layout/message_list_item_0".equals(tag)) {
            return new MessageListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for message_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGESACTIVITY: {
          if ("layout/messages_activity_0".equals(tag)) {
            return new MessagesActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for messages_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PKRANKCONTAINERFRAGMENT: {
          if ("layout/pk_rank_container_fragment_0".equals(tag)) {
            return new PkRankContainerFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pk_rank_container_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PKRANKRULEFRAGMENT: {
          if ("layout/pk_rank_rule_fragment_0".equals(tag)) {
            return new PkRankRuleFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pk_rank_rule_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PKRANKSHOWFRAGMENT: {
          if ("layout/pk_rank_show_fragment_0".equals(tag)) {
            return new PkRankShowFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pk_rank_show_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PKRANKSHOWITEM: {
          if ("layout/pk_rank_show_item_0".equals(tag)) {
            return new PkRankShowItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pk_rank_show_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PKRANKTEMPLATEREPOSITORYACTIVITY: {
          if ("layout/pk_rank_template_repository_activity_0".equals(tag)) {
            return new PkRankTemplateRepositoryActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pk_rank_template_repository_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PKRANKTEMPLATEREPOSITORYITEM: {
          if ("layout/pk_rank_template_repository_item_0".equals(tag)) {
            return new PkRankTemplateRepositoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pk_rank_template_repository_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PKRANKUPDATEEXPLAINFRAGMENT: {
          if ("layout/pk_rank_update_explain_fragment_0".equals(tag)) {
            return new PkRankUpdateExplainFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pk_rank_update_explain_fragment is invalid. Received: " + tag);
        }
        // Case 76 closes the pk_rank group. Like the others, it returns from inside the block, so
        // control never falls through into case 77.
        case  LAYOUT_PKRANKVIEWACTIVITY: {
          if ("layout/pk_rank_view_activity_0".equals(tag)) {
            return new PkRankViewActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pk_rank_view_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_QSHARERELATIONINVITEACTIVITY: {
          if ("layout/q_share_relation_invite_activity_0".equals(tag)) {
            return new QShareRelationInviteActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for q_share_relation_invite_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_QSHARERELATIONINVITEITEM: {
          if ("layout/q_share_relation_invite_item_0".equals(tag)) {
            return new QShareRelationInviteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for q_share_relation_invite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEDACCOUNTACTIVITY: {
          if ("layout/related_account_activity_0".equals(tag)) {
            return new RelatedAccountActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for related_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEDACCOUNTCONTENTFRAGMENT: {
          if ("layout/related_account_content_fragment_0".equals(tag)) {
            return new RelatedAccountContentFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for related_account_content_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATEDACCOUNTLISTITEM: {
          if ("layout/related_account_list_item_0".equals(tag)) {
            return new RelatedAccountListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for related_account_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATIONHISTORYACTIVITY: {
          if ("layout/relation_history_activity_0".equals(tag)) {
            return new RelationHistoryActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for relation_history_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATIONHISTORYINFOITEM: {
          if ("layout/relation_history_info_item_0".equals(tag)) {
            return new RelationHistoryInfoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for relation_history_info_item is invalid. Received: " + tag);
        }
        // relation_history_year_item maps to 84, next to the info row at 83. Both rows can share
        // one list, but each must be bound through its own resource id.
        case  LAYOUT_RELATIONHISTORYYEARITEM: {
          if ("layout/relation_history_year_item_0".equals(tag)) {
            return new RelationHistoryYearItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for relation_history_year_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATIONQSHAREACTIVITY: {
          if ("layout/relation_q_share_activity_0".equals(tag)) {
            return new RelationQShareActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for relation_q_share_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RELATIONQSHAREITEM: {
          if ("layout/relation_q_share_item_0".equals(tag)) {
            return new RelationQShareItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for relation_q_share_item is invalid. Received: " + tag);
        }
        // Case 87 is the last of the alphabetical run. The cases below follow the constants'
        // numeric order, 88 to 93, rather than name order.
        case  LAYOUT_UNAVAILABLEGOODSLISTITEM: {
          if ("layout/unavailable_goods_list_item_0".equals(tag)) {
            return new UnavailableGoodsListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for unavailable_goods_list_item is invalid. Received: " + tag);
        }
        // item_live at 88 sits out of name order but is matched the same way. Its literal
        // layout/item_live_0 is also the key for R.layout.item_live in the tag table.
        case  LAYOUT_ITEMLIVE: {
          if ("layout/item_live_0".equals(tag)) {
            return new ItemLiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_live is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIZELIVESELECTORFRAGMENT: {
          if ("layout/prize_live_selector_fragment_0".equals(tag)) {
            return new PrizeLiveSelectorFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prize_live_selector_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIZERECORDACTIVITY: {
          if ("layout/prize_record_activity_0".equals(tag)) {
            return new PrizeRecordActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prize_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIZERECORDLISTITEM: {
          if ("layout/prize_record_list_item_0".equals(tag)) {
            return new PrizeRecordListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prize_record_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIZERESULTFRAGMENT: {
          if ("layout/prize_result_fragment_0".equals(tag)) {
            return new PrizeResultFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prize_result_fragment is invalid. Received: " + tag);
        }
        // The last case, 93. Every case returns or throws, so the only way past the switch is a
        // number that no case matches, which the table never produces.
        case  LAYOUT_PRIZESEARCHACTIVITY: {
          if ("layout/prize_search_activity_0".equals(tag)) {
            return new PrizeSearchActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for prize_search_activity is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller this mapper does not own the layout. The data binding library can then
    // ask the mappers returned by collectDependencies.
    return null;
  }

  /**
   * The multi-root path handles layouts whose inflation yields several top-level views, and it
   * takes the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty or null array returns null before any lookup. This keeps views[0] below from
    // throwing ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view path is used. A known id gives a number from 1 to 93, and
    // an unknown id gives 0 and the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined. The other views in the array are not read by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first root has no tag throws. An unknown layout with an untagged
        // first root returns null instead, because the tag is read only after the lookup succeeds.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so any number from 1 to 93 leaves it at once. Example:
      // R.layout.activity_main with a tagged first view reaches the return below and yields null.
      switch(localizedLayoutId) {
      }
    }
    // Null here covers three inputs: an empty array, an unknown id, and a known id that passed the
    // tag check.
    return null;
  }

  /**
   * The inverse of the tag check: a root-view tag string goes in, and the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP is keyed by comes out. 0 stands for not found, matching the 0 that
   * SparseIntArray returns for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key and simply return null, but the early return answers 0
    // without touching InnerLayoutIdLookup. A null tag therefore never triggers that class's
    // static block.
    if (tag == null) {
      return 0;
    }
    // The first call here initialises InnerLayoutIdLookup. Matching is exact:
    // "layout/activity_main_0" returns R.layout.activity_main, while "layout/activity_main_1" and
    // "layout/prize_result_user_item_0" both return 0, since the alias has no tag entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The guard avoids unboxing a null Integer, which would throw NullPointerException. Absent
    // tags become 0, and present ones become their stored resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup. The first call initialises that
   * table, and later calls only read it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. Example: 15 gives "vm", 0 gives "_all", and
    // 22 or -1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // A null from the lookup is returned unchanged. Callers must handle null for any id outside 0
    // to 21.
    return tmpVal;
  }

  /**
   * Names the mappers this module relies on. The data binding library can consult them for ids
   * that this class maps to 0 or null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for exactly the two mappers added below. Each call builds a new list and
    // new mapper instances, with nothing cached between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first dependency is the androidx data binding baseAdapters mapper, named by its full
    // package because it shares the simple name DataBinderMapperImpl with this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency lives in this app's base package under the same simple class name. The
    // fully qualified name is what separates it from this class and from the androidx one above.
    result.add(new com.tencent.qshareanchor.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * This holder class is initialised only when sKeys is first read, which only convertBrIdToString
   * does. getDataBinder and getLayoutId never pay for building this table.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 21 with no gaps, 22 entries in all. Each key identifies one binding
     * variable name, and the same key always returns the same string.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Key 0 maps to "_all". No other entry uses 0, so a lookup of 0 is never confused with a
      // missing key the way SparseIntArray's default of 0 would be.
      sKeys.put(0, "_all");
      // "LiveOnlineModel" at 1 and "liveOnlineModel" at 21 differ only in the case of the first
      // letter. They are separate keys with separate ids, and the lookup does not fold case.
      sKeys.put(1, "LiveOnlineModel");
      sKeys.put(2, "item");
      sKeys.put(3, "liveAdapter");
      sKeys.put(4, "loadmorePresenter");
      sKeys.put(5, "adapter");
      sKeys.put(6, "presenter");
      sKeys.put(7, "childPresenter");
      // Each name is stored verbatim, so convertBrIdToString(8) returns exactly "prize". Callers
      // comparing these strings must match their case and spelling.
      sKeys.put(8, "prize");
      sKeys.put(9, "refreshPresenter");
      sKeys.put(10, "itemPresenter");
      // The stored string is "bindadpater", returned exactly as written for id 11. Any code
      // comparing against it must use the same spelling.
      sKeys.put(11, "bindadpater");
      sKeys.put(12, "playbackAdapter");
      // "liveOnlineAdapter" at 13 and "LiveOnlineAdapter" at 16 are likewise distinct entries that
      // differ only by case.
      sKeys.put(13, "liveOnlineAdapter");
      sKeys.put(14, "liveTotalAdapter");
      sKeys.put(15, "vm");
      sKeys.put(16, "LiveOnlineAdapter");
      sKeys.put(17, "viewModel");
      // "isManager" at 18 is returned as written. The table holds names only, and nothing here
      // records a variable's type.
      sKeys.put(18, "isManager");
      sKeys.put(19, "position");
      sKeys.put(20, "groupActEntity");
      // The last entry, 21. A new variable would take 22, which convertBrIdToString currently maps
      // to null.
      sKeys.put(21, "liveOnlineModel");
    }
  }

  /**
   * This holder is initialised on the first getLayoutId call with a non-null tag. Until then, only
   * the id-to-number table and the name table, if it has been used, exist in memory.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 93, HashMap rounds the table up to 128 buckets. Its resize
     * threshold is then 128 × 0.75 = 96, so the 93 entries below fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Each key is the word layout, a slash, the resource name and _0, the same literal the
      // matching case checks. A tag that resolves here therefore passes that case's comparison
      // when its id is passed back to getDataBinder.
      sKeys.put("layout/act_plans_activity_0", com.tencent.qshareanchor.R.layout.act_plans_activity);
      sKeys.put("layout/act_plans_list_item_0", com.tencent.qshareanchor.R.layout.act_plans_list_item);
      sKeys.put("layout/act_plans_search_activity_0", com.tencent.qshareanchor.R.layout.act_plans_search_activity);
      sKeys.put("layout/act_record_activity_0", com.tencent.qshareanchor.R.layout.act_record_activity);
      sKeys.put("layout/act_record_list_item_0", com.tencent.qshareanchor.R.layout.act_record_list_item);
      sKeys.put("layout/act_record_search_activity_0", com.tencent.qshareanchor.R.layout.act_record_search_activity);
      sKeys.put("layout/activity_authentication_0", com.tencent.qshareanchor.R.layout.activity_authentication);
      sKeys.put("layout/activity_edit_nick_name_0", com.tencent.qshareanchor.R.layout.activity_edit_nick_name);
      sKeys.put("layout/activity_edit_user_info_0", com.tencent.qshareanchor.R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_live_data_statistical_0", com.tencent.qshareanchor.R.layout.activity_live_data_statistical);
      // Round trip: "layout/activity_main_0" gives R.layout.activity_main here, getDataBinder maps
      // that id to 11, and case 11 accepts the same tag and builds ActivityMainBindingImpl.
      sKeys.put("layout/activity_main_0", com.tencent.qshareanchor.R.layout.activity_main);
      sKeys.put("layout/activity_main_style_white_0", com.tencent.qshareanchor.R.layout.activity_main_style_white);
      sKeys.put("layout/activity_setting_0", com.tencent.qshareanchor.R.layout.activity_setting);
      sKeys.put("layout/activity_show_live_push_account_0", com.tencent.qshareanchor.R.layout.activity_show_live_push_account);
      sKeys.put("layout/activity_single_statistical_0", com.tencent.qshareanchor.R.layout.activity_single_statistical);
      sKeys.put("layout/add_goods_activity_0", com.tencent.qshareanchor.R.layout.add_goods_activity);
      sKeys.put("layout/bindingadapter_holder_0", com.tencent.qshareanchor.R.layout.bindingadapter_holder);
      sKeys.put("layout/cmdact_result_fragment_0", com.tencent.qshareanchor.R.layout.cmdact_result_fragment);
      // cmdact_result_user_item has an entry, but the prize_result_user_item alias does not. A tag
      // naming the alias returns 0, while a root carrying this tag works with either resource id
      // in getDataBinder.
      sKeys.put("layout/cmdact_result_user_item_0", com.tencent.qshareanchor.R.layout.cmdact_result_user_item);
      sKeys.put("layout/create_live_activity_0", com.tencent.qshareanchor.R.layout.create_live_activity);
      sKeys.put("layout/create_live_introduce_activity_0", com.tencent.qshareanchor.R.layout.create_live_introduce_activity);
      sKeys.put("layout/create_live_title_activity_0", com.tencent.qshareanchor.R.layout.create_live_title_activity);
      sKeys.put("layout/dialog_live_posters_share_0", com.tencent.qshareanchor.R.layout.dialog_live_posters_share);
      sKeys.put("layout/dialog_q_share_code_selector_0", com.tencent.qshareanchor.R.layout.dialog_q_share_code_selector);
      sKeys.put("layout/edit_live_activity_0", com.tencent.qshareanchor.R.layout.edit_live_activity);
      sKeys.put("layout/edit_pk_template_activity_0", com.tencent.qshareanchor.R.layout.edit_pk_template_activity);
      sKeys.put("layout/edit_pk_template_item_0", com.tencent.qshareanchor.R.layout.edit_pk_template_item);
      sKeys.put("layout/establish_add_goods_list_item_0", com.tencent.qshareanchor.R.layout.establish_add_goods_list_item);
      sKeys.put("layout/goods_introduction_list_activity_0", com.tencent.qshareanchor.R.layout.goods_introduction_list_activity);
      sKeys.put("layout/goods_introduction_list_item_0", com.tencent.qshareanchor.R.layout.goods_introduction_list_item);
      sKeys.put("layout/goods_list_activity_0", com.tencent.qshareanchor.R.layout.goods_list_activity);
      sKeys.put("layout/goods_list_item_0", com.tencent.qshareanchor.R.layout.goods_list_item);
      sKeys.put("layout/groupact_activity_0", com.tencent.qshareanchor.R.layout.groupact_activity);
      sKeys.put("layout/groupact_detail_fragment_0", com.tencent.qshareanchor.R.layout.groupact_detail_fragment);
      sKeys.put("layout/groupact_detail_group_item_0", com.tencent.qshareanchor.R.layout.groupact_detail_group_item);
      sKeys.put("layout/groupact_list_item_0", com.tencent.qshareanchor.R.layout.groupact_list_item);
      sKeys.put("layout/groupact_search_activity_0", com.tencent.qshareanchor.R.layout.groupact_search_activity);
      sKeys.put("layout/home_live_plan_item_0", com.tencent.qshareanchor.R.layout.home_live_plan_item);
      sKeys.put("layout/item_live_associated_account_0", com.tencent.qshareanchor.R.layout.item_live_associated_account);
      sKeys.put("layout/item_live_data_statistical_0", com.tencent.qshareanchor.R.layout.item_live_data_statistical);
      sKeys.put("layout/item_live_single_sta_0", com.tencent.qshareanchor.R.layout.item_live_single_sta);
      // The key spells item_q_code exactly as the case literal does. A tag differing in any
      // character, including letter case, gets 0.
      sKeys.put("layout/item_q_code_0", com.tencent.qshareanchor.R.layout.item_q_code);
      sKeys.put("layout/live_coupon_container_fragment_0", com.tencent.qshareanchor.R.layout.live_coupon_container_fragment);
      sKeys.put("layout/live_coupon_history_fragment_0", com.tencent.qshareanchor.R.layout.live_coupon_history_fragment);
      sKeys.put("layout/live_coupon_history_item_0", com.tencent.qshareanchor.R.layout.live_coupon_history_item);
      sKeys.put("layout/live_coupon_search_fragment_0", com.tencent.qshareanchor.R.layout.live_coupon_search_fragment);
      sKeys.put("layout/live_coupon_select_fragment_0", com.tencent.qshareanchor.R.layout.live_coupon_select_fragment);
      sKeys.put("layout/live_coupon_select_item_0", com.tencent.qshareanchor.R.layout.live_coupon_select_item);
      sKeys.put("layout/live_coupon_send_fragment_0", com.tencent.qshareanchor.R.layout.live_coupon_send_fragment);
      sKeys.put("layout/live_detail_activity_0", com.tencent.qshareanchor.R.layout.live_detail_activity);
      sKeys.put("layout/live_end_activity_0", com.tencent.qshareanchor.R.layout.live_end_activity);
      sKeys.put("layout/live_end_replay_goods_item_0", com.tencent.qshareanchor.R.layout.live_end_replay_goods_item);
      sKeys.put("layout/live_end_replay_goods_list_fragment_0", com.tencent.qshareanchor.R.layout.live_end_replay_goods_list_fragment);
      sKeys.put("layout/live_goods_manager_all_on_shelf_item_0", com.tencent.qshareanchor.R.layout.live_goods_manager_all_on_shelf_item);
      sKeys.put("layout/live_goods_manager_item_0", com.tencent.qshareanchor.R.layout.live_goods_manager_item);
      sKeys.put("layout/live_history_activity_0", com.tencent.qshareanchor.R.layout.live_history_activity);
      sKeys.put("layout/live_history_list_item_0", com.tencent.qshareanchor.R.layout.live_history_list_item);
      sKeys.put("layout/live_manage_list_activity_0", com.tencent.qshareanchor.R.layout.live_manage_list_activity);
      sKeys.put("layout/live_manage_list_item_0", com.tencent.qshareanchor.R.layout.live_manage_list_item);
      sKeys.put("layout/live_preview_activity_0", com.tencent.qshareanchor.R.layout.live_preview_activity);
      sKeys.put("layout/live_pusher_assistant_activity_0", com.tencent.qshareanchor.R.layout.live_pusher_assistant_activity);
      sKeys.put("layout/login_anchor_submit_message_activity_0", com.tencent.qshareanchor.R.layout.login_anchor_submit_message_activity);
      sKeys.put("layout/login_choose_login_type_activity_0", com.tencent.qshareanchor.R.layout.login_choose_login_type_activity);
      sKeys.put("layout/login_phone_login_activity_0", com.tencent.qshareanchor.R.layout.login_phone_login_activity);
      sKeys.put("layout/login_phone_register_activity_0", com.tencent.qshareanchor.R.layout.login_phone_register_activity);
      // The two message-list row tags map to two different resource ids. A caller that reads the
      // tag off a recycled row gets back the id of that row's own layout.
      sKeys.put("layout/message_list_date_item_0", com.tencent.qshareanchor.R.layout.message_list_date_item);
      sKeys.put("layout/message_list_item_0", com.tencent.qshareanchor.R.layout.message_list_item);
      sKeys.put("layout/messages_activity_0", com.tencent.qshareanchor.R.layout.messages_activity);
      sKeys.put("layout/pk_rank_container_fragment_0", com.tencent.qshareanchor.R.layout.pk_rank_container_fragment);
      sKeys.put("layout/pk_rank_rule_fragment_0", com.tencent.qshareanchor.R.layout.pk_rank_rule_fragment);
      sKeys.put("layout/pk_rank_show_fragment_0", com.tencent.qshareanchor.R.layout.pk_rank_show_fragment);
      sKeys.put("layout/pk_rank_show_item_0", com.tencent.qshareanchor.R.layout.pk_rank_show_item);
      sKeys.put("layout/pk_rank_template_repository_activity_0", com.tencent.qshareanchor.R.layout.pk_rank_template_repository_activity);
      sKeys.put("layout/pk_rank_template_repository_item_0", com.tencent.qshareanchor.R.layout.pk_rank_template_repository_item);
      sKeys.put("layout/pk_rank_update_explain_fragment_0", com.tencent.qshareanchor.R.layout.pk_rank_update_explain_fragment);
      sKeys.put("layout/pk_rank_view_activity_0", com.tencent.qshareanchor.R.layout.pk_rank_view_activity);
      sKeys.put("layout/q_share_relation_invite_activity_0", com.tencent.qshareanchor.R.layout.q_share_relation_invite_activity);
      sKeys.put("layout/q_share_relation_invite_item_0", com.tencent.qshareanchor.R.layout.q_share_relation_invite_item);
      sKeys.put("layout/related_account_activity_0", com.tencent.qshareanchor.R.layout.related_account_activity);
      sKeys.put("layout/related_account_content_fragment_0", com.tencent.qshareanchor.R.layout.related_account_content_fragment);
      sKeys.put("layout/related_account_list_item_0", com.tencent.qshareanchor.R.layout.related_account_list_item);
      sKeys.put("layout/relation_history_activity_0", com.tencent.qshareanchor.R.layout.relation_history_activity);
      sKeys.put("layout/relation_history_info_item_0", com.tencent.qshareanchor.R.layout.relation_history_info_item);
      sKeys.put("layout/relation_history_year_item_0", com.tencent.qshareanchor.R.layout.relation_history_year_item);
      sKeys.put("layout/relation_q_share_activity_0", com.tencent.qshareanchor.R.layout.relation_q_share_activity);
      sKeys.put("layout/relation_q_share_item_0", com.tencent.qshareanchor.R.layout.relation_q_share_item);
      sKeys.put("layout/unavailable_goods_list_item_0", com.tencent.qshareanchor.R.layout.unavailable_goods_list_item);
      // item_live sits out of name order here too. HashMap lookups do not depend on insertion
      // order, so the placement has no effect.
      sKeys.put("layout/item_live_0", com.tencent.qshareanchor.R.layout.item_live);
      sKeys.put("layout/prize_live_selector_fragment_0", com.tencent.qshareanchor.R.layout.prize_live_selector_fragment);
      sKeys.put("layout/prize_record_activity_0", com.tencent.qshareanchor.R.layout.prize_record_activity);
      sKeys.put("layout/prize_record_list_item_0", com.tencent.qshareanchor.R.layout.prize_record_list_item);
      sKeys.put("layout/prize_result_fragment_0", com.tencent.qshareanchor.R.layout.prize_result_fragment);
      // The last of 93 tag entries, one per local number. The id table holds one entry more
      // because of the alias, which has no tag of its own.
      sKeys.put("layout/prize_search_activity_0", com.tencent.qshareanchor.R.layout.prize_search_activity);
    }
  }
}
