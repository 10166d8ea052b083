/*
 * Holds one product's id, images, title, subtitle, price text and sign strings as a record that
 * can be passed through Android Parcels.
 */
package com.tencent.qshareanchor.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class, and Parcelize generates the
 * Parcel code from the constructor properties.
 */
@Keep
@Parcelize
data class FindProductEntity(
    val productId: String,
    val productImg: String,
    val signImgUrl: String,
    val productTitle: String,
    val productSubTitle: String,
    val price: String,
    val signArray: List<String>
) : Parcelable
