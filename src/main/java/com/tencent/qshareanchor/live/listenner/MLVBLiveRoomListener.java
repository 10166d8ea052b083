/*
 * Receives live-room callbacks from MLVBLiveRoom and turns them into app entities handed to
 * optional listeners supplied at construction. Most of the work is in onGroupTipsMessage, which
 * switches on the tips type string, parses the JSON payload with Gson or JSONObject, and forwards
 * the result to the matching listener. Every listener call is null-checked, so any listener may be
 * passed as null. Plain room text goes to the notice listener, and a room-destroy notice makes
 * this side exit the room. Errors and debug lines are only logged.
 */
package com.tencent.qshareanchor.live.listenner;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.log.LogUtil;
import com.tencent.qshareanchor.live.entity.LiveNumOwnerMessageEntity;
import com.tencent.qshareanchor.live.entity.LiveOnlineCommentEntity;
import com.tencent.qshareanchor.live.entity.LivePkListImEntity;
import com.tencent.qshareanchor.live.entity.LiveRedPaperImEntity;
import com.tencent.qshareanchor.live.entity.LiveRoomCommentEntity;
import com.tencent.qshareanchor.live.entity.LiveRoomPersonActionEntity;
import com.tencent.qshareanchor.live.entity.LiveWidgetOpEntity;
import com.tencent.qshareanchor.liveroom.IMLVBLiveRoomListener;
import com.tencent.qshareanchor.liveroom.MLVBLiveRoom;
import com.tencent.qshareanchor.liveroom.commondef.AudienceInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class MLVBLiveRoomListener implements IMLVBLiveRoomListener {

  /**
   * Used only by onRoomDestroy to leave the room, so it must be non-null by the time that callback
   * arrives.
   */
  private MLVBLiveRoom mMLVBLiveRoom;
  /**
   * Needed only to read the anchor and assistant labels when classifying the sender of an
   * ANCHOR_ANNOUNCE.
   */
  private Context mContext;
  /**
   * Receives room text, merchant notices and anchor announcements, with msgType set by the branch
   * that sends them.
   */
  private LiveGroupMessageListener noticeListener;
  private LiveGroupTipsListener tipsListener;
  /**
   * Receives person messages and QSHARE_ANNOUNCE notices, always with msgType 3.
   */
  private LiveGroupMessageListener entityListener;
  private LiveGroupActionListener actionListener;
  private LiveWidgetOpListener widgetOpListener;
  private LivePkListListener pkListListener;
  private LiveRedPaperListener redPaperListener;

  /**
   * The parameter order differs from the field order: the tips listener comes before the notice
   * listener. noticeListener and entityListener share a type, so swapping them still compiles.
   */
  public MLVBLiveRoomListener(Context context, MLVBLiveRoom mlvbLiveRoom, LiveGroupTipsListener tipsListener,
      LiveGroupMessageListener noticeListener, LiveGroupMessageListener entityListener,
      LiveGroupActionListener actionListener, LiveWidgetOpListener widgetOpListener,
      LivePkListListener pkListListener, LiveRedPaperListener redPaperListener) {
    mContext = context;
    mMLVBLiveRoom = mlvbLiveRoom;
    this.noticeListener = noticeListener;
    this.tipsListener = tipsListener;
    this.entityListener = entityListener;
    this.actionListener = actionListener;
    this.widgetOpListener = widgetOpListener;
    this.pkListListener = pkListListener;
    this.redPaperListener = redPaperListener;
  }


  /**
   * 带错误码的回调，只记录日志
   */
  @Override
  public void onError(int errCode, String errMsg, Bundle extraInfo) {
    LogUtil.INSTANCE.e("onError---->errCode=" + errCode + "===errMsg=" + errMsg + ",extraInfo=" + extraInfo);
  }

  /**
   * 警告回调
   */
  @Override
  public void onWarning(int errCode, String errMsg, Bundle extraInfo) {

  }

  /**
   * 调试信息回调
   */
  @Override
  public void onDebugLog(String log) {
    // Prefixes the log text with the local time of day, e.g. "[14:03:27] text" followed by a
    // newline; a new SimpleDateFormat is built on each call.
    String line = String.format("[%s] %s\n",
        new SimpleDateFormat("HH:mm:ss")
            .format(new Date()),
        log);
    LogUtil.INSTANCE.e("onDebugLog()->line=" + line);
  }

  /**
   * 直播间销毁通知
   */
  @Override
  public void onRoomDestroy(String roomID) {
    // Leaves the room once it is reported destroyed; only a successful exit is logged.
    mMLVBLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
      @Override
      public void onSuccess() {
        LogUtil.INSTANCE.i("exitRoom Success");
      }

      @Override
      public void onError(int errCode, String errInfo) {
      }
    });
  }

  @Override
  public void onRecvRoomTextMsg(int type, String roomID, String userID, String userName, String userAvatar, int userLevel, String message) {
    // Wraps the plain text as a comment entity with an empty first field and the private flag off,
    // and passes the room message type through unchanged as msgType.
    LiveOnlineCommentEntity entity = new LiveOnlineCommentEntity("", userName, userID, roomID, userAvatar, message, userLevel, 0, false);
    if (noticeListener != null) {
      noticeListener.onMessage(entity, type);
    }
    LogUtil.INSTANCE.i("onRecvRoomTextMsg 收到信息");
  }

  @Override
  public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
    LogUtil.INSTANCE.i("onRecvRoomCustomMsg 收到信息");
  }

  @Override
  public void onGroupTipsEvent(String groupId, String type, String operateUserID, String tipsMessage) {
    // Tip events are forwarded raw, without parsing.
    if (tipsListener != null) {
      tipsListener.onChange(groupId, type, operateUserID, tipsMessage);
    }
  }

  @Override
  public void onGroupTipsMessage(String tipsType, String tipsMessage) {
    LogUtil.INSTANCE.i("onGroupTipsMessage=type=" + tipsType);
    // A null payload is dropped before the switch, and a type with no matching case leads to no
    // action.
    if (tipsMessage != null) {
      LiveOnlineCommentEntity commentEntity;
      switch (tipsType) {
        // Plain text is shown as a merchant notice at level 2 and sent to the notice listener with
        // msgType 2.
        case "Text":
          commentEntity = new LiveOnlineCommentEntity("", "商家公告", "",
              "", "",
              tipsMessage, 2, 0, false);
          if (noticeListener != null) {
            noticeListener.onMessage(commentEntity, 2);
          }
          break;
        case "PERSON_MESSAGE":
          // The payload holds one sender profile and a list of message elements. Each element
          // becomes its own entity, so three elements give three onMessage calls, all with msgType
          // 3 and the same sender name and ID.
          LiveRoomCommentEntity liveRoomCommentEntity = new Gson().fromJson(tipsMessage, LiveRoomCommentEntity.class);
          if (liveRoomCommentEntity != null) {
            LogUtil.INSTANCE.i("liveRoomCommentEntity=" + liveRoomCommentEntity);
            List<LiveRoomCommentEntity.MsgElementListBean> msgElementList = liveRoomCommentEntity.msgElementList;
            LiveRoomCommentEntity.PersonProfileBean personProfile = liveRoomCommentEntity.personProfile;
            String userName = personProfile.nickName;
            String userId = personProfile.accountId;
            for (LiveRoomCommentEntity.MsgElementListBean listBean : msgElementList) {
              String message = listBean.MsgContent.Text;
              // The raw JSON is kept as the first field, the group ID comes from qshareGroupId and
              // the private flag from qsharePrivateMsg; an empty nickname is shown as "未知用户".
              LiveOnlineCommentEntity entity = new LiveOnlineCommentEntity(tipsMessage, TextUtils.isEmpty(userName) ? "未知用户" : userName, userId, liveRoomCommentEntity.qshareGroupId, "", message, 3, 0, liveRoomCommentEntity.qsharePrivateMsg);
              if (entityListener != null) {
                entityListener.onMessage(entity, 3);
              }
            }
          }
          break;
        case "CLIENT_ACTION":
          // Client actions, widget operations, PK lists and red paper events follow one pattern:
          // the whole payload is parsed into the matching entity and handed unchanged to its
          // listener.
          LiveRoomPersonActionEntity liveRoomPersonActionEntity = new Gson().fromJson(tipsMessage, LiveRoomPersonActionEntity.class);
          if (liveRoomPersonActionEntity != null) {
            if (actionListener != null) {
              actionListener.onAction(liveRoomPersonActionEntity);
            }
          }
          break;
        case "WIDGET_OP":
          LiveWidgetOpEntity widgetOpEntity = new Gson().fromJson(tipsMessage, LiveWidgetOpEntity.class);
          if (widgetOpEntity != null) {
            if (widgetOpListener != null) {
              widgetOpListener.onWidgetOp(widgetOpEntity);
            }
          }
          break;
        case "REAL_TIME_CREATE_PK":
          LivePkListImEntity pkListImEntity = new Gson().fromJson(tipsMessage, LivePkListImEntity.class);
          if (pkListImEntity != null) {
            if (pkListListener != null) {
              pkListListener.onPkList(pkListImEntity);
            }
          }
          break;
        case "ACTION_QSHARE_PRIVATE":
          try {
            // optString and optBoolean return an empty string and false for missing keys, so only
            // malformed JSON reaches the catch, which logs it and drops the message.
            JSONObject jsonObject = new JSONObject(tipsMessage);
            String ownerName = jsonObject.optString("ownerName");
            boolean isPrivateMsg = jsonObject.optBoolean("privateMsg");
            // The owner name is wrapped in an action entity with code 7, so it reaches the same
            // action listener as client actions.
            LiveRoomPersonActionEntity openGroupActionEntity = new LiveRoomPersonActionEntity(7, ownerName, "");
            openGroupActionEntity.setPrivateMsg(isPrivateMsg);
            if (actionListener != null) {
              actionListener.onAction(openGroupActionEntity);
            }
          } catch (Exception e) {
            LogUtil.INSTANCE.e(e);
          }
          break;
        case "COMMAND_ACTIVITY_EVENT":
          LiveRedPaperImEntity redPaperImEntity = new Gson().fromJson(tipsMessage, LiveRedPaperImEntity.class);
          if (redPaperImEntity != null) {
            if (redPaperListener != null) {
              redPaperListener.onRedPaper(redPaperImEntity);
            }
          }
          break;
        //主播公告
        case "ANCHOR_ANNOUNCE":
        case "QSHARE_ANNOUNCE":
          // Both announcement kinds share this parsing. QSHARE_ANNOUNCE gets level 5 and goes to
          // the entity listener with msgType 3, while ANCHOR_ANNOUNCE gets level 1 and goes to the
          // notice listener.
          LiveNumOwnerMessageEntity liveRoomNumOwnerEntity = new Gson().fromJson(tipsMessage, LiveNumOwnerMessageEntity.class);
          if (liveRoomNumOwnerEntity != null) {
            String from = liveRoomNumOwnerEntity.getFrom();
            String message = liveRoomNumOwnerEntity.getMessage();
            commentEntity = new LiveOnlineCommentEntity(tipsMessage, from, "",
                "", "",
                message, tipsType.equals("QSHARE_ANNOUNCE") ? 5 : 1, 0, false);

            if (tipsType.equals("QSHARE_ANNOUNCE")) {
              if (entityListener != null) {
                entityListener.onMessage(commentEntity, 3);
              }
            } else {
              String host = mContext.getResources().getString(R.string.live_anchor);
              String assistant = mContext.getResources().getString(R.string.live_assistant);
              int fromType;
              // The sender label is compared with the localized strings: the anchor label gives 1,
              // the assistant label gives 2, and anything else, including a null sender, gives 3.
              if (TextUtils.equals(liveRoomNumOwnerEntity.getFrom(), host)) {
                fromType = 1;
              } else if (TextUtils.equals(liveRoomNumOwnerEntity.getFrom(), assistant)) {
                fromType = 2;
              } else {
                fromType = 3;
              }
              if (noticeListener != null) {
                noticeListener.onMessage(commentEntity, fromType);
              }
            }
          }
          break;
      }
    }
  }

  @Override
  public void onAudienceEnter(AudienceInfo audienceInfo) {
  }

  @Override
  public void onAudienceExit(AudienceInfo audienceInfo) {

  }

  /**
   * Callback types for the owner to implement; each is optional because every call site checks it
   * for null first.
   */
  public interface LiveGroupTipsListener {
    void onChange(String groupId, String type, String operateUserID, String tipsMessage);
  }

  public interface LiveGroupMessageListener {
    void onMessage(LiveOnlineCommentEntity entity, int msgType);
  }

  public interface LiveGroupActionListener {
    void onAction(LiveRoomPersonActionEntity liveRoomPersonActionEntity);
  }

  public interface LiveWidgetOpListener {
    void onWidgetOp(LiveWidgetOpEntity entity);
  }

  public interface LivePkListListener {
    void onPkList(LivePkListImEntity entity);
  }

  public interface LiveRedPaperListener {
    void onRedPaper(LiveRedPaperImEntity entity);
  }
}
