/*
 * Mutable base model for reply envelopes. String fields start empty rather than null, ints start
 * at zero and success starts false, so an instance that was only partly filled still has usable
 * defaults. Each getter and setter reads or writes one field directly. Every String setter except
 * setHttpStatusMsg rejects null through a Kotlin null check. The androidx @Keep annotation stops
 * code shrinking from removing or renaming the class, whose fields are presumably filled by name.
 */
package com.tencent.qshareanchor.base.network;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public class BaseResponse {
    private String clientIp = "";
    private String code = "";
    /**
     * Stays 0 until setHttpStatusCode is called.
     */
    private int httpStatusCode;
    private String httpStatusMsg = "";
    private String msg = "";
    private String requestId = "";
    private int rt;
    private String serverTime = "";
    /**
     * Stays false until setSuccess(true) is called, so a reply without this field reads as
     * unsuccessful.
     */
    private boolean success;
    private String traceId = "";

    public final int getHttpStatusCode() {
        return this.httpStatusCode;
    }

    public final void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    public final String getHttpStatusMsg() {
        return this.httpStatusMsg;
    }

    /**
     * Unlike the other String setters, this one has no null check, so httpStatusMsg can become
     * null.
     */
    public final void setHttpStatusMsg(String httpStatusMsg) {
        this.httpStatusMsg = httpStatusMsg;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final String getTraceId() {
        return this.traceId;
    }

    public final void setTraceId(String traceId) {
        Intrinsics.checkNotNullParameter(traceId, "<set-?>");
        this.traceId = traceId;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final void setRequestId(String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "<set-?>");
        this.requestId = requestId;
    }

    public final String getClientIp() {
        return this.clientIp;
    }

    public final void setClientIp(String clientIp) {
        Intrinsics.checkNotNullParameter(clientIp, "<set-?>");
        this.clientIp = clientIp;
    }

    public final int getRt() {
        return this.rt;
    }

    public final void setRt(int rt) {
        this.rt = rt;
    }

    public final String getServerTime() {
        return this.serverTime;
    }

    public final void setServerTime(String serverTime) {
        Intrinsics.checkNotNullParameter(serverTime, "<set-?>");
        this.serverTime = serverTime;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Only code and msg are printed, and the literal tail "',)" is kept. For example, code "0"
        // and msg "ok" give BaseResponse(code=0, msg='ok',).
        StringBuilder sb = new StringBuilder();
        sb.append("BaseResponse(code=");
        sb.append(this.code);
        sb.append(", msg='");
        sb.append(this.msg);
        sb.append("',)");
        return sb.toString();
    }
}
