/*
 * Shared ViewModel base that exposes LiveData for page state and refresh state, which subclasses
 * post to and views observe, plus an optional hook run when the ViewModel is cleared.
 */
package com.tencent.qshareanchor.base.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.qshareanchor.utils.binding.PageState

open class BaseViewModel : ViewModel() {
    /**
     * Optional callback run from onCleared after the superclass cleanup; it stays null unless a
     * caller assigns one.
     */
    var onClearListener: (() -> Unit)? = null

    // 统一页面状态控制
    val pageState = MutableLiveData<PageState>()

    // 统一刷新状态
    @SuppressLint("SupportAnnotationUsage")
    val refreshState = MutableLiveData<@REFRESH_STATE Int>()

    override fun onCleared() {
        super.onCleared()
        onClearListener?.invoke()
    }

    /**
     * 请求数据，协程方法
     */
    fun <T> requestData(
        onSuccess: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {},
        block: suspend () -> T?
    ) {
    }
}
