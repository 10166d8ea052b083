package com.tencent.qshareanchor.base.viewmodel

import androidx.annotation.IntDef

/**
 * The codes BaseViewModel.refreshState carries to a pull-to-refresh list: -5 refresh done, -4 load
 * more done, -3 refresh failed, -2 load more failed, -1 no more data.
 */
@IntDef(-5, -4, -3, -2, -1)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class REFRESH_STATE
