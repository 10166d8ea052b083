package com.tencent.qshareanchor.base.network

import com.google.gson.JsonSyntaxException
import retrofit2.Response

/**
 * One call's outcome as LiveDataCallAdapter posts it: the body of a successful response, or an
 * error with its code and message. A failure without network is an ApiNotNetworkResponse.
 */
open class ApiResponse<T : BaseResponse>(val body: T?) {

    companion object {
        fun <T : BaseResponse> create(error: Throwable): ApiResponse<T> = when (error) {
            is NoNetWorkException -> ApiNotNetworkResponse()
            is JsonSyntaxException -> ApiErrorResponse(ApiResponseKt.LOCAL_ERROR_CODE_JSON_SYNTAX, error.message ?: "")
            else -> ApiErrorResponse(ApiResponseKt.LOCAL_ERROR_CODE_UNDEFINED, error.message ?: "")
        }

        fun <T : BaseResponse> create(response: Response<T>): ApiResponse<T> {
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                ApiResponse(body)
            } else {
                ApiErrorResponse(response.code(), response.errorBody()?.string() ?: response.message())
            }
        }
    }
}

class ApiErrorResponse<T : BaseResponse>(val errorCode: Int, val errorMessage: String) : ApiResponse<T>(null)
