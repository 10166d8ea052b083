/*
 * Holds the credentials and profile that MLVBLiveRoomImpl logs in with.
 */
package com.tencent.qshareanchor.liveroom.commondef;

/**
 * 登录信息：userType 1 为主播，2 为助理
 */
public class LoginInfo {
    public long sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
    public int userType;
}
