/*
 * A mutable login result with @Keep applied, so code shrinkers keep the class and its members. It
 * holds a session token, a registration token, several account ids, profile text, a
 * real-verification flag and a nested QshareJumpInfo. Every field starts with a non-null default,
 * so a fresh instance never returns null until a setter stores one.
 */
package com.tencent.qshareanchor.login.model;

import androidx.annotation.Keep;

@Keep
public final class LoginModel {
    /**
     * Starts false, the boolean default.
     */
    private boolean realVerify;
    /**
     * Created eagerly, so getQshareJumpInfo returns an object unless setQshareJumpInfo is given
     * null.
     */
    private QshareJumpInfo qshareJumpInfo = new QshareJumpInfo();
    /**
     * saasId, anchorId and wxOpenId start as the string "0", while the remaining string fields
     * start empty.
     */
    private String saasId = "0";
    private String token = "";
    private String anchorId = "0";
    private String wxOpenId = "0";
    private String avatarUrl = "";
    private String nickName = "";
    private String wxUnionId = "";
    private String registerToken = "";

    public final QshareJumpInfo getQshareJumpInfo() {
        return qshareJumpInfo;
    }

    public final void setQshareJumpInfo(QshareJumpInfo qshareJumpInfo) {
        this.qshareJumpInfo = qshareJumpInfo;
    }

    public final boolean getRealVerify() {
        return realVerify;
    }

    public final void setRealVerify(boolean realVerify) {
        this.realVerify = realVerify;
    }

    public final String getSaasId() {
        return saasId;
    }

    public final void setSaasId(String saasId) {
        this.saasId = saasId;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getAnchorId() {
        return anchorId;
    }

    public final void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public final String getWxOpenId() {
        return wxOpenId;
    }

    public final void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final String getNickName() {
        return nickName;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final String getWxUnionId() {
        return wxUnionId;
    }

    public final void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public final String getRegisterToken() {
        return registerToken;
    }

    public final void setRegisterToken(String registerToken) {
        this.registerToken = registerToken;
    }
}
