/*
 * Extension functions turn loading, empty, error and paging results into values posted to a view
 * model's pageState and refreshState. Most public helpers pass an isRefresh/hasMore pair to two
 * private functions that pick the refreshState code. Those two functions leave pageState alone
 * while it already holds Content, so a failed or finished reload or load-more does not replace a
 * visible list.
 */
package com.tencent.qshareanchor.utils.ext

import android.os.Handler
import android.os.Looper
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.utils.binding.PageState

/**
 * With silent set to true nothing is posted, so the current page stays on screen.
 */
fun BaseViewModel.showLoading(silent: Boolean = false) {
    if (!silent) {
        pageState.postValue(PageState.Loading())
    }
}

fun BaseViewModel.dismissLoading() {
    pageState.postValue(PageState.Content())
}

fun BaseViewModel.showError(type: String, message: String? = "") {
    showError(PageState.Error(type, message))
}

fun BaseViewModel.showError(t: PageState.Error) {
    refreshStateError(t)
}

fun BaseViewModel.showEmpty(message: String? = "") {
    pageState.postValue(PageState.Empty(message))
}

fun BaseViewModel.showNoNetWork() {
    pageState.postValue(PageState.NoNetWork())
}

fun BaseViewModel.showSuccess() {
    refreshStateSuccess()
}

fun BaseViewModel.refreshSuccess(hasMore: Boolean = true) {
    refreshStateSuccess(true, hasMore)
}

fun BaseViewModel.refreshFail(t: PageState.Error) {
    refreshStateError(t, true)
}

fun BaseViewModel.loadMoreSuccess(hasMore: Boolean = true) {
    refreshStateSuccess(false, hasMore)
}

fun BaseViewModel.loadMoreFail(t: PageState.Error) {
    refreshStateError(t, false)
}

/**
 * Same as loadMoreSuccess(false): only -1 is posted.
 */
fun BaseViewModel.loadMoreNoData() {
    refreshStateSuccess(false, false)
}

// Refresh state codes: -5 refresh success, -4 load more success, -1 no more data
private fun BaseViewModel.refreshStateSuccess(isRefresh: Boolean = false, hasMore: Boolean = true) {
    if (pageState.value is PageState.Content) {
    } else {
        pageState.postValue(PageState.Content())
    }
    if (isRefresh) {
        // The codes are assigned with value inside a runnable on the main looper, so both
        // assignments happen on that thread in order.
        Handler(Looper.getMainLooper()).post {
            refreshState.value = -5
            // A refresh that returns the last page sets -5 and then -1, so -1 comes last.
            if (!hasMore) {
                refreshState.value = -1
            }
        }
    } else {
        if (!hasMore) {
            refreshState.postValue(-1)
        } else {
            refreshState.postValue(-4)
        }
    }
}

// Refresh state codes: -3 refresh failed, -2 load more failed
private fun BaseViewModel.refreshStateError(e: PageState.Error, isRefresh: Boolean = false) {
    // If the page already shows Content, the error only changes refreshState. Otherwise the code
    // "NO_NET_WORK" shows the NoNetWork page instead of the error itself.
    if (pageState.value is PageState.Content) {
    } else {
        when (e.code) {
            "NO_NET_WORK" -> pageState.postValue(PageState.NoNetWork())
            else -> pageState.postValue(e)
        }
    }
    if (isRefresh) {
        refreshState.postValue(-3)
    } else {
        refreshState.postValue(-2)
    }
}
