/*
 * Stand-in for the Tencent IM SDK (not served by any registry; the chat service it talks to
 * can't be had here): the SDK's start-up settings. This stand-in has none to set.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
