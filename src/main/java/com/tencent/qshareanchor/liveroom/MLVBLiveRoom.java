package com.tencent.qshareanchor.liveroom;

import android.content.Context;
import android.os.Handler;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.qshareanchor.liveroom.commondef.LoginInfo;
import com.tencent.qshareanchor.liveroom.commondef.MLVBCommonDef;
import com.tencent.rtmp.TXLivePusher;

/**
 * 直播房间管理器
 */
public abstract class MLVBLiveRoom {

    /**
     * 获取 MLVBLiveRoom 实例
     *
     * @param context 上下文
     * @return MLVBLiveRoom 实例
     */
    public static MLVBLiveRoom sharedInstance(Context context) {
        // Both static methods forward to MLVBLiveRoomImpl. This abstract class holds no state of
        // its own, and every caller shares one implementation instance.
        return MLVBLiveRoomImpl.sharedInstance(context);
    }

    /**
     * Releases the shared instance held by MLVBLiveRoomImpl. Any reference obtained earlier
     * through sharedInstance is not replaced by this call.
     */
    public static void destroySharedInstance() {
        MLVBLiveRoomImpl.destroySharedInstance();
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public abstract void setListener(IMLVBLiveRoomListener listener);

    /**
     * 设置监听回调所用的 handler
     *
     * @param listenerHandler 回调 handler
     */
    public abstract void setListenerHandler(Handler listenerHandler);

    /**
     * Sets the TXLivePusher the room uses for pushing its stream.
     */
    public abstract void setLivePusher(TXLivePusher livePusher);

    /**
     * 获取美颜相关接口
     *
     * @return TXBeautyManager
     */
    public abstract TXBeautyManager getBeautyManager();

    /**
     * The deprecated beauty setters below remain only for existing callers. getBeautyManager is
     * the non-deprecated way to reach beauty settings.
     */
    @Deprecated
    public abstract boolean setBeautyStyle(int beautyStyle, int beautyLevel, int whiteningLevel, int ruddyLevel);

    @Deprecated
    public abstract void setFaceSlimLevel(int faceSlimLevel);

    @Deprecated
    public abstract void setEyeScaleLevel(int eyeScaleLevel);

    @Deprecated
    public abstract void setNoseSlimLevel(int noseScaleLevel);

    /**
     * 登录
     *
     * @param loginInfo 登录信息
     * @param callback  登录回调
     */
    public abstract void login(final LoginInfo loginInfo, final IMLVBLiveRoomListener.LoginCallback callback);

    /**
     * 登出
     */
    public abstract void logout();

    /**
     * 创建房间
     *
     * @param type      1 主播，2 助理
     * @param roomId    房间ID
     * @param cmdRoomId 指令群ID
     * @param userName  用户昵称
     * @param callback  结果回调
     */
    public abstract void createRoom(int type, String roomId, String cmdRoomId, String userName, final IMLVBLiveRoomListener.CreateRoomCallback callback);

    /**
     * 结束房间
     *
     * @param callback 结果回调
     */
    public abstract void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback);

    /**
     * 发送文本消息
     *
     * @param type     消息类型
     * @param message  文本消息
     * @param groupId  发往的群
     * @param callback 结果回调
     */
    public abstract void sendRoomTextMsg(int type, String message, String groupId, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback);

    /**
     * 发送自定义消息
     *
     * @param cmd      自定义消息标识（方便接收方识别）
     * @param message  发送文本
     * @param userAvatar 用户头像
     * @param callback 结果回调
     */
    public abstract void sendRoomCustomMsg(String cmd, String message, String userAvatar, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback);

    /**
     * 获取自定义信息
     * 获取到的结果通过 IMLVBLiveRoomListener.GetCustomInfoCallback 返回
     */
    public abstract void getCustomInfo(final IMLVBLiveRoomListener.GetCustomInfoCallback callback);

    /**
     * 设置自定义信息
     */
    public abstract void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value, final IMLVBLiveRoomListener.SetCustomInfoCallback callback);

    /**
     * 获取观众列表
     * 获取到的结果通过 IMLVBLiveRoomListener.GetAudienceListCallback 返回
     */
    public abstract void getAudienceList(final IMLVBLiveRoomListener.GetAudienceListCallback callback);

    /**
     * Takes a group id and registers the room's listener for that group.
     */
    public abstract void setGroupListener(String groupId);

}
