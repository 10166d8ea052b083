/*
 * Stand-in for the Tencent IM SDK (not served by any registry; the chat service it talks to
 * can't be had here): the callback of a call that returns no value.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
