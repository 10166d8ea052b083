/*
 * Plain holder with one public field and no behaviour.
 */
package com.tencent.qshareanchor.liveroom.commondef;

/**
 * 房间信息：roomInfo 为创建房间时带上的昵称
 */
public class RoomInfo {
    public String roomInfo;
}
