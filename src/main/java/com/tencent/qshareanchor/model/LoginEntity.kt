package com.tencent.qshareanchor.model

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 登录实体类
 * bindQshare  是否绑定qshare
 * token  token
 * uid   uid
 * @param saasId qsaas id
 */
@Keep
@Parcelize
data class LoginEntity(
    val bindQshare: Boolean,
    val saasId: String,
    val token: String,
    val uid: String
) : Parcelable
