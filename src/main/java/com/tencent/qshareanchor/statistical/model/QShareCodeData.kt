/*
 * Holds a list of code entries plus a separately supplied total.
 */
package com.tencent.qshareanchor.statistical.model

import androidx.annotation.Keep

@Keep
data class QShareCodeData(var qshareList: ArrayList<QShareCodeDataModel> = ArrayList(), var total: Long = 0)
