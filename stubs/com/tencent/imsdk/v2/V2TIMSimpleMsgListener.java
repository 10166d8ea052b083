/*
 * Stand-in for the Tencent IM SDK (not served by any registry; the chat service it talks to
 * can't be had here): receives the custom messages sent into the groups the user has joined.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
    }
}
