/*
 * A mutable jump descriptor nested in LoginModel, marked @Keep. It holds an app id, a page,
 * parameters, a username, a numeric qid and a mini-program type. All of its strings start empty,
 * so a fresh instance returns no nulls.
 */
package com.tencent.qshareanchor.login.model;

import androidx.annotation.Keep;

@Keep
public final class QshareJumpInfo {
    private String jumpAppId = "";
    private String jumpPage = "";
    private String jumpParams = "";
    private String jumpUsername = "";
    /**
     * qid starts at -1 rather than the long default 0. wxMiniProgramType is not given a value, so
     * it starts at the int default 0.
     */
    private long qid = -1L;
    private int wxMiniProgramType;

    public final String getJumpAppId() {
        return jumpAppId;
    }

    public final void setJumpAppId(String jumpAppId) {
        this.jumpAppId = jumpAppId;
    }

    public final String getJumpPage() {
        return jumpPage;
    }

    public final void setJumpPage(String jumpPage) {
        this.jumpPage = jumpPage;
    }

    public final String getJumpParams() {
        return jumpParams;
    }

    public final void setJumpParams(String jumpParams) {
        this.jumpParams = jumpParams;
    }

    public final String getJumpUsername() {
        return jumpUsername;
    }

    public final void setJumpUsername(String jumpUsername) {
        this.jumpUsername = jumpUsername;
    }

    public final long getQid() {
        return qid;
    }

    public final void setQid(long qid) {
        this.qid = qid;
    }

    public final int getWxMiniProgramType() {
        return wxMiniProgramType;
    }

    public final void setWxMiniProgramType(int wxMiniProgramType) {
        this.wxMiniProgramType = wxMiniProgramType;
    }
}
