package com.tencent.qshareanchor.base.network

import androidx.annotation.Keep

/**
 * What every ApiInterface method returns: the common response fields and the method's data.
 */
@Keep
class DataResponse<T> : BaseResponse() {
    var data: T? = null
}
