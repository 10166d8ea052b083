/*
 * Sends text, image, link and file shares to WeChat through an OpenSDK handle that init creates
 * and registers. share maps the scene enum to an SDK scene constant and dispatches on the content
 * type. Each builder first checks that WeChat is installed and reports a high enough API level,
 * then fills a WXMediaMessage and a SendMessageToWX.Req with a timestamped transaction id and
 * sends it. Image and link shares send only after ShareImageHandler delivers a bitmap to a
 * callback. init must run first, since mApi and mCtx stay null until then.
 */
package com.tencent.qshareanchor.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.manager.WXManager

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

object ShareManager {

    /**
     * Link thumbnails are scaled to exactly 150x150 pixels, whatever the source aspect ratio.
     */
    private val THUMB_SIZE = 150

    /**
     * Used both to grant file read access to WeChat and as the fallback package match in
     * isWXAppInstalled.
     */
    private val TENCENT_WX_PACKAGENAME = "com.tencent.mm"

    private val TRANSACTION_FRIEND_PREFIX = "wx_friend_"

    private val TRANSACTION_FRIEND_ZONE_PREFIX = "wx_friend_zone_"

    /**
     * Prefixes passed to buildTransaction so each request id names its content kind.
     */
    private val TYPE_TRANSACTION_TEXT = "text"
    private val TYPE_TRANSACTION_IMG = "img"
    private val TYPE_TRANSACTION_WEBPAGE = "webpage"
    private val TYPE_TRANSACTION_MINI = "miniProgram"
    private val TYPE_TRANSACTION_VIDEO = "video"
    private val TYPE_TRANSACTION_MUSIC = "music"
    private val TYPE_TRANSACTION_FILE = "file"

    /**
     * Sends go through mApi?.sendReq, so while this is null a send is skipped and the log shows a
     * null result.
     */
    private var mApi: IWXAPI? = null

    private var mCtx: Context? = null

    /**
     * Returns registerApp's result, or null when mApi is null.
     */
    fun init(ctx: Context, appId: String, secret: String = ""): Boolean? {
        this.mCtx = ctx
        // WXManager (WeChat login and the app's shares) works through its own API handle, set up
        // here with the same app id.
        WXManager.init(ctx, appId)
        mApi = WXAPIFactory.createWXAPI(ctx, appId, false)
        return mApi?.registerApp(appId)
    }

    /**
     * The installed check runs before the API-level check, so a missing app logs only the first
     * error.
     */
    private fun isEnvOkOrNot(): Boolean {
        if (!isWXAppInstalled()) {
            LogUtil.e("微信未安装！")
            return false
        }

        if (!isWXAppSupportApi()) {
            LogUtil.e("微信版本过低暂不支持！")
            return false
        }
        return true
    }

    /**
     * The request is built before the fetch and captured by the callback, which attaches the image
     * only when a bitmap arrives. With an empty imageUrl, a null bitmap or a fetch error, nothing
     * is sent.
     */
    private fun shareImageContent(scene: Int, entity: ShareContentEntity){
        if (!isEnvOkOrNot()) return

        if (!isWXAppSupportApi()) {
            LogUtil.e("微信版本过低暂不支持！")
            return
        }

        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.description = entity.description
        wxMediaMessage.title = entity.title

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(TYPE_TRANSACTION_IMG)
        req.message = wxMediaMessage
        req.scene = scene

        if (!TextUtils.isEmpty(entity.imageUrl)) {
            ShareImageHandler.fetchImageFormCacheOrNet(entity.imageUrl.orEmpty(), object :
                IImageFetchResult {
                override fun onResponse(bitmap: Bitmap?) {
                    if (bitmap == null) return
                    // The byte count is shown in KiB, e.g. 1,048,576 bytes logs as "1024  k".
                    val size = "${bitmap.byteCount / 1024}  k"
                    LogUtil.e(size)
                    val wxImageObject = WXImageObject()
                    // The full bitmap is sent as PNG bytes, and bmpToByteArray recycles it after
                    // compressing.
                    wxImageObject.imageData = bmpToByteArray(bitmap, true)
                    wxMediaMessage.mediaObject = wxImageObject
                    bitmap.recycle()
                    val sendReqResult = mApi?.sendReq(req)
                    LogUtil.i("请求是否发送成功：$sendReqResult")
                }

                override fun onError() {
                }
            })

        }

    }

    private fun shareTextContent(scene: Int, entity: ShareContentEntity) {

        if (!isEnvOkOrNot()) return

        // The same text fills both the text object and the message description.
        val wxTextObject = WXTextObject()
        wxTextObject.text = entity.txt
        val mediaMessage = WXMediaMessage()
        mediaMessage.mediaObject = wxTextObject
        mediaMessage.description = entity.txt

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(TYPE_TRANSACTION_TEXT)
        req.message = mediaMessage
        req.scene = scene

        val sendReqResult = mApi?.sendReq(req)
        LogUtil.e("请求是否发送成功：$sendReqResult")
    }

    /**
     * As with images, the request is sent only from the thumbnail callback, so an empty thumbImg
     * means no share happens.
     */
    private fun shareLinkContent(scene: Int, entity: ShareContentEntity) {

        if (!isEnvOkOrNot()) return

        val wxWebPage = WXWebpageObject()
        wxWebPage.webpageUrl = entity.webPageUrl

        val wxMediaMessage = WXMediaMessage(wxWebPage)
        wxMediaMessage.title = entity.title
        wxMediaMessage.description = entity.description

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(TYPE_TRANSACTION_WEBPAGE)
        req.message = wxMediaMessage
        req.scene = scene

        if (!TextUtils.isEmpty(entity.thumbImg)) {
            ShareImageHandler.fetchImageFormCacheOrNet(entity.thumbImg.orEmpty(), object :
                IImageFetchResult {
                override fun onResponse(bitmap: Bitmap?) {
                    if (bitmap == null) return
                    // The scaled copy is the one compressed and recycled by bmpToByteArray; the
                    // full-size bitmap is recycled right after.
                    val thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
                    wxMediaMessage.thumbData = bmpToByteArray(thumbBmp, true)
                    bitmap.recycle()
                    val sendReqResult = mApi?.sendReq(req)
                    LogUtil.i("请求是否发送成功：$sendReqResult")
                }

                override fun onError() {
                }
            })
        }

    }

    /**
     * Compares WeChat's reported API level against a fixed threshold; shareFileContent uses it to
     * choose between a content URI and a raw path.
     */
    private fun checkVersionValid(): Boolean {
        return mApi!!.wxAppSupportAPI >= 0x27000D00
    }

    /**
     * True from Android 7.0 (API 24) upward.
     */
    private fun checkAndroidNotBelowN(): Boolean {
        val sdkVersion = Build.VERSION.SDK_INT
        return sdkVersion >= Build.VERSION_CODES.N
    }

    /**
     * Builds a content URI through the FileProvider authority, which must match a provider the app
     * declares, then grants WeChat read access to it. Returns null if the file is null or does not
     * exist.
     */
    private fun getFileUri(context: Context, file: File?): String? {
        var fileUri: Uri? = null
        if (file != null && file.exists()) {
            fileUri = FileProvider.getUriForFile(
                context,
                "com.tencent.qshareanchor.fileProvider",
                file
            )
            context.grantUriPermission(
                TENCENT_WX_PACKAGENAME,
                fileUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        return fileUri?.toString()
    }

    private fun shareFileContent(scene: Int, entity: ShareContentEntity) {

        if (!isEnvOkOrNot()) return

        val wxFileObject = WXFileObject()

        // When both checks pass, WeChat receives a content URI string. If the file is missing on
        // that branch, filePath becomes null. Otherwise it receives the plain path as given.
        var path: String? = if (checkVersionValid() && checkAndroidNotBelowN()) {
                getFileUri(mCtx!!, File(entity.path))
            } else {
                entity.path
            }

        wxFileObject.filePath = path

        val wxMediaMessage = WXMediaMessage(wxFileObject)
        wxMediaMessage.title = entity.title

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(TYPE_TRANSACTION_FILE)
        req.message = wxMediaMessage
        req.scene = scene

        val sendReqResult = mApi?.sendReq(req)
        LogUtil.e("请求是否发送成功：$sendReqResult")
    }

    /**
     * Copies the file one byte per read() call until read returns -1. A 3-byte file takes four
     * calls. Any exception, such as a missing file, yields null.
     */
    private fun getFileByteArray(filePath: String): ByteArray? {
        try {
            FileInputStream(filePath).use { inputStream ->
                val outStream = ByteArrayOutputStream()
                var index = 0
                while (inputStream.read().also { index = it } != -1) {
                    outStream.write(index)
                }
                val data = outStream.toByteArray()
                outStream.close()
                return data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Encodes as PNG, so the quality value has no effect on size. With needRecycle true, the
     * caller's bitmap must not be used afterwards.
     */
    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 判断微信是否安装
     */
    fun isWXAppInstalled(): Boolean {
        // Trusts the SDK's own check first, and scans installed packages case-insensitively only
        // when that says no. If mApi is null the !! throws, the catch logs it, and the result is
        // false.
        return try {
            var result = false
            if (mApi?.isWXAppInstalled!!) {
                result = true
            } else {
                val pm = mCtx?.getPackageManager()
                if (pm != null) {
                    val pinfo = pm.getInstalledPackages(0)
                    if (pinfo != null) {
                        for (i in pinfo.indices) {
                            val packageName = pinfo[i].packageName
                            if (packageName.equals(
                                    TENCENT_WX_PACKAGENAME,
                                    ignoreCase = true
                                )
                            ) {
                                result = true
                            }
                        }
                    }
                }
            }
            result
        } catch (e: Exception) {
            LogUtil.e(e)
            false
        }
    }

    /**
     * 判断微信是否支持调起
     */
    private fun isWXAppSupportApi(): Boolean {
        // A null mApi gives -1, which is below the threshold and so reports no support.
        val sdk = mApi?.getWXAppSupportAPI() ?: -1
        return sdk >= 0x22000001
    }

    /**
     * The type is followed by the current time in milliseconds, e.g. "text" at 12345 ms gives
     * "text12345", so the ids differ between calls made at least a millisecond apart.
     */
    private fun buildTransaction(type: String): String {
        return type + System.currentTimeMillis()
    }

    /**
     * 获取微信分享场景值
     */
    private fun getScene(type: ShareSceneType): Int {
        // Any scene value not matched below keeps the chat-session default.
        var sceneResult = SendMessageToWX.Req.WXSceneSession
        when(type){
            ShareSceneType.SHARE_TO_WEIXIN_COLLECT ->
                sceneResult = SendMessageToWX.Req.WXSceneFavorite
            ShareSceneType.SHARE_TO_WEIXIN_FRIENDS_ZONE ->
                sceneResult = SendMessageToWX.Req.WXSceneTimeline
            ShareSceneType.SHARE_TO_WEIXIN_FRIEND ->
                sceneResult = SendMessageToWX.Req.WXSceneSession
        }
        return sceneResult
    }

    /**
     * Content types without a branch fall into else and share nothing.
     */
    fun share(scene: ShareSceneType, type: ShareContentType, entity: ShareContentEntity) {
        val weChatScene: Int = getScene(scene)
        when(type){

            ShareContentType.TYPE_CONTENT_TXT -> {
                shareTextContent(weChatScene, entity)
            }

            ShareContentType.TYPE_CONTENT_IMG -> {
                shareImageContent(weChatScene, entity)
            }

            ShareContentType.TYPE_CONTENT_LINK -> {
                shareLinkContent(weChatScene, entity)
            }

            ShareContentType.TYPE_CONTENT_FILE -> {
                shareFileContent(weChatScene, entity)
            }

            else -> {}

        }
    }
}
