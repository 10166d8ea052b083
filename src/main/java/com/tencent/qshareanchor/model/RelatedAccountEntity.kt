/*
 * Parcelable name and url pair; Parcelize generates its Parcel writing and reading.
 */
package com.tencent.qshareanchor.model

import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class RelatedAccountEntity(
    val name: String,
    val url: String,
) : Parcelable
