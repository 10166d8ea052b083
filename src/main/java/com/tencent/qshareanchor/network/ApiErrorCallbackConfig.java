/*
 * Holds optional per-call error handlers, each taking a PageState.Error and returning true when it
 * has dealt with the error. Each of the three call methods builds an Error and gives it to
 * onEachError first. Only when that handler is unset or returns false or null does it fall back to
 * the handler for that specific kind of error. The returned boolean tells the caller whether to
 * skip its shared default handling.
 */
package com.tencent.qshareanchor.network;

import com.tencent.qshareanchor.utils.binding.PageState;

import kotlin.jvm.functions.Function1;

/**
 * api 错误回调配置
 */
public final class ApiErrorCallbackConfig {
    /**
     * Null means no handler is set; any handler may be replaced through its setter at any time.
     */
    private Function1<? super PageState.Error, Boolean> onNetworkError;
    private Function1<? super PageState.Error, Boolean> onError;
    private Function1<? super PageState.Error, Boolean> onAuthFail;
    private Function1<? super PageState.Error, Boolean> onEachError;

    /**
     * The getters cast the stored wildcard type to a plain Function1 type; the stored reference is
     * returned as it is.
     */
    public final Function1<PageState.Error, Boolean> getOnNetworkError() {
        return (Function1<PageState.Error, Boolean>) onNetworkError;
    }

    public final void setOnNetworkError(Function1<? super PageState.Error, Boolean> onNetworkError) {
        this.onNetworkError = onNetworkError;
    }

    public final Function1<PageState.Error, Boolean> getOnError() {
        return (Function1<PageState.Error, Boolean>) onError;
    }

    public final void setOnError(Function1<? super PageState.Error, Boolean> onError) {
        this.onError = onError;
    }

    public final Function1<PageState.Error, Boolean> getOnAuthFail() {
        return (Function1<PageState.Error, Boolean>) onAuthFail;
    }

    public final void setOnAuthFail(Function1<? super PageState.Error, Boolean> onAuthFail) {
        this.onAuthFail = onAuthFail;
    }

    public final Function1<PageState.Error, Boolean> getOnEachError() {
        return (Function1<PageState.Error, Boolean>) onEachError;
    }

    public final void setOnEachError(Function1<? super PageState.Error, Boolean> onEachError) {
        this.onEachError = onEachError;
    }


    /**
     * 执行表示已处理如果未声明才走统一的
     */
    public final boolean onAuthFailCall() {
        // The error uses "AUTH_FAIL" as both its code and its message, so a handler cannot tell
        // the two fields apart.
        PageState.Error error = new PageState.Error("AUTH_FAIL", "AUTH_FAIL");
        Function1<? super PageState.Error, Boolean> it = onEachError;
        Boolean bl = it == null ? null : it.invoke(error);
        // A missing handler and a null result both count as not handled.
        boolean normalResult = (bl != null) ? bl.booleanValue() : false;
        // If onEachError returned true, onAuthFail is never invoked.
        if (normalResult == false) {
            it = onAuthFail;
            bl = it == null ? null : it.invoke(error);
            normalResult = bl == null ? false : bl.booleanValue();
        }
        return normalResult;
    }

    /**
     * 执行表示已处理如果未声明才走统一的
     */
    public final boolean onNetWorkErrorCall() {
        // Same two-stage lookup as onAuthFailCall, with onNetworkError as the fallback handler.
        PageState.Error error = new PageState.Error("SAMS_NO_NET_WORK", "SAMS_NO_NET_WORK");
        Function1<? super PageState.Error, Boolean> it = onEachError;
        Boolean bl = it == null ? null : it.invoke(error);
        boolean normalResult = bl != null ? bl : false;
        if (normalResult == false) {
            it = onNetworkError;
            bl = it == null ? null : it.invoke(error);
            normalResult = bl == null ? false : bl.booleanValue();
        }
        return normalResult;
    }

    /**
     * 执行表示已处理如果未声明才走统一的
     */
    public final boolean onErrorCall(String code, String msg) {

        // The caller's code and msg pass through unchanged; for example, if onEachError is unset
        // and onError returns true, the method returns true.
        PageState.Error error = new PageState.Error(code, msg);
        Function1<? super PageState.Error, Boolean> it = onEachError;
        Boolean bl = it == null ? null : it.invoke(error);
        boolean normalResult = bl != null ? bl : false;
        if (normalResult == false) {
            it = onError;
            bl = it == null ? null : it.invoke(error);
            normalResult = bl == null ? false : bl.booleanValue();
        }
        return normalResult;
    }
}
