/*
 * Finds a cache root directory, caches its path with a trailing separator, and answers
 * storage-state questions. getCacheRootDir computes the path lazily from the BaseApplication
 * instance and stores it in mCacheRootDir. External storage is preferred when mounted, and the
 * app's internal files directory is the fallback. isCacheDirectoryEnable clears the stored path to
 * force one recomputation when the cached directory is not writable.
 */
package com.tencent.qshareanchor.share

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils

import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.base.system.BaseApplication

import java.io.File

object StorageUtil {

    /**
     * Null or empty means the next getCacheRootDir call recomputes it.
     */
    private var mCacheRootDir: String? = null

    private fun getCacheRootDir(): String? {
        if (TextUtils.isEmpty(mCacheRootDir)) {
            mCacheRootDir = setCacheRootDir()
        }
        return mCacheRootDir
    }

    private fun setCacheRootDir(): String? {
        setCacheRootDir(BaseApplication.getInstance(), true, true)
        return mCacheRootDir
    }

    private fun setCacheRootDir(
        context: Context,
        useExternal: Boolean,
        endWithSeparator: Boolean
    ) {
        // External storage is tried only when requested and mounted. A null result falls through
        // to the internal directory.
        var cacheDirFile: File? = if (useExternal && hasSDCardMounted()) {
            getExternalCacheDir(context)
        } else {
            null
        }
        if (cacheDirFile == null) {
            cacheDirFile = getInternalCacheDir(context)
        }
        // Empty when neither directory is available, and appendWithSeparator leaves an empty path
        // unchanged.
        mCacheRootDir = if (cacheDirFile != null) cacheDirFile!!.absolutePath else ""
        if (endWithSeparator) {
            mCacheRootDir = appendWithSeparator(mCacheRootDir)
        }
    }

    private fun getExternalCacheDir(context: Context): File? {
        val cacheDirFile: File
        var success = true
        // From API 19 the path is Android/data/<package>/files under the external root. Older
        // versions use a fixed top-level folder with a package-named subfolder.
        if (Build.VERSION.SDK_INT >= 19) {
            cacheDirFile = File(
                File(
                    File(
                        File(
                            Environment.getExternalStorageDirectory(),
                            "Android"
                        ), "data"
                    ), context.getPackageName()
                ), "files"
            )
            if (!cacheDirFile.exists()) {
                success = cacheDirFile.mkdirs()
            } else if (!cacheDirFile.isDirectory()) {
                // A plain file occupying the path is deleted so the directory can be created
                // there.
                cacheDirFile.delete()
                success = cacheDirFile.mkdirs()
            }
        } else {
            cacheDirFile = File(
                File(
                    Environment.getExternalStorageDirectory(),
                    "Tencent"
                ), BaseApplication.getInstance().getPackageName()
            )
            if (!cacheDirFile.exists()) {
                success = cacheDirFile.mkdirs()
            } else if (!cacheDirFile.isDirectory()) {
                cacheDirFile.delete()
                success = cacheDirFile.mkdirs()
            }
        }
        // Null when mkdirs failed, which lets the caller fall back to internal storage.
        return if (!success) {
            null
        } else cacheDirFile
    }

    private fun getInternalCacheDir(context: Context): File? {
        var cacheDirFile: File? = context.filesDir
        if (cacheDirFile == null) {
            cacheDirFile = File(context.filesDir.path + "/")
        }
        if (!cacheDirFile.exists()) {
            val isSuccess = cacheDirFile.mkdirs()
            if (!isSuccess) {
                return null
            }
        }
        return cacheDirFile
    }

    fun hasSDCardMounted(): Boolean {
        var state: String? = null
        try {
            state = Environment.getExternalStorageState()
            if (state != null && state == Environment.MEDIA_MOUNTED) {
                return true
            }
        } catch (e: Exception) {
            LogUtil.e(e.toString())
        }
        return false
    }

    /**
     * Reports full when free bytes fall below 20 MiB (20,971,520). For example, 5000 free blocks
     * of 4096 bytes give 20,480,000, which counts as full. It is false when nothing is mounted.
     */
    fun isSDCardFull(): Boolean {
        if (hasSDCardMounted()) {
            val sdcardDir = Environment.getExternalStorageDirectory()
            val sf = StatFs(sdcardDir.path)
            val blockSize = sf.blockSize.toLong()
            val availCount = sf.availableBlocks.toLong()
            val not_available = 20 * 1024 * 1024
            return blockSize * availCount < not_available
        }
        return false
    }

    /**
     * "/a/b" becomes "/a/b/", while "/a/b/", null and "" are returned unchanged.
     */
    private fun appendWithSeparator(path: String?): String? {
        var res = path
        if (!TextUtils.isEmpty(path)) {
            val end = path!!.substring(path.length - 1)
            if (end != File.separator) {
                res = path + File.separator
            }
        }
        return res
    }

    /**
     * Returns false whenever external storage is unmounted, even if an internal directory would be
     * writable. It retries only once, after recomputing the root.
     */
    fun isCacheDirectoryEnable(): Boolean {
        var enabled = false
        if (hasSDCardMounted()) {
            val f = File(getCacheRootDir())
            enabled = if (f.canWrite()) {
                true
            } else {
                mCacheRootDir = null
                File(getCacheRootDir()).canWrite()
            }
        }
        return enabled
    }


}
