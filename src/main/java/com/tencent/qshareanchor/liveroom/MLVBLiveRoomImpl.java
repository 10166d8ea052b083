/*
 * Joins and leaves IM groups for a live room, sends room messages into them and turns incoming
 * group payloads into listener events. The single instance registers one message listener and one
 * group listener when it is built, and every payload they receive is filtered against groupIds.
 * createRoom and setGroupListener fill groupIds, while exitRoom and logout empty it. After login
 * initialises the SDK and signs in, createRoom joins the room group and then the optional command
 * group. Beauty settings are forwarded to the pusher's manager when a pusher is set, and custom
 * info lives only in a local map.
 */
package com.tencent.qshareanchor.liveroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.qshareanchor.base.log.LogUtil;
import com.tencent.qshareanchor.liveroom.commondef.LoginInfo;
import com.tencent.qshareanchor.liveroom.commondef.MLVBCommonDef;
import com.tencent.rtmp.TXLivePusher;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * MLVBLiveRoom 的实现：直播间的聊天走腾讯云 IM（房间即 IM 群组）。
 * <p>
 * 群消息为 JSON 自定义消息：{"cmd":"CustomTextMsg","data":{"type","userName","userAvatar","message"}}
 * 为房间文本消息（sendRoomTextMsg），其余 cmd 为房间自定义消息（sendRoomCustomMsg）。
 * 服务端经 IM 下发的群自定义数据也是 JSON：带 tipsType 的为群通知（onGroupTipsMessage），
 * 否则为计数通知 {"watchNum","likeNum","onlineNum","liveState"}（onGroupTipsEvent）。
 * 回调都在 setListenerHandler 给的 handler（默认主线程）上执行。
 */
public class MLVBLiveRoomImpl extends MLVBLiveRoom {

    /**
     * Only this cmd value is delivered as a text message; every other cmd, including a missing one
     * read as "", goes to onRecvRoomCustomMsg.
     */
    static final String CMD_TEXT_MSG = "CustomTextMsg";

    /**
     * Read and written only inside the two synchronized static methods, so at most one instance
     * has its listeners registered at a time.
     */
    private static MLVBLiveRoomImpl sInstance;

    /**
     * The application context is kept when available, so the process-wide instance does not hold
     * on to the caller's Activity.
     */
    private final Context context;
    /**
     * May be null; each dispatch checks it inside the posted task, so the event goes to whichever
     * listener is set when the task runs.
     */
    private IMLVBLiveRoomListener listener;
    /**
     * Every callback goes through this handler; setListenerHandler can replace it but never with
     * null.
     */
    private Handler listenerHandler = new Handler(Looper.getMainLooper());
    private TXLivePusher livePusher;
    /**
     * Used only while no pusher is set; setLivePusher swaps the reference without copying settings
     * from here.
     */
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    /**
     * Stored before validation in login, so even a failed login supplies userName and userAvatar
     * to later sends; while null, both are sent as "".
     */
    private LoginInfo loginInfo;
    /**
     * Never null, since createRoom maps null to ""; sendRoomCustomMsg always sends to this group.
     */
    private String roomId = "";
    /**
     * Optional second group; "" means createRoom joins only the room group.
     */
    private String cmdRoomId = "";
    /** 收消息的群：createRoom 加入的两个群及 setGroupListener 给的群 */
    private final Set<String> groupIds = new LinkedHashSet<>();
    /**
     * Written by setCustomInfo and read by getCustomInfo; nothing here sends it to the server.
     */
    private final Map<String, Object> customInfo = new HashMap<>();

    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            // The payload is decoded as UTF-8; a null sender becomes user id "" so the JSON
            // handling still runs.
            onGroupMessage(groupID, sender == null ? "" : sender.getUserID(), new String(customData, StandardCharsets.UTF_8));
        }
    };

    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onReceiveRESTCustomData(String groupID, byte[] customData) {
            // Server data is decoded as UTF-8 and goes through the same groupIds filter in
            // onServerData.
            onServerData(groupID, new String(customData, StandardCharsets.UTF_8));
        }
    };

    /**
     * Both listeners are added once here for the life of the singleton; only destroySharedInstance
     * removes them.
     */
    private MLVBLiveRoomImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
        V2TIMManager.getInstance().addGroupListener(groupListener);
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoomImpl(context);
        }
        return sInstance;
    }

    /**
     * 释放单例：不再收群消息；之前拿到的引用仍可 logout。
     */
    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(sInstance.msgListener);
            V2TIMManager.getInstance().removeGroupListener(sInstance.groupListener);
            sInstance = null;
        }
    }

    @Override
    public void setListener(IMLVBLiveRoomListener listener) {
        this.listener = listener;
    }

    @Override
    public void setListenerHandler(Handler listenerHandler) {
        // A null handler is ignored and the previous one stays.
        if (listenerHandler != null) {
            this.listenerHandler = listenerHandler;
        }
    }

    @Override
    public void setLivePusher(TXLivePusher livePusher) {
        this.livePusher = livePusher;
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        // Checked on each call, so beauty calls follow whichever pusher is current.
        return livePusher != null ? livePusher.getBeautyManager() : beautyManager;
    }

    @Override
    public boolean setBeautyStyle(int beautyStyle, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        TXBeautyManager manager = getBeautyManager();
        manager.setBeautyStyle(beautyStyle);
        manager.setBeautyLevel(beautyLevel);
        manager.setWhitenessLevel(whiteningLevel);
        manager.setRuddyLevel(ruddyLevel);
        // Returns true whatever the manager does with the values.
        return true;
    }

    @Override
    public void setFaceSlimLevel(int faceSlimLevel) {
        getBeautyManager().setFaceSlimLevel(faceSlimLevel);
    }

    @Override
    public void setEyeScaleLevel(int eyeScaleLevel) {
        getBeautyManager().setEyeScaleLevel(eyeScaleLevel);
    }

    @Override
    public void setNoseSlimLevel(int noseScaleLevel) {
        getBeautyManager().setNoseSlimLevel(noseScaleLevel);
    }

    @Override
    public void login(final LoginInfo loginInfo, final IMLVBLiveRoomListener.LoginCallback callback) {
        this.loginInfo = loginInfo;
        // sdkAppID is a long but initSDK takes an int, so the range is checked before the cast:
        // 1400000000 passes, 3000000000 is refused. The || chain stops early, so initSDK runs only
        // for an id that passed.
        if (loginInfo == null || loginInfo.sdkAppID <= 0 || loginInfo.sdkAppID > Integer.MAX_VALUE
                || !V2TIMManager.getInstance().initSDK(context, (int) loginInfo.sdkAppID, new V2TIMSDKConfig())) {
            post(() -> callback.onError(-1, "IM 初始化失败，sdkAppID 无效"));
            return;
        }
        // Both outcomes of the IM login are reposted to the listener handler.
        V2TIMManager.getInstance().login(loginInfo.userID, loginInfo.userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.INSTANCE.i("MLVBLiveRoom login success, userID=" + loginInfo.userID);
                post(callback::onSuccess);
            }

            @Override
            public void onError(int code, String desc) {
                post(() -> callback.onError(code, desc));
            }
        });
    }

    @Override
    public void logout() {
        // Clearing the filter drops further messages from the old groups at once; the groups are
        // not quit here and no logout result is reported.
        groupIds.clear();
        V2TIMManager.getInstance().logout(null);
    }

    /**
     * 进入房间：加入房间群（roomId）与指令群（cmdRoomId，可为空），成功后回调房间号。
     *
     * @param type      1 主播，2 助理
     * @param roomId    房间群号
     * @param cmdRoomId 指令群号
     * @param userName  进房人昵称
     */
    @Override
    public void createRoom(int type, String roomId, String cmdRoomId, String userName, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        this.roomId = roomId == null ? "" : roomId;
        this.cmdRoomId = cmdRoomId == null ? "" : cmdRoomId;
        // The command group is joined only after the room group succeeds, so the joins happen in
        // that order.
        joinGroup(this.roomId, userName, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Added before the second join, so if the command group fails, the room group
                // still delivers messages although the caller gets onError.
                groupIds.add(MLVBLiveRoomImpl.this.roomId);
                if (TextUtils.isEmpty(MLVBLiveRoomImpl.this.cmdRoomId)) {
                    post(() -> callback.onSuccess(MLVBLiveRoomImpl.this.roomId));
                    return;
                }
                joinGroup(MLVBLiveRoomImpl.this.cmdRoomId, userName, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        groupIds.add(MLVBLiveRoomImpl.this.cmdRoomId);
                        post(() -> callback.onSuccess(MLVBLiveRoomImpl.this.roomId));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        post(() -> callback.onError(code, desc));
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                post(() -> callback.onError(code, desc));
            }
        });
    }

    private void joinGroup(String groupId, String userName, V2TIMCallback callback) {
        // userName is passed as the IM join message.
        V2TIMManager.getInstance().joinGroup(groupId, userName, callback);
    }

    @Override
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        // The set is copied and cleared before quitting, so incoming messages are dropped right
        // away even while quits are pending.
        final ArrayList<String> joined = new ArrayList<>(groupIds);
        groupIds.clear();
        quitGroups(joined, 0, callback);
    }

    /**
     * Quits one group per call and recurses from the success callback, so the quits run strictly
     * in order. With {room, cmd} it quits room, then cmd, then index 2 reaches the size and
     * onSuccess is posted; an empty list posts onSuccess at once. The first error ends the chain.
     */
    private void quitGroups(final ArrayList<String> joined, final int index, final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        if (index >= joined.size()) {
            post(callback::onSuccess);
            return;
        }
        V2TIMManager.getInstance().quitGroup(joined.get(index), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                quitGroups(joined, index + 1, callback);
            }

            @Override
            public void onError(int code, String desc) {
                post(() -> callback.onError(code, desc));
            }
        });
    }

    /**
     * 发送房间文本消息
     *
     * @param type    消息类型：1 主播，2 助理
     * @param message 文本消息
     * @param groupId 发往的群
     */
    @Override
    public void sendRoomTextMsg(int type, String message, String groupId, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        // The sender fields come from the stored login, so the avatar cannot be chosen per text
        // message.
        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            data.put("userName", loginInfo == null ? "" : loginInfo.userName);
            data.put("userAvatar", loginInfo == null ? "" : loginInfo.userAvatar);
            data.put("message", message);
        } catch (JSONException e) {
            LogUtil.INSTANCE.e(e);
        }
        // Sends to the groupId argument, not to roomId; with no error callback, a failure reaches
        // listener.onError.
        send(groupId, CMD_TEXT_MSG, data, callback == null ? null : callback::onSuccess, null);
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, String userAvatar, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("userName", loginInfo == null ? "" : loginInfo.userName);
            // Unlike text messages, the avatar here comes from the caller.
            data.put("userAvatar", userAvatar);
            data.put("message", message);
        } catch (JSONException e) {
            LogUtil.INSTANCE.e(e);
        }
        // Always sent to roomId; the same callback object serves both success and failure.
        send(roomId, cmd, data, callback == null ? null : callback::onSuccess, callback);
    }

    private void send(String groupId, String cmd, JSONObject data, final Runnable onSuccess,
                      final IMLVBLiveRoomListener.SendRoomCustomMsgCallback errorCallback) {
        // The envelope is serialised to UTF-8 bytes, matching the UTF-8 decoding in msgListener.
        JSONObject msg = new JSONObject();
        try {
            msg.put("cmd", cmd);
            msg.put("data", data);
        } catch (JSONException e) {
            LogUtil.INSTANCE.e(e);
        }
        V2TIMManager.getInstance().sendGroupCustomMessage(msg.toString().getBytes(StandardCharsets.UTF_8), groupId,
                V2TIMManager.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        if (onSuccess != null) {
                            post(onSuccess);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.INSTANCE.e("send room message failed: " + code + " " + desc);
                        // A given error callback takes precedence over listener.onError; with
                        // neither, the failure is only logged.
                        post(() -> {
                            if (errorCallback != null) {
                                errorCallback.onError(code, desc);
                            } else if (listener != null) {
                                listener.onError(code, desc, null);
                            }
                        });
                    }
                });
    }

    @Override
    public void getCustomInfo(final IMLVBLiveRoomListener.GetCustomInfoCallback callback) {
        // The snapshot is taken now, before the post, so later setCustomInfo calls do not change
        // what the callback sees.
        final Map<String, Object> copy = new HashMap<>(customInfo);
        post(() -> callback.onGetCustomInfo(copy));
    }

    @Override
    public void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value, final IMLVBLiveRoomListener.SetCustomInfoCallback callback) {
        // SET stores the value as it is, null included.
        if (op == MLVBCommonDef.CustomFieldOp.SET) {
            customInfo.put(key, value);
        } else {
            // Checked before any change, so a rejected INC or DEC leaves the map untouched.
            if (!(value instanceof Number)) {
                post(() -> callback.onError(-1, "INC/DEC 需要数值"));
                return;
            }
            Object old = customInfo.get(key);
            // A missing or non-numeric old value counts as 0, and both sides are truncated to
            // long: old 5 with value 3 gives 8 for INC and 2 for DEC, and a value of 2.7 counts as
            // 2. The result is stored as a Long.
            long base = old instanceof Number ? ((Number) old).longValue() : 0L;
            long delta = ((Number) value).longValue();
            customInfo.put(key, op == MLVBCommonDef.CustomFieldOp.INC ? base + delta : base - delta);
        }
        post(callback::onSuccess);
    }

    /**
     * 聊天服务不提供成员列表，观众列表为空
     */
    @Override
    public void getAudienceList(final IMLVBLiveRoomListener.GetAudienceListCallback callback) {
        post(() -> callback.onSuccess(new ArrayList<>()));
    }

    @Override
    public void setGroupListener(String groupId) {
        // Null or empty ids are ignored; ids added here are also quit by exitRoom.
        if (!TextUtils.isEmpty(groupId)) {
            groupIds.add(groupId);
        }
    }

    private void onGroupMessage(String groupId, String userId, String text) {
        // Runs on the IM SDK's callback thread; payloads from groups not in groupIds are dropped
        // before parsing.
        if (!groupIds.contains(groupId)) {
            return;
        }
        try {
            JSONObject msg = new JSONObject(text);
            String cmd = msg.optString("cmd");
            JSONObject data = msg.optJSONObject("data");
            // A missing data object is replaced by an empty one, so the fields below read as ""
            // and type reads as 0.
            if (data == null) {
                data = new JSONObject();
            }
            final String userName = data.optString("userName");
            final String userAvatar = data.optString("userAvatar");
            final String message = data.optString("message");
            if (CMD_TEXT_MSG.equals(cmd)) {
                final int type = data.optInt("type");
                post(() -> {
                    if (listener != null) {
                        // The user level is always 0, since the payload carries none.
                        listener.onRecvRoomTextMsg(type, groupId, userId, userName, userAvatar, 0, message);
                    }
                });
            } else {
                post(() -> {
                    if (listener != null) {
                        listener.onRecvRoomCustomMsg(groupId, userId, userName, userAvatar, cmd, message);
                    }
                });
            }
        } catch (JSONException e) {
            // Text that is not a JSON object is logged and dropped, and no callback runs.
            LogUtil.INSTANCE.e("room message is not JSON: " + text);
        }
    }

    private void onServerData(String groupId, String text) {
        if (!groupIds.contains(groupId)) {
            return;
        }
        try {
            JSONObject data = new JSONObject(text);
            // The presence of the tipsType key alone picks this branch, even when its value is
            // empty.
            if (data.has("tipsType")) {
                final String tipsType = data.optString("tipsType");
                final String tipsMessage = data.optString("tipsMessage");
                post(() -> {
                    if (listener != null) {
                        listener.onGroupTipsMessage(tipsType, tipsMessage);
                    }
                });
            } else {
                // Missing counts default to "0" and a missing liveState to "".
                final String watchNum = data.optString("watchNum", "0");
                final String likeNum = data.optString("likeNum", "0");
                final String onlineNum = data.optString("onlineNum", "0");
                final String liveState = data.optString("liveState", "");
                post(() -> {
                    if (listener != null) {
                        listener.onGroupTipsEvent(watchNum, likeNum, onlineNum, liveState);
                    }
                });
            }
        } catch (JSONException e) {
            LogUtil.INSTANCE.e("server data is not JSON: " + text);
        }
    }

    private void post(Runnable runnable) {
        // Every result and event in this class is delivered through here, so none of them runs
        // synchronously inside the calling method.
        listenerHandler.post(runnable);
    }
}
