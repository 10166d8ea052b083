/*
 * Wraps the COS SDK for uploads and downloads. init builds one shared CosXmlSimpleService for a
 * fixed region with a session credential provider, and upload and download both use it, so init
 * must have succeeded before either is called. uploadImage and uploadUserHeader instead build a
 * fresh service on every call from the temporary credentials, region, bucket and directory carried
 * by a CosTicketModel. Every transfer method creates its own TransferManager, attaches the
 * optional progress and state listeners and then the required result listener, and returns the
 * task to the caller.
 */
package com.tencent.qshareanchor.manager

import android.app.Application
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.listener.CosXmlProgressListener
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.transfer.COSXMLDownloadTask
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.cos.xml.transfer.TransferStateListener
import com.tencent.qcloud.core.auth.SessionCredentialProvider
import com.tencent.qcloud.core.http.HttpRequest
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.model.CosTicketModel
import com.tencent.qshareanchor.system.MainApplication
import java.io.File
import java.net.URL

/**
 * CosManager 管理者
 *
 */
object CosManager : IManager {

    /**
     * Assigned only by init, so reading it before a successful init throws
     * UninitializedPropertyAccessException in upload or download.
     */
    private lateinit var mCosService : CosXmlSimpleService
    /**
     * Stored for download, which passes it to the SDK as the context.
     */
    private lateinit var mApplication : Application
    private const val region = "COS_REGION"
    //临时密钥的，没有密钥的请忽略
    private const val authServerUrl = ""

    override fun init(application: Application) {
        try {
            mApplication = application;
            val serviceConfig = CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true)
                .builder()

            val url = URL(authServerUrl)
            val qCloudCredentialProvider = SessionCredentialProvider(
                HttpRequest.Builder<String>()
                    .url(url)
                    .method("GET")
                    .build())

            mCosService = CosXmlSimpleService(application, serviceConfig, qCloudCredentialProvider)
        } catch ( e : Exception){
            LogUtil.e(e);
        }
    }

    override fun clear(application: Application) {
    }

    /**
     *
     * @param bucket 上传的桶
     * @param cosPath 上传后的文件名
     * @param strPath 上传的文件路径
     * @param signxml
     * @param resultListener
     * @param progressListener
     * @param state
     */
    fun upload(
        bucket: String,
        cosPath: String,
        strPath: String,
        signxml: String? = null,
        resultListener: CosXmlResultListener,
        progressListener: CosXmlProgressListener? = null,
        state : TransferStateListener? = null
    ): COSXMLUploadTask {
        // Each call gets its own TransferManager over the shared service, with a default
        // TransferConfig.
        val transferConfig =  TransferConfig.Builder().build()
        val transferManager = TransferManager(mCosService, transferConfig)
        val uploadTask = transferManager.upload(bucket, cosPath, strPath, signxml)
        if(null != progressListener)
            uploadTask.setCosXmlProgressListener(progressListener)
        if (state != null) {
            uploadTask.setTransferStateListener(state);
        }
        // The result listener is attached last, after the optional progress and state listeners.
        uploadTask.setCosXmlResultListener(resultListener)
        return uploadTask
    }

    /**
     * 上传临时 获取的image
     */
    fun uploadImage(
        strPath: String,//获取的文件路径
        distPath: String,//指定的目录
        model : CosTicketModel? = null,
        resultListener: CosXmlResultListener,
        progressListener: CosXmlProgressListener? = null,
        state : TransferStateListener? = null
    ): COSXMLUploadTask {
        val transferConfig =  TransferConfig.Builder().build()
        // run on a null model yields null and the elvis then throws NullPointerException, so
        // callers must pass a ticket even though the parameter defaults to null.
        val transferManager = model?.run {
            val newServer = getCosService(model)
            TransferManager(newServer, transferConfig)
        } ?: throw NullPointerException()

        //获取一个图片名字
        val fileName = File(strPath).name
        // The object key is the ticket's tmpDir followed by the local file name, so tmpDir "a/"
        // and strPath "/sdcard/x.jpg" give "a/x.jpg"; distPath has no part in the key.
        val newPath = model.tmpDir + fileName
        val uploadTask = transferManager.upload(model.bucket, newPath, strPath, null)
        if(null != progressListener)
            uploadTask.setCosXmlProgressListener(progressListener)
        if (state != null) {
            uploadTask.setTransferStateListener(state);
        }
        uploadTask.setCosXmlResultListener(resultListener)
        return uploadTask
    }

    fun uploadUserHeader(
        strPath: String,//获取的文件路径
        model : CosTicketModel? = null,
        resultListener: CosXmlResultListener,
        progressListener: CosXmlProgressListener? = null,
        state : TransferStateListener? = null): COSXMLUploadTask {

        //获取一个图片名字
        val fileName = File(strPath).name
        //"qshare/images/" 固定用户头像的保存目录
        val cosPath = "qshare/images/"
        // The key is still built by uploadImage from model.tmpDir and the file name.
        return uploadImage(strPath,cosPath,
            model, resultListener, progressListener, state)
    }

    /**
     * A separate service per ticket means the ticket's secret id, key, session token, start time
     * and expiry are what MyCredentialProvider is given, independent of the shared service built
     * in init.
     */
    private fun getCosService(model : CosTicketModel): CosXmlSimpleService {
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion(model.region)
            .isHttps(true)
            .builder()

        val qCloudCredentialProvider = MyCredentialProvider(
            model.tmpSecretId, model.tmpSecretKey, model.sessionToken, model.expiredTime, model.startTime);

        return CosXmlSimpleService(MainApplication.instance, serviceConfig, qCloudCredentialProvider)

    }

    /**
     *
     * @param bucket 下载的桶
     * @param cosPath cos上存储的路径
     * @param savePath
     * @param saveFileName
     * @param resultListener
     * @param progressListener
     * @param state
     */
    fun download(
        bucket: String,
        cosPath: String,
        savePath: String,
        saveFileName: String,
        resultListener: CosXmlResultListener,
        progressListener: CosXmlProgressListener? = null,
        state : TransferStateListener? = null
    ): COSXMLDownloadTask {
        val transferConfig =  TransferConfig.Builder().build()
        val transferManager = TransferManager(mCosService, transferConfig)
        // Unlike the upload methods, download also needs the Application stored by init, and it
        // writes the object as saveFileName under savePath.
        val downloadTask = transferManager.download(mApplication, bucket, cosPath, savePath, saveFileName)
        if(null != progressListener)
            downloadTask.setCosXmlProgressListener(progressListener)
        if (state != null) {
            downloadTask.setTransferStateListener(state)
        }
        downloadTask.setCosXmlResultListener(resultListener);
        return downloadTask
    }
}
