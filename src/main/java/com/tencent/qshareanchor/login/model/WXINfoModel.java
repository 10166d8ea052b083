/*
 * A mutable profile holder marked @Keep, with avatar URL, nickname, open id and gender. Its
 * strings start empty and gender starts at 1.
 */
package com.tencent.qshareanchor.login.model;

import androidx.annotation.Keep;

@Keep
public final class WXINfoModel {
    private String avatarUrl = "";
    private String nickName = "";
    /**
     * Unlike LoginModel.wxOpenId, which starts as "0", this field starts as an empty string.
     */
    private String wxOpenId = "";
    /**
     * Starts at 1, not the int default 0.
     */
    private int gender = 1;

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

    public final String getWxOpenId() {
        return wxOpenId;
    }

    public final void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public final int getGender() {
        return gender;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }
}
