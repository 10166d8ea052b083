/*
 * Stand-in for the Tencent IM SDK (not served by any registry; the chat service it talks to
 * can't be had here): receives the custom data the app's server sends to a joined group through
 * the chat service's server API (see ChatService.sendGroupSystemMessage).
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
