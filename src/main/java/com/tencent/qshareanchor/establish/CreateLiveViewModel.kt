/*
 * Backs a screen for creating or editing a live plan: it holds the form state in LiveData fields,
 * starts the network work on viewModelScope and reports failures as toasts, page states or
 * callbacks. The create, edit, load, picture-check and push-account calls go through safeLaunch to
 * top-level functions that take this view model or the coroutine scope. The first lambda is the
 * error handler and the second is the work. Cover images live in coverInfo, one entry per slot.
 * getCoverForOne and getCoverForOther start an upload-and-check job for each new path and record
 * its result, and createLive refuses to submit until every slot that is present has passed. The
 * remaining members are small helpers for MMKV flags, Uri paths, cache files, Base64 and prize
 * text.
 */
package com.tencent.qshareanchor.establish

import android.app.Application
import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.network.ApiException
import com.tencent.qshareanchor.base.network.NoNetWorkException
import com.tencent.qshareanchor.base.storage.MmkvStorage
import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.base.viewmodel.BaseViewModel
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import com.tencent.qshareanchor.establish.model.LivePlanEntity
import com.tencent.qshareanchor.establish.model.LivePushAccountData
import com.tencent.qshareanchor.login.LoginChooseLoginTypeActivity
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.manager.cosUpload
import com.tencent.qshareanchor.model.CosTicketModel
import com.tencent.qshareanchor.model.LiveEntity
import com.tencent.qshareanchor.model.UserInfo
import com.tencent.qshareanchor.network.apiInterface
import com.tencent.qshareanchor.pkrank.edit.PKRankActEntity
import com.tencent.qshareanchor.pkrank.repository.PrizeEntity
import com.tencent.qshareanchor.system.MainApplication
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.ext.dismissLoading
import com.tencent.qshareanchor.utils.ext.pageState
import com.tencent.qshareanchor.utils.ext.safeLaunch
import com.tencent.qshareanchor.utils.ext.showError
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList
import com.tencent.qshareanchor.establish.uploadAndCheck as uploadAndCheckBlock
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CreateLiveViewModel : BaseViewModel() {

    val nameLiveData = MutableLiveData<String>()
    val pkActInfoLiveData = MutableLiveData<PKRankActEntity>()
    val pkNameLiveData = MutableLiveData<String>()
    val descLiveData = MutableLiveData<String>()
    val startTimeLiveData = MutableLiveData<Pair<String, Date>>()
    val editLiveData = MutableLiveData(false)
    val goodsLiveData = MutableLiveData<List<LiveGoodsEntity>>()
    val cover11LiveData = MutableLiveData<String>()
    val cover34LiveData = MutableLiveData<String>()
    val groupactLiveData = MutableLiveData(false)
    val showAccountData = ObservableAdapterList<LivePushAccountData>()
    /**
     * Runs while the object is being built, so editLiveData above must already be set up. It still
     * holds false here, which means the saved assistant phone is read from MMKV.
     */
    val subAnchorIdLiveData = MutableLiveData(queryDefaultAssistantPhone())
    val selectAdvance = MutableLiveData<Boolean>()

    /**
     * These two strings are the only keys written into coverInfo, one for each cover slot.
     */
    internal val KEY_1_1 = "TYPE_1_1"
    internal val TYPE_3_4 = "TYPE_3_4"
    /**
     * job is the upload-and-check coroutine and path is the local file it was started for. isPass
     * becomes true only when the check reports success. cover receives the first value of the
     * result pair whether or not the check passed.
     */
    class CoverInfo(var type: String = "KEY_1_1", var job: Job?, var isPass: Boolean, var cover: String, var path: String = "")

    /**
     * Holds at most one entry per slot key, and that entry is replaced whenever a different path
     * is picked or the previous attempt ended without passing.
     */
    internal val coverInfo = mutableMapOf<String, CoverInfo>()

    var planId: Long = 0

    fun queryDefaultAssistantPhone(): String {
        return if (editLiveData.value == true) {
            ""
        } else {
            // In create mode this returns the phone saved under live_assistant_phone, or "" when
            // none was saved. In edit mode it returns "".
            MmkvStorage.mmkv.getString("live_assistant_phone", "")!!
        }
    }

    fun createLive(anchorId: String, saasId: String, closeComment: Int, closeReplay: Int = 0, cover: String, cover_v_rate_t: String, description: String, goodsIds: List<LiveGoodsEntity>, inviteListQid: List<Long>, exceptUserQids: List<Long>, qidGroups: List<Int> = emptyList(), excludeQidGroups: List<Int> = emptyList(), isAllQid: Boolean?, plan_begin_time: String, album_title: String, pkId: String? = null, assistantId: String? = null, live_train: Boolean = false, closeShare: Int = 0, screen: Int = 1, onSuccess: ((LivePlanEntity) -> Unit)? = null, onFailure: ((String) -> Unit)? = null) {
        val info1 = coverInfo[KEY_1_1]
        val info2 = coverInfo[TYPE_3_4]
        // A missing slot counts as acceptable, but a slot that is present must have passed. A job
        // that is still running has isPass false, so for example a passed first slot plus a second
        // slot still uploading leads to the warning toast.
        if ((info1 == null || info1.isPass) && (info2 == null || info2.isPass)) {
            showLoading()
            viewModelScope.safeLaunch({
                dismissLoading()
                // Network-absent and timeout errors get the shared network tip. Any other error
                // passes its own message, or the fixed fallback text when the message is null.
                if (it is NoNetWorkException || it is SocketTimeoutException) {
                    onFailure?.invoke(
                        CodeUtil.getStringFromResource(R.string.common_net_error_tip)
                    )
                } else {
                    onFailure?.invoke(it.message ?: "创建计划失败")
                }
            }, { createLive(this@CreateLiveViewModel, live_train, screen, assistantId, closeShare, anchorId, closeComment, closeReplay, isAllQid, exceptUserQids, qidGroups, excludeQidGroups, description, goodsIds, inviteListQid, saasId, plan_begin_time, album_title, onSuccess) })
        } else {
            TipsToast.showWarningTips(R.string.tip_live_picture_check)
        }
    }

    /**
     * Requests an upload ticket for the fixed material bucket settings. A server failure is
     * rethrown as ApiException carrying the server code and message, so the caller's safeLaunch
     * handler receives it.
     */
    internal suspend fun uploadAuth(): CosTicketModel {
        val params = HttpParams.Builder()
            .param("bizName", "material")
            .param("buckType", 0)
            .param("materialType", 1)
            .param("subAccount", "70000001")
            .param("dirType", 1)
            .buildBody()
        val cosTicket = apiInterface.getCosTicket(params)
        if (cosTicket.success) {
            return cosTicket.data!!
        } else {
            throw ApiException(cosTicket.code, cosTicket.msg)
        }
    }

    internal suspend fun uploadImage(model: CosTicketModel, filePath: String): String {
        // Uploads under the qshare/images/ prefix with the ticket from uploadAuth and returns the
        // string that cosUpload returns.
        return cosUpload(model, "qshare/images/", filePath)
    }

    /**
     * Fetches only the first page of up to 20 entries with status 1 for the logged-in saasId. On
     * failure it throws instead of returning an empty list.
     */
    suspend fun getQshareListByAnchor(anchorId: String?): List<UserInfo> {
        val params = HttpParams.Builder()
            .param("pageNum", "1")
            .param("pageSize", "20")
            .param("saasId", LoginManager.getLoginData().saasId)
            .param("anchorId", anchorId)
            .param("status", 1)
            .buildBody()
        val sCustomerResults = apiInterface.getQshareListByAnchor(params)
        if (sCustomerResults.success) {
            return sCustomerResults.data!!.list
        }
        throw ApiException(sCustomerResults.code, sCustomerResults.msg)
    }

    fun updateName(name: String) {
        nameLiveData.value = name
    }

    fun updateDesc(desc: String) {
        descLiveData.value = desc
    }

    fun updateStartTime(startTime: String, time: Date) {
        startTimeLiveData.value = startTime to time
    }

    fun updatePkName(name: String) {
        pkNameLiveData.value = name
    }

    fun updatePKActInfo(pkActInfo: PKRankActEntity) {
        pkActInfoLiveData.value = pkActInfo
    }

    fun updateGroupAct(name: String) {
        // The name argument is ignored, and every call only sets the flag to true.
        groupactLiveData.value = true
    }

    private fun handleAuthFail(code: String?) {
        // TextUtils.equals returns false for null, so only the exact AUTH_FAIL code opens the
        // login screen, started from the application context.
        if (TextUtils.equals(code, "AUTH_FAIL")) {
            LoginChooseLoginTypeActivity.startActivity(MainApplication.instance)
        }
    }

    fun getFilePath(uri: Uri?): String? {
        val context = MainApplication.instance
        if (uri == null) return null
        var data: String? = null
        val schema = uri.scheme
        // A Uri with no scheme or a file scheme gives its raw path. A content Uri is resolved
        // through the MediaStore DATA column, and any other scheme gives null.
        if (schema == null) data = uri.path else if (ContentResolver.SCHEME_FILE == schema) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == schema) {
            val cursor =
                context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            if (null != cursor) {
                // A missing first row or a missing DATA column leaves data null. The cursor is
                // closed either way.
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    fun isFirstGuide(): Boolean {
        // Returns true until firstGuide has stored false under the same key.
        return MmkvStorage.mmkv.getBoolean("CREATE_LIVE_GUIDE_FRIST", true)
    }

    fun firstGuide() {
        MmkvStorage.mmkv.putBoolean("CREATE_LIVE_GUIDE_FRIST", false)
    }

    fun loadData(planId: String, onSuccess: ((LiveEntity) -> Unit)? = null) {
        // A failed plan load is shown as an error page state.
        viewModelScope.safeLaunch({
            showError(it.pageState())
        }, { loadLiveData(planId, onSuccess) })

        // The goods query is launched separately, so it runs alongside the plan load and does not
        // wait for it.
        queryPlanGoods(planId)
    }

    internal fun loadDataSubAnchorPhone(phone: String?) {
        subAnchorIdLiveData.value = phone ?: ""
    }

    internal fun loadDataPkName(pkId: String, pkName: String) {
        viewModelScope.safeLaunch {
            loadPkNameDetail(pkId, pkName)
        }
    }

    private fun queryPlanGoods(planId: String) {
        viewModelScope.safeLaunch {
            queryPlanGoodsData(planId)
        }
    }

    fun editLive(planId: Long, closeComment: Int, closeReplay: Int, closeShare: Int, assistantId: String?, liveGoodsList: List<LiveGoodsEntity>, live_train: Boolean = false, onSuccess: ((LivePlanEntity) -> Unit)? = null) {
        viewModelScope.safeLaunch({
            // Errors become a warning toast built from the page-state message, with a fallback
            // text. The loading indicator is dismissed afterwards.
            TipsToast.showWarningTips(it.pageState().message ?: "未知错误")
            dismissLoading()
        }, { editLive(this@CreateLiveViewModel, live_train, closeShare, closeComment, closeReplay, planId, liveGoodsList, assistantId, onSuccess) })
    }

    private fun getImageCacheDir(application: Application, child: String): File? {
        val directory: File?
        directory = File(application.externalCacheDir ?: return null, child)
        // mkdirs returns false when the directory already exists, which is why existence is
        // checked next. The result is null when there is no external cache or the path is not a
        // directory.
        if (directory.mkdirs() || directory.exists() && directory.isDirectory) {
            return directory
        }
        return null
    }

    internal fun getImageCacheFile(application: Application, suffix: String = ""): File {
        // The name is the current millis, then a random 0 to 999, then the suffix or ".jpg",
        // joined as text. For example, millis 1234 and random 0.5 give "1234500.jpg".
        val fileName: String = "${getImageCacheDir(application, "compress_disk_cache")?.absolutePath}/" + System.currentTimeMillis() + (Math.random() * 1000).toInt() + if (TextUtils.isEmpty(suffix)) ".jpg" else suffix
        return File(fileName)
    }

    fun livePictureCheck(imageUrl: String, onSuccess: ((String) -> Unit)?) {
        // Any failure in the check dismisses the loading indicator and shows the picture-check
        // warning.
        viewModelScope.safeLaunch({
            dismissLoading()
            TipsToast.showWarningTips(R.string.tip_live_picture_check)
        }, { livePictureCheckAndNotify(imageUrl, onSuccess) })
    }

    fun convertPrizeListToString(list: List<PrizeEntity>?): String {
        // Each prize becomes one formatted sentence. For example, ranks 1–1 use the single-rank
        // format, ranks 2–5 use the range format, and the parts are joined with a full-width comma
        // and end with a full-width full stop.
        if (list.isNullOrEmpty()) return ""
        return buildString {
            list.forEachIndexed { index, entity ->
                if (entity.minRanking == entity.maxRanking) {
                    val formatString = CodeUtil.getStringFromResource(R.string.pk_rank_rule_content_no_end)
                    append(String.format(formatString, entity.minRanking, entity.prizeName))
                } else {
                    val formatString = CodeUtil.getStringFromResource(R.string.pk_rank_rule_content_with_end)
                    append(String.format(formatString, entity.minRanking, entity.maxRanking, entity.prizeName))
                }
                if (index != list.size - 1) {
                    append("，")
                } else {
                    append("。")
                }
            }
        }
    }

    fun getCoverInfo(): Map<String, CoverInfo> = coverInfo

    // Reuses a passed or running check for an unchanged path, else starts a new upload and check
    fun getCoverForOne(imagePath: String): CoverInfo {
        val info = coverInfo[KEY_1_1]
        if (info != null) {
            // The entry is reused only for the same path when it has passed or its job is still
            // active. A same path whose job finished without passing triggers a fresh upload. An
            // earlier job is not cancelled, but it writes to its own CoverInfo, which is no longer
            // in the map.
            if (info.path == imagePath && (info.isPass || info.job?.isActive == true)) {
                return info
            }
            coverInfo[KEY_1_1] = uploadCheck(KEY_1_1, imagePath)
        } else {
            coverInfo[KEY_1_1] = uploadCheck(KEY_1_1, imagePath)
        }
        return coverInfo[KEY_1_1]!!
    }

    fun getCoverForOther(imagePath: String): CoverInfo {
        val info = coverInfo[TYPE_3_4]
        if (info != null) {
            // Follows the same reuse-or-restart rule as getCoverForOne, applied to the other slot
            // key.
            if (info.path == imagePath && (info.isPass || info.job?.isActive == true)) {
                return info
            }
            coverInfo[TYPE_3_4] = uploadCheck(TYPE_3_4, imagePath)
        } else {
            coverInfo[TYPE_3_4] = uploadCheck(TYPE_3_4, imagePath)
        }
        return coverInfo[TYPE_3_4]!!
    }

    fun uploadCheck(type: String, imagePath: String): CoverInfo {
        // The CoverInfo is created before the job starts so that the callback can capture it. If
        // the upload throws, the callback never runs and isPass stays false.
        return CoverInfo(type, null, false, "", imagePath).also { info ->
            info.job = uploadAndCheckTask(imagePath) {
                if (it.second) {
                    info.cover = it.first
                    info.isPass = true
                } else {
                    info.cover = it.first
                    info.isPass = false
                }
            }
        }
    }

    private fun uploadAndCheckTask(imagePath: String, onSuccess: ((Pair<String, Boolean>) -> Unit)?): Job {
        return viewModelScope.safeLaunch {
            // The callback runs back in the viewModelScope context after the IO work has returned.
            onSuccess?.invoke(uploadAndCheck(imagePath))
        }
    }

    suspend fun uploadAndCheck(imagePath: String): Pair<String, Boolean> {
        // Moves the blocking upload-and-check block off the main thread.
        return withContext(Dispatchers.IO) {
            uploadAndCheckBlock(imagePath)
        }
    }

    @Throws(IOException::class)
    fun bitmapToBase64(bitmap: Bitmap): String {
        val bos = ByteArrayOutputStream()
        // Compresses as JPEG at quality 100. Base64.DEFAULT inserts line breaks into the encoded
        // output.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bts = bos.toByteArray()
        val result = Base64.encodeToString(bts, Base64.DEFAULT)
        bos.flush()
        bos.close()
        return result
    }

    fun queryLivePushAccount(page: Long = 0, pageSize: Int = 20, type: Int = 1, showLoading: Boolean): LiveData<Int> = liveData<Int> {
        // The liveData builder runs this block only while the returned LiveData has an active
        // observer.
        queryLivePushAccountPage(this, type, pageSize, page)
    }.also {
        // Inside also, this is still the view model, so the loading indicator is toggled right
        // away at call time, before the query block starts.
        this.showLoading(showLoading)
    }
}
