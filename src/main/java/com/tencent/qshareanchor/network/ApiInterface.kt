package com.tencent.qshareanchor.network

import android.text.TextUtils
import com.tencent.qshareanchor.base.network.HttpConfig
import com.tencent.qshareanchor.base.network.HttpManager
import com.tencent.qshareanchor.base.system.BaseApplication
import okhttp3.Request
import retrofit2.Invocation
import java.lang.reflect.Method

private var apiInterface: ApiInterface = HttpManager.init(BaseApplication.instance, HttpConfig(baseUrl = BaseUrlManager.getBaseUrl(), clazz = ApiInterface::class.java, interceptors = listOf(CommonParameterInterceptor()))) as ApiInterface

// Rebuilds the service when the configured base URL no longer matches the current Retrofit instance
fun getApiInterface(): ApiInterface {
    // With no Retrofit instance yet, this compares against an empty string, so any non-empty base
    // URL forces a rebuild.
    if (TextUtils.equals(BaseUrlManager.getBaseUrl(), HttpManager.retrofit?.baseUrl()?.toString() ?: "")) {
        return apiInterface
    } else {
        apiInterface = HttpManager.init(BaseApplication.instance, HttpConfig(baseUrl = BaseUrlManager.getBaseUrl(), clazz = ApiInterface::class.java, interceptors = listOf(CommonParameterInterceptor()))) as ApiInterface
    }
    return apiInterface
}

fun getRetrofitMethod(request: Request): Method? {
    // Only requests made through a Retrofit service carry an Invocation tag; any other request
    // yields null.
    return request.tag(Invocation::class.java)?.method()
}
