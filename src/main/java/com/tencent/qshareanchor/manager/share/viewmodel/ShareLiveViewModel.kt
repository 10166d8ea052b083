/*
 * Supplies share-screen data as LiveData streams: one looks up an anchor's qid and room id for a
 * plan, and the other requests a share poster and turns its Base64 QR code into a Bitmap. Both
 * build a request body with HttpParams, run the call through safeApiCall inside a liveData
 * coroutine builder, and toast the network or server error message on failure. A request whose
 * result is null emits nothing, so observers get no value in that case.
 */
package com.tencent.qshareanchor.manager.share.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.live.entity.LiveAnchorQidEntity
import com.tencent.qshareanchor.manager.share.ShareLiveType
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.getApiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess

class ShareLiveViewModel : BaseViewModel() {

    /**
     * showLoading() runs as soon as this is called, while the request itself runs inside the
     * liveData block.
     */
    fun getLiveAnchorQid(planId: Long, anchorId: Long) =
        showLoading().run {
            liveData<LiveAnchorQidEntity> {
                val data = safeApiCall(object : IApiErrorCallback {
                    override fun onNetworkError() {
                        TipsToast.showTips(R.string.network_error)
                    }

                    override fun onError(code: String, msg: String) {
                        TipsToast.showTips(msg)
                    }
                }) {
                    val body = HttpParams.Builder()
                        .param("planId", planId)
                        .param("anchorId", anchorId)
                        .buildBody()
                    getApiInterface().getAnchorQidRoomId(body)
                }
                // Reached whether or not the call returned a result, so it pairs with
                // showLoading() on both outcomes.
                showSuccess()
                data?.run {
                    emit(this.data!!)
                }
            }
        }

    fun getShapePosters(
        qid: Long,
        roomId: Long,
        type: ShareLiveType
    ): LiveData<Bitmap?> {
        return liveData<Bitmap?> {
            safeApiCall(object : IApiErrorCallback {
                override fun onNetworkError() {
                    TipsToast.showTips(R.string.network_error)
                }

                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }
            }) {
                val builder = HttpParams.Builder()
                builder.param("appId", "YOUR_WX_APP_ID")
                builder.param("qid", qid)
                builder.param("roomId", roomId)
                // Packs both ids into one query-style string; for example, roomId 12 and qid 34
                // give "roomId=12&qid=34".
                builder.param("scene", "roomId=$roomId&qid=$qid")
                // Mini program page the poster's QR code opens, by share type
                when (type) {
                    ShareLiveType.SHARE_MINE_LIVE_IN,
                    ShareLiveType.SHARE_MINE_LIVE_SUSPENDED -> {
                        builder.param("page", "supermarket/pages/media/live/live")
                    }
                    ShareLiveType.SHARE_MINE_LIVE_TRAILER -> {
                        builder.param("page", "supermarket/pages/media/live/preview/preview")
                    }
                    ShareLiveType.SHARE_MINE_LIVE_PLAYBACK -> {
                        builder.param("page", "supermarket/pages/media/live/video/video")
                    }
                    else -> {}
                }
                getApiInterface().getShapePosters(builder.buildBody())
            }?.also {
                // Skipped when safeApiCall yields null, but a QR string that fails to decode still
                // emits a null Bitmap.
                val bitmap = stringToBitmap(it.data!!.liveShareQrCode)
                emit(bitmap)
            }
        }
    }

    /**
     * Any exception from Base64 decoding is logged and turned into null, and BitmapFactory also
     * returns null when the bytes are not a decodable image.
     */
    private fun stringToBitmap(barCodeStr: String): Bitmap? {
        return try {
            val bitmapArray: ByteArray = Base64.decode(barCodeStr, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            LogUtil.e(e)
            null
        }
    }

}
