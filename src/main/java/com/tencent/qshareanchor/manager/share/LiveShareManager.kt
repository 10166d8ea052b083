/*
 * Shares a live-broadcast plan in one of two ways: as a poster dialog, or as a mini-program card
 * sent to a chat friend through WXManager. liveShare first asks the server for the qid and roomId
 * of a plan and anchor. It writes them into the caller's model, then branches on isSharePosters.
 * The title, path and entity builders all read from that same model, so their paths carry real ids
 * only after liveShare has filled them in. The share type picks the title text and page path, and
 * the backend environment picks the mini-program type.
 */
package com.tencent.qshareanchor.manager.share

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.manager.WXManager
import com.tencent.qshareanchor.network.BaseUrlManager
import com.tencent.qshareanchor.network.IApiErrorCallback
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.network.safeApiCall
import com.tencent.qshareanchor.share.ShareContentBitmapEntity
import com.tencent.qshareanchor.share.ShareContentEntity
import com.tencent.qshareanchor.share.ShareContentType
import com.tencent.qshareanchor.share.ShareSceneType
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.widget.portrait.ImageUtils

object LiveShareManager {

    /**
     * Observers of the returned LiveData see true before the request and false after it, which
     * suits a loading indicator. A null model returns without emitting anything.
     */
    fun liveShare(liveShareModel: LiveShareModel?, fragmentManager: FragmentManager?): LiveData<Boolean> =
        liveData {
            liveShareModel?:return@liveData
            emit(true)
            // Failures surface only as toasts: network errors show a fixed resource string, and
            // server errors show the message the server sent.
            val iApiErrorCallback = object : IApiErrorCallback{
                override fun onNetworkError() {
                    TipsToast.showTips(R.string.network_error)
                }

                override fun onError(code: String, msg: String) {
                    TipsToast.showTips(msg)
                }
            }
            // Failures go to the callback instead of being thrown. When response is null, the
            // apply block below is skipped and nothing is shared.
            val response = safeApiCall(iApiErrorCallback) {
                apiInterface.getAnchorQidRoomId(HttpParams.Builder()
                    .param("planId",liveShareModel.planId)
                    .param("anchorId",liveShareModel.anchorId)
                    .buildBody())
            }
            // This is emitted before the response is inspected, so loading ends whether or not the
            // call succeeded.
            emit(false)
            response?.apply {
                // The ids are stored on the caller's model object, so later builder calls with the
                // same model, such as from the poster dialog, see them.
                liveShareModel.qid = data!!.qid
                liveShareModel.roomId = data!!.roomId
                if (liveShareModel.isSharePosters){//如果是生成海报
                    shareMineLive(liveShareModel,fragmentManager)
                }else{//生成
                    pushAnchorCode(liveShareModel)
                }
            }
        }

    private fun shareMineLive(
        liveShareModel: LiveShareModel,
        fragmentManager: FragmentManager?
    ) {
        // With no manager, or a destroyed one, the dialog is skipped silently. The dialog is
        // tagged with its simple class name.
        if (fragmentManager != null && !fragmentManager.isDestroyed) {
            val posterShareDialog = LivePostersShareDialog(liveShareModel)
            posterShareDialog.show(
                fragmentManager,
                LivePostersShareDialog::class.java.simpleName
            )
        }
    }



    private fun pushAnchorCode(liveShareModel: LiveShareModel?) {
        liveShareModel?.apply {
            // Any zero id among the four shows a data error toast instead of sending a card whose
            // path would carry a zero id.
            if (qid != 0L && roomId != 0L && anchorId != 0L && planId != 0L){
                WXManager.share(
                    ShareSceneType.SHARE_TO_WEIXIN_FRIEND,
                    ShareContentType.TYPE_CONTENT_MINI_PROGRAM,
                    getShareContentEntity(liveShareModel)
                )
            }else{
                TipsToast.showTips(R.string.data_Exception)
            }
        }

    }

    //传空ShareContentEntity
    private fun getShareContentEntity(liveShareModel: LiveShareModel?): ShareContentEntity {
        liveShareModel?:return ShareContentEntity()
        // The cover URL fills two slots. The title and path come from shareType and the
        // mini-program type from the environment, so both need the ids set by liveShare.
        return ShareContentEntity(
            getMiniProgramTitle(liveShareModel),
            liveShareModel.liveCover,
            "desc",
            "",
            liveShareModel.liveCover,
            "pageurl",
            getShareMiniProgramPatch(liveShareModel),
            "gh_0acefe44d1ad",
            getMiniProgramType()

        )
    }

    /**
     * Builds mini-program share content whose image is a snapshot of the given ImageView rather
     * than a cover URL. A null model gives an empty entity.
     */
    fun getShareContentBitmapEntity(liveShareModel: LiveShareModel?,mage:ImageView): ShareContentBitmapEntity {
        liveShareModel?:return ShareContentBitmapEntity()
        return ShareContentBitmapEntity(
            "pageurl",
            getMiniProgramType(),
            "gh_0acefe44d1ad",
            getShareMiniProgramPatch(liveShareModel),
            getMiniProgramTitle(liveShareModel),
            "desc",
            null,
            drawableToBitmap(mage)
        )
    }
    /**
     * Builds content whose image is the poster view rendered at width by height. It carries
     * liveTitle as a plain title and no mini-program path.
     */
    fun getImageCircleEntity(liveShareModel: LiveShareModel?,share_posters: View, width: Int, height: Int): ShareContentBitmapEntity {
        liveShareModel?:return ShareContentBitmapEntity()
        return ShareContentBitmapEntity(
            "pageurl",
            null,
            "",
            "",
            liveShareModel.liveTitle,
            "desc",
            null,
            ImageUtils.getViewBitmap(share_posters,width,height)
        )
    }

    /**
     * Every branch formats 【nickname】 + resource phrase + liveTitle, so only the phrase varies.
     * For example, nickname A and title T with SHARE_CODE_PUSH_LIVE give 【A】, then the
     * share_code_live_title text, then T. The when has no else, so each new ShareLiveType value
     * needs a branch here.
     */
    private fun getMiniProgramTitle(liveShareModel: LiveShareModel?):String {
        liveShareModel?:return ""
        return when(liveShareModel.shareType){
            ShareLiveType.SHARE_MINE_LIVE_IN -> {
                "【${liveShareModel.anchorNickName}】${CodeUtil.getStringFromResource(R.string.share_already_premiere_immediately_share)}${liveShareModel.liveTitle}"
            }
            ShareLiveType.SHARE_MINE_LIVE_SUSPENDED -> {
                "【${liveShareModel.anchorNickName}】${CodeUtil.getStringFromResource(R.string.share_already_premiere_immediately_share)}${liveShareModel.liveTitle}"
            }
            ShareLiveType.SHARE_MINE_LIVE_TRAILER -> {
                "【${liveShareModel.anchorNickName}】${CodeUtil.getStringFromResource(R.string.share_already_invitation_you_share_live)}${liveShareModel.liveTitle}"
            }
            ShareLiveType.SHARE_CODE_PUSH_LIVE -> {
                "【${liveShareModel.anchorNickName}】${CodeUtil.getStringFromResource(R.string.share_code_live_title)}${liveShareModel.liveTitle}"
            }
            ShareLiveType.SHARE_CODE_PUSH_TRAILER -> {
                "【${liveShareModel.anchorNickName}】${CodeUtil.getStringFromResource(R.string.share_code_live_invitation_title)}${liveShareModel.liveTitle}"
            }
            ShareLiveType.SHARE_MINE_LIVE_PLAYBACK -> {
                "【${liveShareModel.anchorNickName}】${CodeUtil.getStringFromResource(R.string.share_live_playback)}${liveShareModel.liveTitle}"
            }
        }
    }

    private fun getShareMiniProgramPatch(liveShareModel: LiveShareModel?):String {
        liveShareModel?:return ""
        // In-progress and suspended lives share one page. For example, roomId 12 and qid 34 give
        // "...live?roomId=12&qid=34". The code-push types also append planId, anchorId and a type
        // flag of 1 or 2.
        return when(liveShareModel.shareType){
            ShareLiveType.SHARE_MINE_LIVE_IN,
            ShareLiveType.SHARE_MINE_LIVE_SUSPENDED -> {
                "supermarket/pages/media/live/live?roomId=${liveShareModel.roomId}&qid=${liveShareModel.qid}"
            }
            ShareLiveType.SHARE_MINE_LIVE_TRAILER -> {
                "supermarket/pages/media/live/preview/preview?roomId=${liveShareModel.roomId}&qid=${liveShareModel.qid}"
            }
            ShareLiveType.SHARE_CODE_PUSH_LIVE -> {//1是直播中
                "supermarket/pages/media/live/app-share/index?roomId=${liveShareModel.roomId}&qid=${liveShareModel.qid}" +
                        "&planId=${liveShareModel.planId}&anchorId=${liveShareModel.anchorId}&type=1"
            }
            ShareLiveType.SHARE_CODE_PUSH_TRAILER -> {//2是直播预告
                "supermarket/pages/media/live/app-share/index?roomId=${liveShareModel.roomId}&qid=${liveShareModel.qid}" +
                        "&planId=${liveShareModel.planId}&anchorId=${liveShareModel.anchorId}&type=2"
            }
            ShareLiveType.SHARE_MINE_LIVE_PLAYBACK -> {
                "supermarket/pages/media/live/video/video?roomId=${liveShareModel.roomId}&qid=${liveShareModel.qid}"
            }
        }
    }

    /**
     * Poster headlines omit the nickname and title. The in-progress, suspended and code-push live
     * types share one string, and both trailer types share another.
     */
    fun getPosterTitle(liveShareModel: LiveShareModel?):String{
        liveShareModel?:return ""
        return when(liveShareModel.shareType){
            ShareLiveType.SHARE_MINE_LIVE_IN -> CodeUtil.getStringFromResource(R.string.share_already_premiere_poster_immediately_share)
            ShareLiveType.SHARE_MINE_LIVE_SUSPENDED -> CodeUtil.getStringFromResource(R.string.share_already_premiere_poster_immediately_share)
            ShareLiveType.SHARE_MINE_LIVE_TRAILER -> CodeUtil.getStringFromResource(R.string.share_already_invitation_poster_you_share_live)
            ShareLiveType.SHARE_CODE_PUSH_LIVE -> CodeUtil.getStringFromResource(R.string.share_already_premiere_poster_immediately_share)
            ShareLiveType.SHARE_CODE_PUSH_TRAILER -> CodeUtil.getStringFromResource(R.string.share_already_invitation_poster_you_share_live)
            ShareLiveType.SHARE_MINE_LIVE_PLAYBACK -> CodeUtil.getStringFromResource(R.string.share_live_poster_playback)
        }
    }

    //通过环境返回微信小程序的版本
    fun getMiniProgramType():Int{
        // Environment status 1 or 2 maps to 2; any other status, including unexpected values, maps
        // to 0.
        return when(BaseUrlManager.getEnvStatus()){
            1,
            2 -> {
                2//体验版
            }
            else -> {
                0//release（正式版）
            }
        }
    }
    /**
     * Drawable 转换成bitmap
     */
    private fun drawableToBitmap(view:ImageView): Bitmap? {
        // Stays null when the capture throws; the exception is logged and null is returned.
        var bitmap: Bitmap? = null
        try {
            // getDrawingCache needs the cache enabled, so it is switched on only for this capture
            // and off right after.
            view.isDrawingCacheEnabled =true
            bitmap = Bitmap.createBitmap(view.getDrawingCache())
            view.isDrawingCacheEnabled =false
        }catch (e:Exception){
            LogUtil.e(e)
        }
        return bitmap
    }
}
