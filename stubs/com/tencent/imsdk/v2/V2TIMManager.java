/*
 * Stand-in for the Tencent IM SDK (not served by any registry; the chat service it talks to
 * can't be had here): the SDK's entry point. It starts with an app id, logs one user in, joins
 * and leaves groups and sends custom messages into them. The chat service behind it is the
 * in-process ChatService: a message sent into a group is delivered, on the main looper, to the
 * message listeners of every member in this process (the sender included), which is how the app's
 * room sees what is said in it. Error codes are the SDK's: 6013 not started, 6014 not logged in,
 * 6017 invalid parameters, 10007 not a member of the group.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_PRIORITY_NORMAL = 2;

    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    private int sdkAppID;
    private volatile String loginUser;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Returns false for an app id that is not positive. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) {
            return false;
        }
        this.sdkAppID = sdkAppID;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (sdkAppID <= 0) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "the SDK has not been started (initSDK)");
        } else if (empty(userID) || empty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "userID and userSig are required");
        } else {
            if (loginUser != null && !loginUser.equals(userID)) {
                ChatService.leaveAll(loginUser);
            }
            loginUser = userID;
            ok(callback);
        }
    }

    public void logout(V2TIMCallback callback) {
        String user = loginUser;
        loginUser = null;
        if (user != null) {
            ChatService.leaveAll(user);
        }
        ok(callback);
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (empty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is required");
        } else {
            ChatService.join(groupID, user);
            ok(callback);
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (!ChatService.isMember(groupID, user)) {
            fail(callback, ERR_SVR_GROUP_PERMISSION_DENY, "not a member of group " + groupID);
        } else {
            ChatService.leave(groupID, user);
            ok(callback);
        }
    }

    /** Sends customData into the group; returns the message id, or null when it is refused. */
    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        String user = loginUser;
        if (user == null) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (customData == null || empty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "customData and groupID are required");
            return null;
        }
        if (!ChatService.isMember(groupID, user)) {
            fail(callback, ERR_SVR_GROUP_PERMISSION_DENY, "not a member of group " + groupID);
            return null;
        }
        final V2TIMMessage message = new V2TIMMessage(ChatService.nextMsgID());
        ChatService.deliver(groupID, user, message.getMsgID(), customData.clone());
        main().post(() -> {
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
        return message.getMsgID();
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** Hands a group message to this process's listeners when the logged-in user is a member. */
    void receive(final String groupID, final String sender, final String msgID, final byte[] data) {
        main().post(() -> {
            String user = loginUser;
            if (user == null || !ChatService.isMember(groupID, user)) {
                return;
            }
            for (V2TIMSimpleMsgListener l : msgListeners) {
                l.onRecvGroupCustomMessage(msgID, groupID, new V2TIMGroupMemberInfo(sender), data);
            }
        });
    }

    /** Hands the server's custom data for a group to this process's group listeners. */
    void receiveRest(final String groupID, final byte[] data) {
        main().post(() -> {
            String user = loginUser;
            if (user == null || !ChatService.isMember(groupID, user)) {
                return;
            }
            for (V2TIMGroupListener l : groupListeners) {
                l.onReceiveRESTCustomData(groupID, data);
            }
        });
    }

    private void ok(final V2TIMCallback callback) {
        main().post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    private void fail(final V2TIMCallback callback, final int code, final String desc) {
        main().post(() -> {
            if (callback != null) {
                callback.onError(code, desc);
            }
        });
    }

    private void fail(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        main().post(() -> {
            if (callback != null) {
                callback.onError(code, desc);
            }
        });
    }

    /** The main looper's handler, taken at each post (the looper a test runs on may change). */
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
