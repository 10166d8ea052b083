/*
 * Sends WeChat requests through the open SDK: OAuth login and bind, shares of text, images, links,
 * files and mini-program cards, and mini-program launches. init must run first, because it fills
 * the shared context and API handle that every other method reads; until then, sends are skipped
 * or the environment check fails. share maps a scene enum to a WeChat scene value and a content
 * type to one private builder. Each builder checks the environment, fills a WXMediaMessage inside
 * a SendMessageToWX.Req and calls sendReq. When a thumbnail or image comes from a URL, the request
 * is sent only in the fetch callback, after the bitmap has been turned into bytes.
 */
package com.tencent.qshareanchor.manager

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipeline
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.network.BaseUrlManager
import com.tencent.qshareanchor.share.IImageFetchResult
import com.tencent.qshareanchor.share.ShareContentBitmapEntity
import com.tencent.qshareanchor.share.ShareContentEntity
import com.tencent.qshareanchor.share.ShareContentType
import com.tencent.qshareanchor.share.ShareImageHandler
import com.tencent.qshareanchor.share.ShareSceneType
import com.tencent.qshareanchor.utils.TipsToast

import java.io.ByteArrayOutputStream
import java.io.FileInputStream

object WXManager {

    /**
     * Package name matched case-insensitively in the fallback install check.
     */
    private const val TENCENT_WX_PACKAGENAME = "com.tencent.mm"

    /**
     * Both fields are set only by init; a null mApi makes every sendReq call a no-op that yields
     * null.
     */
    private var mCtx: Context? = null
    private var mApi: IWXAPI? = null

    private const val TYPE_TRANSACTION_IMG = "img"
    private const val TYPE_TRANSACTION_WEBPAGE = "webpage"
    private const val TYPE_TRANSACTION_MUSIC = "music"
    private const val TYPE_TRANSACTION_VIDEO = "video"
    private const val TYPE_TRANSACTION_TEXT = "text"
    private const val TYPE_TRANSACTION_FILE = "file"
    private const val TYPE_TRANSACTION_MINI = "miniProgram"
    /**
     * Edge length in pixels of the square thumbnail built for link shares.
     */
    private const val THUMB_SIZE = 150

    private const val TRANSACTION_FRIEND_PREFIX = "wx_friend_"
    private const val TRANSACTION_FRIEND_ZONE_PREFIX = "wx_friend_zone_"

    /**
     * Starts WeChat OAuth with the given scope and state; the state lets the callback tell a login
     * from a bind, since authBind sends the same request with a different default state.
     */
    fun authLogin(loginScope: String = "snsapi_userinfo", loginState: String = "sam_wx_login") {
        if (!isEnvOkOrNot()) {
            return
        }
        val req = SendAuth.Req()
        req.scope = loginScope
        req.state = loginState
        try {
            val isSuccess = mApi?.sendReq(req)
            // A null result means mApi was never created, and that case shows no toast; only an
            // explicit false from the SDK, or a thrown exception, tells the user that WeChat could
            // not be opened.
            if (isSuccess != null && !isSuccess) {
                TipsToast.showTips(R.string.login_open_wx_failure)
            }
            LogUtil.i("请求是否发送成功：$isSuccess")
        } catch (e: Exception) {
            LogUtil.i("请求异常")
            TipsToast.showTips(R.string.login_open_wx_failure)
        }
    }

    fun authBind(loginScope: String = "snsapi_userinfo", loginState: String = "sam_wx_bind") {
        if (!isEnvOkOrNot()) {
            return
        }
        val req = SendAuth.Req()
        req.scope = loginScope
        req.state = loginState
        try {
            val isSuccess = mApi?.sendReq(req)
            if (isSuccess != null && !isSuccess) {
                TipsToast.showTips(R.string.login_open_wx_failure)
            }
            LogUtil.i("请求是否发送成功：$isSuccess")
        } catch (e: Exception) {
            LogUtil.i("请求异常")
            TipsToast.showTips(R.string.login_open_wx_failure)
        }
    }

    /**
     * 初始化微信SDK
     */
    fun init(ctx: Context, appId: String, secrect: String = ""): Boolean? {
        // The context is kept for the package-manager fallback in isWXAppInstalled.
        mCtx = ctx
        mApi = WXAPIFactory.createWXAPI(ctx, appId, false)
        // Returns null only if the API handle came back null; otherwise it returns the SDK's
        // registration result.
        return mApi?.registerApp(appId)
    }

    /**
     * 环境检查, true为环境正常
     */
    private fun isEnvOkOrNot(): Boolean {
        if (!isWXAppInstalled()) {
            LogUtil.e("微信未安装！")
            TipsToast.showTips(R.string.login_wx_not)
            return false
        }
        if (!isWXAppSupportApi()) {
            LogUtil.e("微信版本过低暂不支持！")
            TipsToast.showTips(R.string.login_wx_not_version_low)
            return false
        }
        return true
    }

    private fun shareImageContent(scene: Int, entity: ShareContentEntity) {
        if (!isEnvOkOrNot()) {
            return
        }
        if (!isWXAppSupportApi()) {
            LogUtil.e("微信版本过低暂不支持！")
            return
        }
        // A bitmap entity carries its image in memory, while any other entity is shared from
        // imageUrl.
        if (entity is ShareContentBitmapEntity) {
            shareImageContentBitmap(scene, entity)
        } else {
            shareImageContentUrl(scene, entity)
        }
    }

    private fun shareImageContentUrl(scene: Int, entity: ShareContentEntity) {
        val message = WXMediaMessage()
        message.description = entity.description
        message.title = entity.title
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(TYPE_TRANSACTION_IMG)
        req.message = message
        req.scene = scene
        // With an empty imageUrl, or a fetch that yields null or errors, no request is sent at
        // all.
        if (!TextUtils.isEmpty(entity.imageUrl)) {
            ShareImageHandler.fetchImageFormCacheOrNet(entity.imageUrl ?: "", object : IImageFetchResult {
                override fun onResponse(bitmap: Bitmap?) {
                    if (bitmap == null) {
                        return
                    }
                    LogUtil.e("${bitmap.byteCount / 1024}  k")
                    val imgObj = WXImageObject()
                    // bmpToByteArray encodes the full-size bitmap as PNG into imageData, with no
                    // scaling, unlike the link thumbnail.
                    imgObj.imageData = bmpToByteArray(bitmap, true)
                    message.mediaObject = imgObj
                    bitmap.recycle()
                    // The request built earlier is sent from the callback, so the send may come
                    // after this method has returned.
                    val isSuccess = mApi?.sendReq(req)
                    LogUtil.i("请求是否发送成功：$isSuccess")
                }

                override fun onError() {
                }

            })

        }
    }

    /**
     * 图片分享
     */
    private fun shareImageContentBitmap(scene: Int, entity: ShareContentBitmapEntity) {
        val message = WXMediaMessage()
        val imgObj = WXImageObject()
        message.mediaObject = imgObj
        if (entity.thumbBitmap != null) {
            // The bitmap is compressed with a limit argument of 1024; with no bitmap, an empty
            // byte array is sent as the image data.
            imgObj.imageData = ShareImageHandler.compressBitmap(entity.thumbBitmap!!, 1024L)
        } else {
            imgObj.imageData = ByteArray(0)
        }
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(TYPE_TRANSACTION_IMG)
        req.message = message
        req.scene = scene
        val isSuccess = mApi?.sendReq(req)
        LogUtil.i("请求是否发送成功：$isSuccess")
    }

    /**
     * 文本分享
     */
    private fun shareTextContent(scene: Int, entity: ShareContentEntity) {
        if (!isEnvOkOrNot()) {
            return
        }
        val textObj = WXTextObject()
        textObj.text = entity.txt
        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        // The text also goes into description, so the message has both a body and a summary.
        msg.description = entity.txt
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(TYPE_TRANSACTION_TEXT)
        req.message = msg
        req.scene = scene
        val isSuccess = mApi?.sendReq(req)
        LogUtil.e("请求是否发送成功：$isSuccess")
    }

    /**
     * 链接分享
     */
    private fun shareLinkContent(scene: Int, entity: ShareContentEntity) {
        if (!isEnvOkOrNot()) {
            return
        }
        val webPage = WXWebpageObject()
        webPage.webpageUrl = entity.webPageUrl
        val msg = WXMediaMessage(webPage)
        msg.title = entity.title
        msg.description = entity.description

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(TYPE_TRANSACTION_WEBPAGE)
        req.message = msg
        req.scene = scene
        // The request is sent only from a non-null fetch result; an empty thumbImg or a failed
        // fetch means nothing is sent.
        if (!TextUtils.isEmpty(entity.thumbImg)) {
            ShareImageHandler.fetchImageFormCacheOrNet(entity.thumbImg ?: "", object : IImageFetchResult {
                override fun onResponse(bitmap: Bitmap?) {
                    if (bitmap == null) {
                        return
                    }
                    // The bitmap is scaled to 150x150 whatever its aspect ratio; bmpToByteArray
                    // then recycles the scaled copy, and the original is recycled on the next
                    // line.
                    val bitmapShare = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)
                    msg.thumbData = bmpToByteArray(bitmapShare, true)
                    bitmap.recycle()
                    val isSuccess = mApi?.sendReq(req)
                    LogUtil.i("请求是否发送成功：$isSuccess")
                }

                override fun onError() {
                }

            })
        }
    }

    /**
     * 本地文件分享
     */
    private fun shareFileContent(scene: Int, entity: ShareContentEntity) {
        if (!isEnvOkOrNot()) {
            return
        }
        val fileObj = WXFileObject()
        // path must be non-null or this throws; an unreadable file leaves fileData null while
        // filePath is still set.
        val fileData = getFileByteArray(entity.path!!)
        fileObj.fileData = fileData
        fileObj.filePath = entity.path
        val msg = WXMediaMessage(fileObj)
        msg.title = entity.title
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(TYPE_TRANSACTION_FILE)
        req.message = msg
        req.scene = scene
        val isSuccess = mApi?.sendReq(req)
        LogUtil.e("请求是否发送成功：$isSuccess")
    }

    /**
     * 微信小程序分享
     */
    private fun sharedMiniProgram(scene: Int, entity: ShareContentEntity) {
        if (!isEnvOkOrNot()) {
            return
        }
        if (entity is ShareContentBitmapEntity) {
            sharedMiniProgramImgBitmap(entity)
        } else {
            sharedMiniProgramImgUrl(entity)
        }

    }

    /**
     * 网络链接
     */
    private fun sharedMiniProgramImgUrl(entity: ShareContentEntity) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = entity.webPageUrl
        miniProgramObj.miniprogramType = getMiniProgramType()//正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = entity.userName    //小程序原始id
        miniProgramObj.path = entity.path            //小程序页面路径
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = entity.title                    //小程序消息title
        msg.description = entity.description        //小程序消息desc

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(TYPE_TRANSACTION_MINI)
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession  //目前支持会话
        if (!TextUtils.isEmpty(entity.thumbImg)) {
            //先清除该缩略图在图片管线中的缓存，再重新获取
            val imagePipeline: ImagePipeline = Fresco.getImagePipeline()
            val uri = Uri.parse(entity.thumbImg)
            // Each cache layer is evicted for this URI, so the fetch below cannot be served a
            // stale copy under the same URL.
            imagePipeline.evictFromMemoryCache(uri)
            imagePipeline.evictFromDiskCache(uri)
            imagePipeline.evictFromCache(uri)

            ShareImageHandler.fetchImageFormCacheOrNet(entity.thumbImg ?: "", object : IImageFetchResult {
                override fun onResponse(bitmap: Bitmap?) {
                    if (bitmap == null) {
                        LogUtil.i("分享图片下载成功bitmap为null")
                        // A null bitmap still sends the card, with an empty thumbnail.
                        msg.thumbData = ByteArray(0)
                    } else {
                        LogUtil.i("分享图片下载成功bitmap不为null")
                        msg.thumbData = ShareImageHandler.compressBitmap(bitmap, 128L)
                    }
                    val isSuccess = mApi?.sendReq(req)
                    LogUtil.i("请求是否发送成功：$isSuccess")
                }

                override fun onError() {
                    LogUtil.i("分享图片下载失败")
                    msg.thumbData = ByteArray(0)
                    // A failed download still sends the card with an empty thumbnail, so the share
                    // goes ahead without an image.
                    mApi?.sendReq(req)
                }
            })
        }
    }


    /**
     * bitmap
     */
    private fun sharedMiniProgramImgBitmap(entity: ShareContentBitmapEntity) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = entity.webPageUrl
        entity.miniProgramType
        miniProgramObj.miniprogramType = getMiniProgramType()//正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = entity.userName    //小程序原始id
        miniProgramObj.path = entity.path            //小程序页面路径
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = entity.title                    //小程序消息title
        msg.description = entity.description        //小程序消息desc

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction(TYPE_TRANSACTION_MINI)
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession  //目前支持会话

        // compressBitmap gets a limit argument of 128 here, and a missing thumbnail becomes an
        // empty byte array.
        msg.thumbData = entity.thumbBitmap?.run {
            return@run ShareImageHandler.compressBitmap(this, 128L)
        } ?: ByteArray(0)

        mApi?.sendReq(req)
    }

    /**
     * 微信小程序环境
     */
    fun getMiniProgramType() = when (BaseUrlManager.getEnvStatus()) {
        1, 2 -> {//分享小程序的体验版
            2
        }
        else -> {
            0    //分享小程序的正式版
        }
    }

    /**
     * 微信小程序跳转
     */
    fun gotoMiniProgram(jumpUsername: String, path: String, miniprogramType: Int): Boolean? {
        // The environment is not checked here, so the result is null when init has not run and the
        // SDK's boolean otherwise.
        val req = WXLaunchMiniProgram.Req()
        req.userName = jumpUsername // 填小程序原始 id
        req.path = path            ////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        req.miniprogramType = miniprogramType // 可选打开 开发版，体验版和正式版
        LogUtil.d("jumpUsername:" + jumpUsername)
        LogUtil.d("path:" + path)

        return mApi?.sendReq(req)
    }

    /**
     * 读取文件内容为 byte[]
     */
    private fun getFileByteArray(path: String): ByteArray? {
        try {
            // Reads one byte at a time until read returns -1; use closes the stream even when
            // reading throws.
            FileInputStream(path).use { fis ->
                val bos = ByteArrayOutputStream()
                var b = fis.read()
                while (b != -1) {
                    bos.write(b)
                    b = fis.read()
                }
                val bytes = bos.toByteArray()
                bos.close()
                return bytes
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when opening or reading the file threw.
        return null
    }

    /**
     * Bitmap to byte[]
     *
     * @param recycle 是否回收bitmap
     */
    fun bmpToByteArray(bmp: Bitmap, recycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (recycle) {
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
     * 判断微信客户端是否安装
     */
    fun isWXAppInstalled(): Boolean {
        try {
            // mApi!! throws if init has not run; the catch below turns that into false.
            return if (mApi!!.isWXAppInstalled) {
                true
            } else {
                // If the SDK reports WeChat missing, the installed package list is scanned for the
                // WeChat package name as a second check.
                val listPkg = mCtx?.packageManager?.getInstalledPackages(0)
                if (listPkg == null) {
                    false
                } else {
                    val size = listPkg.size
                    var install = false
                    for (i in 0 until size) {
                        if (listPkg[i].packageName.equals(TENCENT_WX_PACKAGENAME, ignoreCase = true)) {
                            install = true
                            break
                        }
                    }
                    install
                }
            }
        } catch (e: Exception) {
            LogUtil.e(e)
            return false
        }

    }

    /**
     * 版本是否支持
     */
    fun isWXAppSupportApi(): Boolean {
        // A null API gives -1 and so false; otherwise the installed app's supported API level must
        // reach the fixed hex minimum.
        return (mApi?.getWXAppSupportAPI() ?: -1) >= 0x22000001
    }

    private fun buildTransaction(shareType: String): String {
        // The type tag plus the current time in milliseconds, for example "text" followed by the
        // millisecond count; two requests of the same type in the same millisecond get the same
        // id.
        return shareType + System.currentTimeMillis()
    }

    /**
     * 获取分享场景对应的微信场景值
     */
    private fun getScene(type: ShareSceneType): Int = when (type) {
        ShareSceneType.SHARE_TO_WEIXIN_FRIEND -> SendMessageToWX.Req.WXSceneSession
        ShareSceneType.SHARE_TO_WEIXIN_FRIENDS_ZONE -> SendMessageToWX.Req.WXSceneTimeline
        ShareSceneType.SHARE_TO_WEIXIN_COLLECT -> SendMessageToWX.Req.WXSceneFavorite
        else -> SendMessageToWX.Req.WXSceneSession
    }

    fun share(scene: ShareSceneType, type: ShareContentType, entity: ShareContentEntity) {
        // Shadows the enum parameter with the SDK's integer scene value, so the builders below
        // receive an Int.
        val scene = getScene(scene)
        when (type) {
            ShareContentType.TYPE_CONTENT_IMG -> shareImageContent(scene, entity)
            ShareContentType.TYPE_CONTENT_TXT -> shareTextContent(scene, entity)
            ShareContentType.TYPE_CONTENT_LINK -> shareLinkContent(scene, entity)
            ShareContentType.TYPE_CONTENT_FILE -> shareFileContent(scene, entity)
            ShareContentType.TYPE_CONTENT_MINI_PROGRAM -> sharedMiniProgram(scene, entity)
        }
    }
}
