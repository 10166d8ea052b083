/*
 * Callback contract for API failures: implementers handle coded errors and network errors, and an
 * authentication failure by default logs the user out through LoginManager.
 */
package com.tencent.qshareanchor.network;

import com.tencent.qshareanchor.login.data.LoginManager;

/**
 * 接口错误的回调
 */
public interface IApiErrorCallback {


    default void onAuthFail() {
        DefaultImpls.onAuthFail(this);
    }

    void onError(String code,String msg);

    void onNetworkError();

    public final class DefaultImpls {
        public static void onAuthFail(IApiErrorCallback apiErrorCallback) {
            LoginManager.INSTANCE.loginOut();

        }
    }
}
