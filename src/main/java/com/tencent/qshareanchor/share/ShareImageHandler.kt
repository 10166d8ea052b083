/*
 * Groups stateless image helpers for sharing: Fresco fetch and disk prefetch, decoding bitmaps
 * from files or resources, JPEG encoding to byte arrays, scaling, and writing JPEGs to storage.
 * Each method is @JvmStatic on one object, so Java callers use them as static calls. No state is
 * shared apart from the object's lock in makeDirAndCreateFile. Saving runs
 * saveImageExternalStorage, then makeDirAndCreateFile to prepare the target, then saveBitmap, then
 * a media scan. Some helpers recycle the Bitmap they are given, so check each before reusing a
 * bitmap afterwards.
 */
package com.tencent.qshareanchor.share

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.TextUtils

import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.system.BaseApplication

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

@Suppress("unused")
object ShareImageHandler {

    @JvmStatic
    fun fetchImageFormCacheOrNet(url: String, resultCallBack: IImageFetchResult) {
        // An empty URL returns at once, and neither onError nor onResponse is ever called.
        if (TextUtils.isEmpty(url)) {
            LogUtil.e("ImageUrl cant be NullOrEmpty! or resultCallBack cant be Null! Pls check out.")
            return
        }

        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build()
        val dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(imageRequest, BaseApplication.instance)
        // CallerThreadExecutor runs these callbacks on whatever thread delivers the result.
        // onNewResultImpl may receive a null bitmap, which is forwarded unchanged.
        dataSource.subscribe(object : com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            override fun onFailureImpl(dataSource: com.facebook.datasource.DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>) {
                resultCallBack.onError()
            }

            override fun onNewResultImpl(bitmap: Bitmap?) {
                resultCallBack.onResponse(bitmap)
            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance())
    }

    @JvmStatic
    fun prefetchImageFormNet(url: String) {
        if (TextUtils.isEmpty(url)) {
            LogUtil.e("ImageUrl cant be NullOrEmpty! Pls check out.")
            return
        }

        val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build()
        // This only fills Fresco's disk cache. Both callbacks are empty, so success and failure
        // are both silent.
        val dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, BaseApplication.instance)
        dataSource.subscribe(object : com.facebook.datasource.BaseDataSubscriber<Void>() {
            override fun onFailureImpl(dataSource: com.facebook.datasource.DataSource<Void>) {
            }

            override fun onNewResultImpl(dataSource: com.facebook.datasource.DataSource<Void>) {
            }
        }, com.facebook.common.executors.CallerThreadExecutor.getInstance())
    }

    @JvmStatic
    fun fileToBitmap(mPath: String, inPreferredConfig: Bitmap.Config?): Bitmap? {
        var result: Bitmap? = null
        // A missing file gives null without decoding. Out-of-memory and illegal-argument errors
        // are logged and also give null.
        if (!File(mPath).exists()) {
            return result
        }
        try {
            val options = BitmapFactory.Options()
            // A sample size of 1 decodes at full resolution, so large files cost their whole pixel
            // count in memory.
            options.inSampleSize = 1
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPreferredConfig = inPreferredConfig
            options.inPurgeable = true
            options.inInputShareable = true
            result = BitmapFactory.decodeFile(mPath, options)
        } catch (e: OutOfMemoryError) {
            LogUtil.e(e)
        } catch (e: IllegalArgumentException) {
            LogUtil.e(e)
        }
        return result
    }

    @JvmStatic
    fun fromFileToBitmap(path: String?): Bitmap? {
        //如果图片不存在，返回null
        try {
            // A null path or a missing file gives null. Only Exception subclasses are caught here,
            // so an OutOfMemoryError still propagates.
            if (path != null && File(path).exists()) {
                return BitmapFactory.decodeFile(path)
            }
        } catch (e: Exception) {
            LogUtil.e(e)
        }
        return null
    }

    /**
     * 从图片资源获得bitmap
     */
    @JvmStatic
    @JvmOverloads
    fun fromResToBitmap(res: Resources?, resId: Int, inPreferredConfig: Bitmap.Config? = Bitmap.Config.ARGB_8888): Bitmap? {
        var result: Bitmap? = null
        try {
            val options = BitmapFactory.Options()
            options.inSampleSize = 1
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPreferredConfig = inPreferredConfig
            options.inPurgeable = true
            options.inInputShareable = true
            result = BitmapFactory.decodeResource(res, resId, options)
        } catch (e: OutOfMemoryError) {
            LogUtil.e(e)
        } catch (e: IllegalArgumentException) {
            LogUtil.e(e)
        }
        return result
    }

    /**
     * 获取到bitmap占用的内存空间大小
     *
     * @param bm Bitmap对象
     * @return bitmap占用内存空间大小，单位为kb
     */
    @JvmStatic
    fun getBitmapSize(bm: Bitmap): Int {
        // Integer division truncates to whole kilobytes. For example, a 100x100 ARGB_8888 bitmap
        // uses 40,000 bytes and reports 39.
        return (bm.allocationByteCount / 1024)
    }

    /**
     * bitmap转化为二进制byte数组
     *
     * @param bitmap  要转化的bitmap对象
     * @param recycle 是否回收bitmap对象，true回收，false不回收
     */
    @JvmStatic
    fun bmpToByteArray(bitmap: Bitmap?, recycle: Boolean, quality: Int): ByteArray? {
        var result: ByteArray? = null
        try {
            // A null bitmap yields null. Otherwise the result is JPEG bytes at the caller's
            // quality.
            if (bitmap != null) {
                val output = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
                result = output.toByteArray()
                output.close()
            }
        } catch (e: Exception) {
            LogUtil.e(e)
        } finally {
            // Recycling happens in finally, so with recycle=true the bitmap is unusable afterwards
            // even if compression threw.
            if (recycle && bitmap != null) {
                bitmap.recycle()
            }
        }
        return result
    }

    @JvmStatic
    fun compressBitmap(bitmap: Bitmap, maxSize: Long): ByteArray {
        var result = ByteArray(0)
        try {
            val output = ByteArrayOutputStream()
            var quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            // Sizes are compared in truncated kilobytes. The first pass re-encodes at 100, then
            // quality steps 98, 96 and so on down to 0. For example, with maxSize 50, a 120 KB
            // image keeps shrinking until it is under 50 KB or quality 0 has been tried, so the
            // result can still exceed maxSize. With maxSize 0 the loop always runs down to quality
            // 0.
            while (output.toByteArray().size / 1024 >= maxSize && quality >= 0) {
                output.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)//按quality压缩，把压缩后的数据存放到output中
                quality -= 2
            }
            // The input bitmap is recycled here, so the caller must not draw or reuse it
            // afterwards.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
            result = output.toByteArray()
            output.close()
        } catch (e: Exception) {
            // Any exception is logged and the empty array from above is returned.
            LogUtil.e(e)
        }
        return result
    }

    @JvmStatic
    fun resizeBitmapSmooth(bitmap: Bitmap?, width: Int, height: Int): Bitmap? {
        var result: Bitmap? = null
        // Only negative sizes are rejected here. A zero width or height reaches
        // createScaledBitmap, which throws IllegalArgumentException, and that is caught below as
        // null.
        if (bitmap == null || width < 0 || height < 0) {
            return result
        }
        try {
            // Filtering gives bilinear smoothing. The source bitmap is neither recycled nor
            // modified.
            result = Bitmap.createScaledBitmap(bitmap, width, height, true)
        } catch (e: OutOfMemoryError) {
            LogUtil.e(e)
        } catch (e: IllegalArgumentException) {
            LogUtil.e(e)
        }

        return result
    }

    @JvmStatic
    @Synchronized
    @Throws(Exception::class)
    fun makeDirAndCreateFile(path: String?): File? {
        if (StorageUtil.isSDCardFull()) {
            return null
        }
        val file = File(path)
        // Only a path with no parent reaches the null return. Otherwise the file is returned even
        // if it already existed or creation failed. IOException from createNewFile propagates to
        // the caller.
        file.parent?.let {
            val filePath = File(it)
            if (filePath.exists()) {
                // A plain file sitting at the directory's path is deleted so that mkdirs can take
                // its place.
                if (!filePath.isDirectory) {
                    filePath.delete() // 防止其他文件占用目录名
                    filePath.mkdirs()
                    file.createNewFile()
                } else if (!file.exists()) { // 如果目录在，文件没有
                    file.createNewFile()
                }
            } else {
                // If mkdirs fails, no file is created, but the File object is still returned.
                if (filePath.mkdirs()) { // 目录没有，创建目录和文件
                    file.createNewFile()
                }
            }
        } ?: return null
        return file
    }

    @JvmStatic
    fun saveBitmap(bm: Bitmap?, file: File?): Boolean {
        if (bm == null || file == null) {
            return false
        }
        if (bm.isRecycled) {
            return false
        }
        var result = false
        var bos: BufferedOutputStream? = null
        try {
            bos = BufferedOutputStream(FileOutputStream(file))
            // Output is always JPEG at quality 100, whatever extension the file has. The result
            // becomes true only after flush returns.
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()
            result = true
        } catch (e: FileNotFoundException) {
            LogUtil.e(e)
        } catch (e: Exception) {
            LogUtil.e(e)
        } finally {
            try {
                // Closing happens on every path. A failure while closing is logged and does not
                // change the result.
                bos?.close()
            } catch (e: IOException) {
                LogUtil.e(e)
            }
        }
        return result
    }

    /**
     * 保存图片到外部存储
     *
     * @param bitmap 保存图片的bitmap
     * @param path   保存的路径地址,包括文件名
     * @return 是否成功
     */
    @JvmStatic
    @Throws(Exception::class)
    fun saveImageExternalStorage(bitmap: Bitmap?, path: String?): Boolean {
        // An empty path returns false. Exceptions from makeDirAndCreateFile propagate.
        if (!TextUtils.isEmpty(path)) {
            val file = makeDirAndCreateFile(path)
            file?.let {
                val result = saveBitmap(bitmap, it)
                // 通知相册
                MediaScannerConnection.scanFile(BaseApplication.instance, arrayOf(path), null, null)
                return result
            }
        }
        return false
    }

    /**
     * 文件是否存在
     */
    @JvmStatic
    fun isFileExist(file: File?): Boolean {
        // A null file counts as not existing.
        return file != null && file.exists()
    }
}
