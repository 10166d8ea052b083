/*
 * Describes one code entry, with view visibility driven by qid: an empty qid hides the head and
 * shows the all-text view, and any other qid does the reverse.
 */
package com.tencent.qshareanchor.statistical.model

import android.text.TextUtils
import android.view.View
import androidx.annotation.Keep

@Keep
data class QShareCodeDataModel(
    var nickname: String = "",
    var qid: String = "",
    var headUrl: String = "",
    var coverImg: String = ""
) {

    /**
     * Starts hidden, and nothing here changes it.
     */
    var tagVisibility: Int = View.GONE

    fun headVisibility() = if (TextUtils.equals("", qid)) View.GONE else View.VISIBLE

    fun allTextVisibility() = if (TextUtils.equals("", qid)) View.VISIBLE else View.GONE

    fun nickname() = if (TextUtils.isEmpty(nickname)) "" else nickname

    fun headUrl() = if (TextUtils.isEmpty(headUrl)) "" else headUrl
}
