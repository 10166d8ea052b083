/*
 * Declares the live room's event callbacks and the result callbacks that its calls take.
 * MLVBLiveRoomImpl runs both kinds on the handler passed to setListenerHandler, which is the main
 * thread unless replaced, so implementations may update views directly in that case. Each result
 * interface pairs a success method with onError(code, info), except SendRoomTextMsgCallback, which
 * has only onSuccess.
 */
package com.tencent.qshareanchor.liveroom;

import android.os.Bundle;

import com.tencent.qshareanchor.liveroom.commondef.AudienceInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * 直播房间的事件回调（见 MLVBLiveRoom.setListener），以及各接口的结果回调
 */
public interface IMLVBLiveRoomListener {

    /**
     * 错误回调
     */
    void onError(int errCode, String errMsg, Bundle extraInfo);

    /**
     * 警告回调
     */
    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    /**
     * 房间被销毁（群解散）
     */
    void onRoomDestroy(String roomID);

    /**
     * 收到房间文本消息（sendRoomTextMsg 发出的消息，type 为发送方给的类型）
     */
    void onRecvRoomTextMsg(int type, String roomID, String userID, String userName, String userAvatar, int userLevel, String message);

    /**
     * 收到房间自定义消息（sendRoomCustomMsg 发出的消息）
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    /**
     * 直播间计数通知：观看数、点赞数、在线数与直播状态，各为服务端下发的文本（"0" 表示无变化）
     */
    void onGroupTipsEvent(String watchNum, String likeNum, String onlineNum, String liveState);

    /**
     * 服务端下发的群通知：类型与 JSON 内容
     */
    void onGroupTipsMessage(String tipsType, String tipsMessage);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    /**
     * MLVBLiveRoomImpl reports a non-positive sdkAppID, one beyond the int range, or a failed SDK
     * init as onError(-1, ...).
     */
    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * onSuccess receives the room group id that was joined, "" when none was given.
     */
    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(String roomID);
    }

    /**
     * onError reports the first group that failed to quit; the groups after it in the list stay
     * joined.
     */
    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * 发送失败时经 IMLVBLiveRoomListener.onError 通知
     */
    interface SendRoomTextMsgCallback {
        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * MLVBLiveRoomImpl hands over a copy, so changing the map does not touch its stored values.
     */
    interface GetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onGetCustomInfo(Map<String, Object> customInfo);
    }

    interface SetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * MLVBLiveRoomImpl always passes an empty list here.
     */
    interface GetAudienceListCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(ArrayList<AudienceInfo> audienceInfoList);
    }
}
