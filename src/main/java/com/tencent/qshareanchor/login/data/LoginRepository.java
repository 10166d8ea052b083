package com.tencent.qshareanchor.login.data;

import kotlin.coroutines.Continuation;

import com.tencent.qshareanchor.base.network.DataResponse;
import com.tencent.qshareanchor.base.utils.HttpParams;
import com.tencent.qshareanchor.network.ApiInterfaceKt;

public final class LoginRepository {

    /**
     * Fixed saasId sent with every request built in this class.
     */
    public static final String saasId = "70000001";
    public static final Companion Companion = new Companion();

    /**
     * Sends the phone number with the fixed saasId as the request body. The return value and the
     * continuation pass straight through to the API call.
     */
    public final Object getPhoneCaptcha(String phone, Continuation<? super DataResponse<? extends Object>> continuation) {
        return ApiInterfaceKt.getApiInterface().getPhoneCaptcha(
            new HttpParams.Builder()
                .param("saasId", saasId)
                .param("phone", phone)
                .build()
                .body(),
            continuation
        );
    }

    public static final class Companion {
        private Companion() {}
    }
}
